/*
 * Carries the game's started and ended flags to a client as two booleans. Encode writes them into
 * a fresh buffer, and Decode reads them back in the same order into a BingoPacketDataGame. Handle
 * passes the raw buffer on to the client packet handler, which does the decoding.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;
import com.allatix.bingo.data.network.BingoPacketDataGame;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketUpdateGameStatusToPlayer implements BingoPacketToClientInterface {

    public BingoPacketUpdateGameStatusToPlayer() {

    }

    public static BingoPacketDataGame Decode(class_2540 kByteBuffer) {

        BingoPacketDataGame kGameData = new BingoPacketDataGame();

        // Read order must match Encode: started first, then ended.
        kGameData.bGameStarted = kByteBuffer.readBoolean();
        kGameData.bGameEnded = kByteBuffer.readBoolean();

        return kGameData;
    }

    public static class_2540 Encode(BingoPacketDataGame kGameData) {

        class_2540 kByteBuffer = PacketByteBufs.create();

        kByteBuffer.writeBoolean(kGameData.bGameStarted);
        kByteBuffer.writeBoolean(kGameData.bGameEnded);

        return kByteBuffer;
    }

    public static void Handle(class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        // The buffer is passed on undecoded, and the handler and response sender parameters go
        // unused.
        BingoClientPacketHandler.HandleUpdateGameStatusToPlayerPacket(kClient, kByteBuffer);
    }

}
