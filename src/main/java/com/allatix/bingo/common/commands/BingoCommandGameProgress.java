/*
 * Handles /bingo progress, reporting to the running player how progress is tracked in the current
 * game as a single translated message. RunCommand returns -1 without any message if the context is
 * null, the source is not a player, or the player has no server, and 1 once a message has been
 * sent.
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

public class BingoCommandGameProgress
{
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher
            , class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment)
    {
        kDispatcher.register(class_2170.method_9247("bingo")
                .then(class_2170.method_9247("progress")
                .executes(BingoCommandGameProgress::RunCommand)));
    }

    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
    {
        // A guard that returns -1 instead of throwing, so nothing is shown to the source.
        if(kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();

        class_3222 kPlayer = kSource.method_44023();
        if (kPlayer == null)
            return -1;

        MinecraftServer kServer = kPlayer.method_5682();
        if (kServer == null)
            return -1;
        else {
            // Unlike the cards command, INDIVIDUAL has an explicit case here, and any unrecognised
            // value is reported as global.
            switch(BingoCommonProxy.GetGameProgress(kServer))
            {
                case BingoGame.INDIVIDUAL:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_INDIVIDUAL));
                    break;
                case BingoGame.TEAM:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_TEAM));
                    break;
                default:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_GLOBAL));
                    break;
            }
        }

        return Command.SINGLE_SUCCESS;
    }
}
