/*
 * Sends a client's team choice to the server as one int. Encode writes it, Decode reads it back,
 * and Handle adds the sender to that team on the server thread.
 */
package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.common.network.BingoPacketToServerInterface;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BingoPacketSendJoinTeamToServer implements BingoPacketToServerInterface{

    public BingoPacketSendJoinTeamToServer() {}

    public static class_2540 Encode(int iTeamColor) {

        class_2540 kByteBuffer = PacketByteBufs.create();
        // writeInt takes four bytes, so the whole payload is exactly four bytes long.
        kByteBuffer.writeInt(iTeamColor);

        return kByteBuffer;
    }

    public static int Decode(class_2540 kByteBuffer) {

        return kByteBuffer.readInt();
    }

    /**
     * The int is read before scheduling, so the lambda captures the value rather than the buffer.
     * The sender is passed in both player positions of AddBingoPlayer.
     */
    public static void Handle(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        // convert byte buffer into data type
        int iTeamColor = Decode(kByteBuffer);

        // Execute back on the main Minecraft event thread.
        // Server Side use
        kServer.execute(() -> {

            // add the player to the chosen team
            BingoCommonProxy.AddBingoPlayer(kServer, kPlayer, kPlayer, iTeamColor);
        });
    }

}
