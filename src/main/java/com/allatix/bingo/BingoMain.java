/*
 * Common entry point implementing ModInitializer: onInitialize logs a start message, then
 * initialises items, the server-bound network side, server events and commands in that order, and
 * finally logs that the mod is ready.
 */
package com.allatix.bingo;

import com.allatix.bingo.common.init.BingoCommands;
import com.allatix.bingo.common.init.BingoItems;
import com.allatix.bingo.common.init.BingoServerEvents;
import com.allatix.bingo.common.network.BingoNetwork;

import net.fabricmc.api.ModInitializer;

public class BingoMain implements ModInitializer
{
	@Override
	public void onInitialize() 
	{
		BingoUtilities.Log("Starting bingo mod...");
                
                BingoItems.Init();
                
                BingoNetwork.ToServer.Init();

                BingoServerEvents.Init();

                BingoCommands.Init();
                
                BingoUtilities.Log("bingo mod ready!");
                
        }
}
