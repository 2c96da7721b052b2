/*
 * Handles bingo players by calling BingoCommonProxy.SendGamePlayersToPlayer with the caller's
 * player object and the server taken from the command source.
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

public class BingoCommandListAllPlayers 
{
    public BingoCommandListAllPlayers() {    }



    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("players").executes(BingoCommandListAllPlayers::RunCommand)));        
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        // Neither argument is null-checked before the call, and the command returns 1 whatever the
        // proxy does.
        BingoCommonProxy.SendGamePlayersToPlayer(kPlayer, kSource.method_9211());
        return 1;
    }
}
