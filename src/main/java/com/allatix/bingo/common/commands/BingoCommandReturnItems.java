/*
 * Handles bingo return items. After checking the context, the server and the player, each
 * returning -1 if missing, RunCommand calls BingoCommonProxy.ReturnPlayerInventory. It turns the
 * int result into at most one translated chat message by matching it against the proxy's
 * RETURN_ITEMS_ constants and 0.
 */
package com.allatix.bingo.common.commands;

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
import net.minecraft.server.MinecraftServer;

public class BingoCommandReturnItems 
{
    public BingoCommandReturnItems() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("return").then(class_2170.method_9247("items").executes(BingoCommandReturnItems::RunCommand)))); 
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        if (kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();
        MinecraftServer kServer = kSource.method_9211();
        // The server is checked before the player here, so a missing server returns -1 before the
        // player is even read from the source.
        if (kServer == null)
            return -1;
        class_3222 kPlayer = kSource.method_44023();
        if (kPlayer == null)
            return -1;

        // The switch below needs these RETURN_ITEMS_ constants to be compile-time constants that
        // differ from each other and from 0, since duplicate case labels would not compile.
        int iItemsReturned = BingoCommonProxy.ReturnPlayerInventory(kServer, kPlayer);

        // Only RETURN_ITEMS_GAME_STARTED and 0 give failure messages, and the client, busy and level
        // errors give none. Any other value, negative ones included, falls to default and is
        // reported as success.
        switch (iItemsReturned)
        {
            // No message for these results
            case BingoCommonProxy.RETURN_ITEMS_CLIENT_ERROR:
            case BingoCommonProxy.RETURN_ITEMS_SYSTEM_BUSY:
            case BingoCommonProxy.RETURN_ITEMS_LEVEL_FAILED:
            break;

            // Items not successfully moved
            case BingoCommonProxy.RETURN_ITEMS_GAME_STARTED:
                kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.RETURN_ITEMS_FALSE).method_27692(class_124.field_1061));
            break;

            // No items moved at all
            case 0: 
                kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.RETURN_ITEMS_ZERO).method_27692(class_124.field_1061));
            break;

            // Items returned
            default:
                kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.RETURN_ITEMS_TRUE).method_27692(class_124.field_1060));
            break;

        }

        // Returns 1 for every proxy result, including the cases that send no message, so the
        // dispatcher's result cannot tell the outcomes apart.
        return 1;
    }
}
