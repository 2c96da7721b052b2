/*
 * Carries one boolean from server to client. Encode writes it into a new buffer, Decode reads it
 * back, and Handle passes the undecoded buffer to BingoClientPacketHandler.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketGetWinnerRewardsToPlayer implements BingoPacketToClientInterface 
{
    /**
     * Only the constructor sets this. Encode and Decode are static and take their value as a
     * parameter instead.
     */
    protected boolean m_bHasWinnerGift = false;

    public BingoPacketGetWinnerRewardsToPlayer( boolean bHasWinnerGift )
	{
		m_bHasWinnerGift = bHasWinnerGift;
	}

    /**
     * This must stay a single readBoolean, because Encode writes nothing else.
     */
    public static boolean Decode( class_2540 kByteBuffer )
	{
		return kByteBuffer.readBoolean();
	}

	public static class_2540 Encode( boolean bHasWinnerGift )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();

		kByteBuffer.writeBoolean( bHasWinnerGift );

		return kByteBuffer;
	}

    public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoClientPacketHandler.HandleGetWinnerRewardsToPlayerPacket( kClient, kByteBuffer );
	}
}
