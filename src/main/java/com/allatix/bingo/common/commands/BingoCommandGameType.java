/*
 * Handles /bingo game, sending the running player one translated message that names the game type
 * read from BingoCommonProxy. RunCommand returns -1 without any message if the context is null,
 * the source is not a player, or the player has no server, and 1 after replying.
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

public class BingoCommandGameType
{
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher
            , class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment)
    {
        kDispatcher.register(class_2170.method_9247("bingo")
                .then(class_2170.method_9247("game")
                .executes(BingoCommandGameType::RunCommand)));
    }

    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
    {
        // A missing context or a non-player source ends the command quietly with -1.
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
            // TWENTY and BLACKOUT get their own messages; the default covers standard bingo and
            // any value not listed.
            switch(BingoCommonProxy.GetGameType(kServer))
            {
                case BingoGame.TWENTY:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_TWENTY));
                    break;
                case BingoGame.BLACKOUT:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_BLACKOUT));
                    break;
                default:
                    kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_BINGO));
                    break;
            }
        }

        return Command.SINGLE_SUCCESS;
    }
}
