/*
 * Sends the chosen game configuration from a client and asks the server to start a game with it.
 * Encode and Decode move the BingoGameConfig fields in a fixed order: recipe flags and mod name,
 * advancement flags and mod name, three ints, then the loot flag. Handle decodes at once, then on
 * the server thread stores the settings and attempts the start unless a game is already running.
 */
package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.network.BingoPacketToServerInterface;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoGameConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BingoPacketSendStartToServer implements BingoPacketToServerInterface{

    /**
     * Private constructor: the class is only used through its static methods.
     */
    private BingoPacketSendStartToServer() {

    }

    public static BingoGameConfig Decode(class_2540 kByteBuffer) {

        BingoGameConfig kGameConfig = new BingoGameConfig();

        kGameConfig.bUseVanillaRecipes = kByteBuffer.readBoolean();
        kGameConfig.bUseModdedRecipes = kByteBuffer.readBoolean();
        kGameConfig.bUseCustomRecipes = kByteBuffer.readBoolean();
        kGameConfig.szCustomRecipeMod = kByteBuffer.method_19772();

        kGameConfig.bUseVanillaAdvancements = kByteBuffer.readBoolean();
        kGameConfig.bUseModdedAdvancements = kByteBuffer.readBoolean();
        kGameConfig.bUseCustomAdvancements = kByteBuffer.readBoolean();
        kGameConfig.szCustomAdvancementMod = kByteBuffer.method_19772();

        // The ints come as game type, cards, then progress. The settings and client-data packets
        // put progress before cards, so these codecs are not interchangeable.
        kGameConfig.iGameType = kByteBuffer.readInt();
        kGameConfig.iGameCards = kByteBuffer.readInt();
        kGameConfig.iGameProgress = kByteBuffer.readInt();

        kGameConfig.bGenerateLoot = kByteBuffer.readBoolean();

        return kGameConfig;
    }

    public static class_2540 Encode(BingoGameConfig kGameConfig) {

        // store data to temporary byte buffer
        class_2540 kByteBuffer = PacketByteBufs.create();

        kByteBuffer.writeBoolean(kGameConfig.bUseVanillaRecipes);
        kByteBuffer.writeBoolean(kGameConfig.bUseModdedRecipes);
        kByteBuffer.writeBoolean(kGameConfig.bUseCustomRecipes);
        kByteBuffer.method_10814(kGameConfig.szCustomRecipeMod);

        kByteBuffer.writeBoolean(kGameConfig.bUseVanillaAdvancements);
        kByteBuffer.writeBoolean(kGameConfig.bUseModdedAdvancements);
        kByteBuffer.writeBoolean(kGameConfig.bUseCustomAdvancements);
        kByteBuffer.method_10814(kGameConfig.szCustomAdvancementMod);

        kByteBuffer.writeInt(kGameConfig.iGameType);
        kByteBuffer.writeInt(kGameConfig.iGameCards);
        kByteBuffer.writeInt(kGameConfig.iGameProgress);

        kByteBuffer.writeBoolean(kGameConfig.bGenerateLoot);

        return kByteBuffer;
    }

    public static void Handle(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        BingoGameConfig kGameConfig = Decode(kByteBuffer);

        // Both steps run on the main server thread. Settings are stored first, then
        // AttemptStartGame is called with the sender.
        kServer.execute(() -> {

            // This is logged before the started check, so it appears even when the request is
            // ignored.
            BingoUtilities.LogDebug("starting-game");

            // game already started, don't do anything
            if(BingoCommonProxy.GetGameStarted(kServer)) {

                // The decoded config is dropped here, and the settings of a running game stay as
                // they were.
                return;
            }

            // populate settings before starting
            BingoCommonProxy.SetGameSettings(kServer, kGameConfig);

            // start attempt
            BingoCommonProxy.AttemptStartGame(kPlayer, kServer);
        });
    }
}
