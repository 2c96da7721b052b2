/*
 * Carries one int sound code from server to client. Encode writes it, Decode reads it back, and
 * Handle passes the raw buffer to BingoClientPacketHandler.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketPlayAudioToPlayer implements BingoPacketToClientInterface 
{
    /**
     * Reads the one four-byte int that Encode writes.
     */
    public static int Decode( class_2540 kByteBuffer ) 
	{
        return kByteBuffer.readInt();
	}

	/**
	 * Any int value is sent unchanged. What the code means is up to the client handler.
	 */
	public static class_2540 Encode( int iSoundCode )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();
		kByteBuffer.writeInt( iSoundCode );
		return kByteBuffer;
	}

    public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender ) 
	{
		BingoClientPacketHandler.HandlePlayAudioToPlayerPacket( kClient, kByteBuffer );
	}
}
