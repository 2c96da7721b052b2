/*
 * Serializes the game type and a list of winners for the message that opens the winners screen.
 * Each winner goes on the wire as a player ID, a team color and a square count. Decode splits
 * these into two maps keyed by the same ID, and Handle passes the raw buffer to
 * BingoClientPacketHandler.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;
import com.allatix.bingo.data.network.BingoPacketDataWinners;

import java.util.HashMap;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketOpenWinnersScreenToPlayer implements BingoPacketToClientInterface 
{
	public static BingoPacketDataWinners Decode( class_2540 kByteBuffer )
	{
		BingoPacketDataWinners kWinnerData = new BingoPacketDataWinners();
		// Both maps are created fresh here, so the result is never left with null maps, even when
		// the count is zero.
		kWinnerData.vkBingoWinners = new HashMap<String, Integer>();
		kWinnerData.vkWinnerScores = new HashMap<String, Integer>();
		
		kWinnerData.iGameType = kByteBuffer.readInt();

		// The count tells how many three-field records follow. With a count of 2, the loop reads
		// ID, color, score, ID, color, score.
		int iWinnerCount = kByteBuffer.readInt();
		for ( int i = 0; i < iWinnerCount; ++i )
		{
			String szPlayerID = kByteBuffer.method_19772();
			int iTeamColor = kByteBuffer.readInt();
			int iSquareCount = kByteBuffer.readInt();

			// If the same ID arrives twice, the later record overwrites the earlier one in both
			// maps.
			kWinnerData.vkBingoWinners.put( szPlayerID, iTeamColor );
			kWinnerData.vkWinnerScores.put( szPlayerID, iSquareCount );
		}
       
        return kWinnerData;
	}

	public static class_2540 Encode( BingoPacketDataWinners kWinnerData )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();

		kByteBuffer.writeInt( kWinnerData.iGameType );
		// The count and the keys both come from vkBingoWinners. vkWinnerScores is only looked up
		// by those keys.
		kByteBuffer.writeInt( kWinnerData.vkBingoWinners.size() );
		// HashMap key order is not fixed, so records may arrive in any order. Decode stores them
		// in maps, so the order does not matter.
		for ( String szPlayerID : kWinnerData.vkBingoWinners.keySet() )
		{
			kByteBuffer.method_10814( szPlayerID );
			kByteBuffer.writeInt( kWinnerData.vkBingoWinners.get( szPlayerID ) );
			kByteBuffer.writeInt( kWinnerData.vkWinnerScores.get( szPlayerID ) );
		}

		return kByteBuffer;
	}

	public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoClientPacketHandler.HandleOpenWinnersScreenToPlayerPacket( kClient, kByteBuffer );
	}
}
