/*
 * Handles bingo toggle loot by flipping the server's loot-generation flag through BingoCommonProxy
 * and then telling the caller the new state. A player passing method_5687(2) may toggle at any
 * time; others may toggle only while GetGameStarted reports false. A refused caller gets the
 * TOGGLE_LOOT_FAIL text and a result of -1.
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

public class BingoCommandToggleLoot 
{
    public BingoCommandToggleLoot() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("toggle").then(class_2170.method_9247("loot").executes(BingoCommandToggleLoot::RunCommand)))); 
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        if (kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();
        MinecraftServer kServer = kSource.method_9211();
        class_3222 kPlayer = kSource.method_44023();

        // Validate player exists
        if (kPlayer == null)
            return -1;

        // For example, a player failing method_5687(2) while the game is started is refused. The
        // same player before the start, or one passing method_5687(2) at any time, reaches the
        // toggle. Because of short-circuiting, GetGameStarted is called only when method_5687(2)
        // is false.
        if (!kPlayer.method_5687(2) && BingoCommonProxy.GetGameStarted(kServer))
        {
            kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.TOGGLE_LOOT_FAIL).method_27692(class_124.field_1061)); 
            return -1;
        }

        BingoCommonProxy.ToggleLootGeneration(kServer);
        // The flag is read back after the toggle rather than negated locally, so the message shows
        // whatever state ToggleLootGeneration left.
        boolean bGenerateLoot = BingoCommonProxy.GetLootGeneration(kServer);

        // Send different messages depending on the return state
        if (bGenerateLoot)
            kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GENERATE_LOOT_TRUE).method_27692(class_124.field_1060)); 
        else
            kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GENERATE_LOOT_FALSE).method_27692(class_124.field_1061)); 
        // Only the permitted path returns 1; the two state messages are the same ones bingo loot
        // sends.
        return 1;
    }
}
