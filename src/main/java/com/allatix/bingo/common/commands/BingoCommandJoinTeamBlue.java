/*
 * Registers the command path bingo, join, blue. It handles that path by taking the player and
 * server from the command source and passing both, with BingoGame.TEAM_BLUE, to
 * BingoCommandJoinTeam.JoinTeam, whose int result becomes the command's result.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.common.game.BingoGame;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public class BingoCommandJoinTeamBlue 
{
    public BingoCommandJoinTeamBlue() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("join").then(class_2170.method_9247("blue").executes(BingoCommandJoinTeamBlue::RunCommand))));           
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        MinecraftServer kServer = kSource.method_9211();
        // kPlayer and kServer are passed without null checks, so any handling of a missing player
        // or server rests with JoinTeam.
        return BingoCommandJoinTeam.JoinTeam(kServer, kPlayer, BingoGame.TEAM_BLUE);
    }
}
