/*
 * Carries a client's team color, game started and ended flags and full game config to the server,
 * which echoes the same data straight back to that player. Decode and Encode must walk the fields
 * in the same order. Handle decodes on arrival, then on the server thread re-encodes the decoded
 * object into a fresh buffer and sends it under UPDATE_CLIENT_DATA_TO_PLAYER. The handler itself
 * reads no saved server data.
 */
package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.BingoPacketToServerInterface;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.save.BingoGameConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BingoPacketUpdateClientDataToServer implements BingoPacketToServerInterface {

    public BingoPacketUpdateClientDataToServer() {

    }

    public static BingoPacketDataClient Decode(class_2540 kByteBuffer) {

        BingoPacketDataClient kClientData = new BingoPacketDataClient();

        // Wire order: team color, started, ended, then the config fields. Encode writes the same
        // sequence.
        kClientData.iTeamColor = kByteBuffer.readInt();
        kClientData.bGameStarted = kByteBuffer.readBoolean();
        kClientData.bGameEnded = kByteBuffer.readBoolean();

        // initialize game config
        kClientData.kGameConfig = new BingoGameConfig();
        // A fresh config is built for each packet, so no fields are shared with server data.
        kClientData.kGameConfig.bUseVanillaRecipes = kByteBuffer.readBoolean();
        kClientData.kGameConfig.bUseModdedRecipes = kByteBuffer.readBoolean();
        kClientData.kGameConfig.bUseCustomRecipes = kByteBuffer.readBoolean();
        kClientData.kGameConfig.szCustomRecipeMod = kByteBuffer.method_19772();
        kClientData.kGameConfig.bUseVanillaAdvancements = kByteBuffer.readBoolean();
        kClientData.kGameConfig.bUseModdedAdvancements = kByteBuffer.readBoolean();
        kClientData.kGameConfig.bUseCustomAdvancements = kByteBuffer.readBoolean();
        kClientData.kGameConfig.szCustomAdvancementMod = kByteBuffer.method_19772();
        kClientData.kGameConfig.iGameType = kByteBuffer.readInt();
        // Progress is read before cards here, matching this file's Encode but not the start
        // packet's order.
        kClientData.kGameConfig.iGameProgress = kByteBuffer.readInt();
        kClientData.kGameConfig.iGameCards = kByteBuffer.readInt();
        kClientData.kGameConfig.bGenerateLoot = kByteBuffer.readBoolean();

        return kClientData;
    }

    public static class_2540 Encode(BingoPacketDataClient kClientData) {

        // store data to temporary byte buffer
        class_2540 kByteBuffer = PacketByteBufs.create();

        // add values
        kByteBuffer.writeInt(kClientData.iTeamColor);
        // Each write must match Decode by position and type: a boolean read where an int was
        // written would shift every later field.
        kByteBuffer.writeBoolean(kClientData.bGameStarted);
        kByteBuffer.writeBoolean(kClientData.bGameEnded);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bUseVanillaRecipes);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bUseModdedRecipes);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bUseCustomRecipes);
        kByteBuffer.method_10814(kClientData.kGameConfig.szCustomRecipeMod);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bUseVanillaAdvancements);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bUseModdedAdvancements);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bUseCustomAdvancements);
        kByteBuffer.method_10814(kClientData.kGameConfig.szCustomAdvancementMod);
        kByteBuffer.writeInt(kClientData.kGameConfig.iGameType);
        kByteBuffer.writeInt(kClientData.kGameConfig.iGameProgress);
        kByteBuffer.writeInt(kClientData.kGameConfig.iGameCards);
        kByteBuffer.writeBoolean(kClientData.kGameConfig.bGenerateLoot);

        return kByteBuffer;
    }

    /**
     * Reading happens before server.execute, so the lambda captures the decoded object rather than
     * the buffer. The reply is built from that object, so a client sending team color 3 receives 3
     * back unchanged.
     */
    public static void Handle(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        // convert buffer into player data
        BingoPacketDataClient kClientDataPacket = Decode(kByteBuffer);

        // (Only execute on the main server thread)
        kServer.execute(() -> {

            // create new byte buffer
            class_2540 kOutgoingPacket = Encode(kClientDataPacket);

            // send off response to player
            BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_CLIENT_DATA_TO_PLAYER, kPlayer, kOutgoingPacket);
        });
    }

}
