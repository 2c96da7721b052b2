package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.network.BingoPacket;
import com.allatix.bingo.data.BingoCommonProxy;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class BingoPacketSendGameTypeToServer extends BingoPacket
{
	protected int m_iGameType = 0;

	public BingoPacketSendGameTypeToServer( int iGameType )
	{
		m_iGameType = iGameType;
	}

	public BingoPacketSendGameTypeToServer( FriendlyByteBuf kByteBuffer )
	{
		m_iGameType = kByteBuffer.readInt();
	}
	
	@Override
	public void Encode( FriendlyByteBuf kByteBuffer )
	{
		kByteBuffer.writeInt( m_iGameType );
	}
	
	public static void Handle( BingoPacketSendGameTypeToServer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		final NetworkEvent.Context kContext = kSupplier.get();
		kContext.enqueueWork( () ->
		{
			final ServerPlayer kPlayer = kContext.getSender();
			MinecraftServer kServer = kPlayer.m_20194_();
			
			BingoUtilities.LogDebug( "game-type: " + kPacket.GameType() );
			BingoCommonProxy.SetGameType( kServer, kPacket.GameType() );
		} );
		
		kContext.setPacketHandled( true );
	}
	
	public int GameType( )
	{
		return m_iGameType;
	}
}
