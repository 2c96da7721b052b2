/*
 * Serializes a player name and an optional bingo card for the message that opens the card screen
 * on the client. Encode writes the name, then a BoardFilled flag, then square records row by row
 * with the center left out. Decode reads them back in that same order, and an order mismatch would
 * shift every later field. Handle passes the raw buffer to BingoClientPacketHandler.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.game.BingoAdvancement;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.game.BingoSquare;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;
import com.allatix.bingo.data.network.BingoPacketDataBoard;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketOpenCardScreenToPlayer implements BingoPacketToClientInterface 
{
	/**
	 * Returns data whose kBingoCard is null when the flag read after the name is false. Callers
	 * must check for that before they use the card.
	 */
	public static BingoPacketDataBoard Decode( class_2540 kByteBuffer )
	{
		BingoPacketDataBoard kBoardData = new BingoPacketDataBoard();
		kBoardData.szUserName = kByteBuffer.method_19772();
		kBoardData.kBingoCard = null;
		if ( kByteBuffer.readBoolean() == true )
		{
			kBoardData.kBingoCard = new BingoCard();
			for ( int j = 0; j < BingoGame.MAX_ROWS; ++j )
			{
				for ( int i = 0; i < BingoGame.MAX_COLS; ++i )
				{
					BingoSquare kSquare = new BingoSquare();

					// The center is never on the wire. It is rebuilt as done with iBingoID -1, so
					// the loop reads one record fewer than the grid has squares.
					if ( i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE )
					{
						kSquare.bDone = true;
						kSquare.kAdvancement = new BingoAdvancement();
						kSquare.kAdvancement.iBingoID = -1;
						kBoardData.kBingoCard.SetSquare( kSquare, i, j );	
					}
					else
					{
						// The record layout is a boolean, then an int, then three method_19772
						// values. It must match the writes in Encode field for field.
						kSquare.bDone = kByteBuffer.readBoolean();
						BingoAdvancement kAdvancement = new BingoAdvancement();
						kAdvancement.iBingoID = kByteBuffer.readInt();
						kAdvancement.szMinecraftID = kByteBuffer.method_19772();
						kAdvancement.szTitle = kByteBuffer.method_19772();
						kAdvancement.szDescription = kByteBuffer.method_19772();
						kSquare.kAdvancement = kAdvancement;
						kBoardData.kBingoCard.SetSquare( kSquare, i, j );				
					}
				}
			}
		}
       
        return kBoardData;
	}

	public static class_2540 Encode( BingoPacketDataBoard kBoardData )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();
		kByteBuffer.method_10814( kBoardData.szUserName );

		// BoardFilled is written as the flag and is also checked to decide whether any squares
		// follow. Decode relies on that flag to know whether to read them.
		kByteBuffer.writeBoolean( kBoardData.kBingoCard.BoardFilled() );
		if ( kBoardData.kBingoCard.BoardFilled() == true )
		{
			for ( int j = 0; j < BingoGame.MAX_ROWS; ++j )
			{
				for ( int i = 0; i < BingoGame.MAX_COLS; ++i )
				{
					// The condition is true for every square except the one where both i and j
					// equal CENTER_SQUARE.
					if ( i != BingoGame.CENTER_SQUARE || j != BingoGame.CENTER_SQUARE )
					{
						BingoSquare kSquare = kBoardData.kBingoCard.GetSquare( i, j );
						kByteBuffer.writeBoolean( kSquare.bDone );

						BingoAdvancement kAdvancement = kSquare.kAdvancement;
						kByteBuffer.writeInt( kAdvancement.iBingoID );
						kByteBuffer.method_10814( kAdvancement.szMinecraftID );
						kByteBuffer.method_10814( kAdvancement.szTitle );
						kByteBuffer.method_10814( kAdvancement.szDescription );
					}
				}
			}
		}

		return kByteBuffer;
	}

	/**
	 * Forwards the client and the buffer, still undecoded, to HandleOpenCardScreenToPlayerPacket.
	 */
	public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoClientPacketHandler.HandleOpenCardScreenToPlayerPacket( kClient, kByteBuffer );
	}
}
