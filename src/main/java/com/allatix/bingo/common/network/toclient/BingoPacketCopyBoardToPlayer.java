/*
 * Serializes a player name and an optional bingo card for a server-to-client message and passes
 * incoming buffers to BingoClientPacketHandler. Encode and Decode must walk the same fields in the
 * same order, rows in the outer loop and columns in the inner one, because the buffer holds no
 * field names or lengths per square. Any field added on one side has to be added at the same spot
 * on the other.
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

public class BingoPacketCopyBoardToPlayer implements BingoPacketToClientInterface 
{
    /**
     * Rebuilds the board from the buffer. When the flag after the name is false, kBingoCard stays
     * null and nothing more is read.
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

					// The center square is never sent, so it is created here as already done with
					// iBingoID -1. That keeps the read count equal to the number of records Encode
					// wrote.
					if ( i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE )
					{
						kSquare.bDone = true;
						kSquare.kAdvancement = new BingoAdvancement();
						kSquare.kAdvancement.iBingoID = -1;
						kBoardData.kBingoCard.SetSquare( kSquare, i, j );	
					}
					else
					{
						// Each square other than the center is read as a done flag, an int ID and
						// three method_19772 values, the order in which Encode writes them.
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

	/**
	 * The squares are sent only when BoardFilled is true. For example, a grid of 5 rows and 5
	 * columns would carry 24 square records, since the center is skipped.
	 */
	public static class_2540 Encode( BingoPacketDataBoard kBoardData )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();
		kByteBuffer.method_10814( kBoardData.szUserName );

		kByteBuffer.writeBoolean( kBoardData.kBingoCard.BoardFilled() );
		if ( kBoardData.kBingoCard.BoardFilled() == true )
		{
			for ( int j = 0; j < BingoGame.MAX_ROWS; ++j )
			{
				for ( int i = 0; i < BingoGame.MAX_COLS; ++i )
				{
					// This skips only the single square where both indices equal CENTER_SQUARE,
					// because Decode recreates that square by itself.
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
     * No decoding happens here. The client and the raw buffer go to HandleCopyBoardToPlayerPacket.
     */
    public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoClientPacketHandler.HandleCopyBoardToPlayerPacket( kClient, kByteBuffer );
	}
}
