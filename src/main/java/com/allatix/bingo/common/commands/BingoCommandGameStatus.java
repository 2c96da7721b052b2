/*
 * Handles /bingo started, telling the running player whether the bingo game is started, not
 * started, or already over. It reads two flags from BingoCommonProxy using the source's server. It
 * returns -1 only when there is no context or the source is not a player, and 1 otherwise.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class BingoCommandGameStatus
{
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher
            , class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment)
    {
        kDispatcher.register(class_2170.method_9247("bingo")
                .then(class_2170.method_9247("started")
                .executes(BingoCommandGameStatus::RunCommand)));
    }

    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
    {
        if(kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();

        if(kPlayer == null)
            return -1;

        // The ended check comes first, so once the game has ended the failure message shows
        // whatever the started flag says.
        if(BingoCommonProxy.GetGameEnded(kSource.method_9211()))
            kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_STARTED_FAIL)
                    .method_27692(class_124.field_1061));
        else
        {
            if(BingoCommonProxy.GetGameStarted(kSource.method_9211()))
                kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_STARTED_TRUE));
            else
                kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_STARTED_FALSE)
                        .method_27692(class_124.field_1061));
        }

        return Command.SINGLE_SUCCESS;
    }
}
