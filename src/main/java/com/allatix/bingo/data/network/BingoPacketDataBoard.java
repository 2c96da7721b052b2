/*
 * Packet data pairing a user name with that user's BingoCard.
 */
package com.allatix.bingo.data.network;

import com.allatix.bingo.common.game.BingoCard;

public class BingoPacketDataBoard
{
    public String szUserName;
    public BingoCard kBingoCard;
}
