package com.allatix.bingo.common.network;

import net.minecraft.class_2540;

// Base class for a network packet.
public abstract class BingoPacket
{
    /**
     * An empty constructor
     */

    public BingoPacket()
    {
    }

    /**
     * A decode constructor
     */
    public BingoPacket(class_2540 kByteBuffer)
    {
    }

    /**
     * Encodes the packet information into the buffer
     */
    public abstract void Encode(class_2540 kByteBuffer);
}
