/*
 * Lets a client ask the server to reset the bingo game. The packet carries no data, so Encode
 * returns an empty buffer and Handle only schedules ResetGame with the sender on the main server
 * thread.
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

public class BingoPacketSendStopToServer implements BingoPacketToServerInterface {

    public static class_2540 Encode() {

        // Empty buffer: the request itself is the whole message.
        return PacketByteBufs.create();
    }

    public static void Handle(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        // Execute back on the main Minecraft event thread.
        // Server Side use
        kServer.execute(() -> {

            // reset game
            BingoCommonProxy.ResetGame(kPlayer, kServer);
        });
    }

}
