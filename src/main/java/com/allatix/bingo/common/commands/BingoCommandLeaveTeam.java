/*
 * Handles bingo quit team by taking the player and server from the command source and passing them
 * to BingoCommonProxy.LeaveTeam, which handles the request.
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

public class BingoCommandLeaveTeam 
{
    public BingoCommandLeaveTeam() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("quit").then(class_2170.method_9247("team").executes(BingoCommandLeaveTeam::RunCommand)))); 
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        MinecraftServer kServer = kSource.method_9211();
        BingoCommonProxy.LeaveTeam(kPlayer, kServer);
        // No result from LeaveTeam is used and no null checks are made here, so the command
        // returns 1 unless LeaveTeam throws.
        return 1;
    }
}
