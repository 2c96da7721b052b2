/*
 * Declares an empty static receive taking the parameters of a server play handler; being static,
 * it is not inherited by classes that implement the interface.
 */
package com.allatix.bingo.common.network;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public interface BingoPacketToServerInterface
{
    static void receive(MinecraftServer kServer, class_3222 kPlayer, class_3244 kPacketHandler, class_2540 kByteBuffer, PacketSender kResponseSender)
    {
    }
}
