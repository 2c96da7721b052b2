/*
 * Handles bingo reset by passing the calling player and the server from the command source to
 * BingoCommonProxy.ResetGame. BingoCommandStopGame points bingo stop at this same RunCommand.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public class BingoCommandResetGame 
{
    public BingoCommandResetGame() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("reset").executes(BingoCommandResetGame::RunCommand))); 
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        MinecraftServer kServer = kSource.method_9211();
        // ResetGame's outcome is not used, and no null, permission or game-state check is made
        // here, so the command returns 1 unless ResetGame throws.
        BingoCommonProxy.ResetGame(kPlayer, kServer);
        return 1;
    }
}
