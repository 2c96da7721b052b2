/*
 * Client-side entry point: when onInitializeClient runs, it calls the Init of the client network
 * side, then key bindings, then client screens, with a debug log line before and after.
 */
package com.allatix.bingo;

import com.allatix.bingo.client.init.BingoClientScreens;
import com.allatix.bingo.client.init.BingoKeyBindings;
import com.allatix.bingo.common.network.BingoNetwork;

import net.fabricmc.api.ClientModInitializer;

public class BingoClientMain implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        BingoUtilities.LogDebug("Starting logic mod client files...");
        
        BingoNetwork.ToClient.Init();
        
        BingoKeyBindings.Init();
        
        BingoClientScreens.Init();
        
        BingoUtilities.LogDebug("...logic mod client files loaded and ready.");
    }
}
