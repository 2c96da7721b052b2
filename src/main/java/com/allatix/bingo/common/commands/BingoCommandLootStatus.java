/*
 * Tells the calling player whether loot generation is on. RunCommand checks the context, the
 * player and the server in turn, returning -1 at the first one that is missing. It then reads the
 * flag from BingoCommonProxy.GetLootGeneration and sends GENERATE_LOOT_TRUE in field_1060 or
 * GENERATE_LOOT_FALSE in field_1061.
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

public class BingoCommandLootStatus 
{
    public BingoCommandLootStatus() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("loot").executes(BingoCommandLootStatus::RunCommand)));          
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        if (kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        if (kPlayer == null)
            return -1;

        // The server is taken from the player here, not from the source as most of these commands
        // do, and it is checked for null before use.
        MinecraftServer kServer = kPlayer.method_5682();
        if (kServer == null)
            return -1;

        boolean bGenerateLoot = BingoCommonProxy.GetLootGeneration(kServer);

        if (bGenerateLoot)
            kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GENERATE_LOOT_TRUE).method_27692(class_124.field_1060)); 
        else
            kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GENERATE_LOOT_FALSE).method_27692(class_124.field_1061)); 
        // Reaching this line always returns 1, whichever message was sent; this command only reads
        // the flag and never changes it.
        return 1;
    }
}
