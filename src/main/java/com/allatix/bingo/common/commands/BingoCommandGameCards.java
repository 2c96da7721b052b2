/*
 * Handles /bingo cards, which tells the running player which card mode the game uses by sending
 * one translated message. RunCommand returns -1 without any message if there is no context, if the
 * source is not a player, or if the player has no server, and 1 otherwise.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public class BingoCommandGameCards
{
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher
            , class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment)
    {
        kDispatcher.register(class_2170.method_9247("bingo")
                .then(class_2170.method_9247("cards")
                .executes(BingoCommandGameCards::RunCommand)));
    }

    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
    {
        // Failures return -1 instead of throwing, so the source gets no error text.
        if(kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();

        class_3222 kPlayer = kSource.method_44023();
        if (kPlayer == null)
            return -1;

        // The server is taken from the player, not from the command source.
        MinecraftServer kServer = kPlayer.method_5682();
        if (kServer == null)
            return -1;
        else {
            // TEAM and GLOBAL have their own messages; every other value, INDIVIDUAL included,
            // reports the individual mode.
            switch(BingoCommonProxy.GetGameCards(kServer))
            {
                case BingoGame.TEAM:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_TEAM));
                    break;
                case BingoGame.GLOBAL:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_GLOBAL));
                    break;
                default:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_INDIVIDUAL));
                    break;
            }
        }

        return Command.SINGLE_SUCCESS;
    }
}
