/*
 * Declares an empty static receive with client play handler parameters; being static, it is not
 * inherited by implementing classes.
 */
package com.allatix.bingo.common.network;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public interface BingoPacketToClientInterface
{
    static void receive(class_310 kClient, class_634 kPacketHandler, class_2540 kByteBuffer, PacketSender kResponseSender)
    {
    }
}
