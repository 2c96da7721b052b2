/*
 * Handles bingo restart by passing the calling player and the server from the command source to
 * BingoCommonProxy.RestartGame, and returns its int result as the command's result.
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

public class BingoCommandRestartGame 
{
    public BingoCommandRestartGame() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("restart").executes(BingoCommandRestartGame::RunCommand))); 
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        MinecraftServer kServer = kSource.method_9211();
        // Unlike reset, the proxy's return value is what the dispatcher sees. No null, permission
        // or state checks are made here, so those rest with RestartGame.
        return BingoCommonProxy.RestartGame(kPlayer, kServer);
    }
}
