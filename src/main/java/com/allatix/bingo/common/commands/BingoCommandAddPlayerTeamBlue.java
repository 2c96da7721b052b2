/*
 * Registers the /bingo add <player> blue command, which puts the named player on the blue team on
 * behalf of whoever runs it. The tree is built with Brigadier. Running it resolves the target and
 * the sender, then hands both, together with BingoGame.TEAM_BLUE, to
 * BingoCommandAddPlayerToTeam.AddPlayer.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.common.game.BingoGame;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public class BingoCommandAddPlayerTeamBlue
{
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher
            , class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment)
    {
        // Only the full path is executable; stopping at bingo add <player> has no executes, so the
        // dispatcher rejects it as incomplete.
        kDispatcher.register(class_2170.method_9247("bingo")
                .then(class_2170.method_9247("add")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                .then(class_2170.method_9247("blue")
                .executes(BingoCommandAddPlayerTeamBlue::RunCommand)))));
    }

    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
    {
        class_2168 kSource = kContext.getSource();
        MinecraftServer kServer = kSource.method_9211();
        // The sender is fetched as a player and may be null for a non-player source; it is passed
        // on without a check.
        class_3222 kCommandSender = kSource.method_44023();
        // Throws CommandSyntaxException when the argument matches no player, before any team
        // change happens.
        class_3222 kBingoPlayer = class_2186.method_9315(kContext, "player");

        return BingoCommandAddPlayerToTeam.AddPlayer(kServer, kBingoPlayer, kCommandSender
                , BingoGame.TEAM_BLUE);
    }
}
