/*
 * Client screen init step whose only action is writing a debug log line.
 */
package com.allatix.bingo.client.init;

import com.allatix.bingo.BingoUtilities;

/**
 * Handles registering client screens
 */
public class BingoClientScreens {
    public static void Init() {
        BingoUtilities.LogDebug("Registering client screens...");
    }
}
