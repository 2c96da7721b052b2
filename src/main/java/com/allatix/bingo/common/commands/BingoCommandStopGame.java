/*
 * Registers bingo stop without a handler of its own: the node runs
 * BingoCommandResetGame::RunCommand, so stop and reset execute the same code and give the same
 * result.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

public class BingoCommandStopGame
{
    public BingoCommandStopGame() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("stop").executes(BingoCommandResetGame::RunCommand))); 
    }

   
}
