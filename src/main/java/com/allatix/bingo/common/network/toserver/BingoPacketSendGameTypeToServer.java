/*
 * Carries one game-type int from client to server and passes it to BingoCommonProxy.SetGameType on
 * the server's thread. Encode writes exactly one int and the buffer constructor reads exactly one
 * int back, so both must keep that same layout.
 */
package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.network.BingoPacket;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BingoPacketSendGameTypeToServer extends BingoPacket
{
	protected int m_iGameType = BingoGame.BINGO;

	public BingoPacketSendGameTypeToServer( int iGameType )
	{
		m_iGameType = iGameType;
	}

	public BingoPacketSendGameTypeToServer( class_2540 kByteBuffer )
	{
		m_iGameType = kByteBuffer.readInt();
	}
	
	@Override
	public void Encode( class_2540 kByteBuffer )
	{
		kByteBuffer.writeInt( m_iGameType );
	}
	
	/**
	 * The packet is decoded before execute is called, so the queued task captures only the decoded
	 * value and never touches kByteBuffer later.
	 */
	public static void Handle( MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoPacketSendGameTypeToServer kPacket = new BingoPacketSendGameTypeToServer( kByteBuffer );
		kServer.execute( () ->
		{
			BingoUtilities.LogDebug( "game-type: " + kPacket.GameType() );
			BingoCommonProxy.SetGameType( kServer, kPacket.GameType() );
		} );
	}
	
	public int GameType( )
	{
		return m_iGameType;
	}
}
