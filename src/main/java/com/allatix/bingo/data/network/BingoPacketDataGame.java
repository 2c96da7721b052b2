/*
 * Packet data holding only the game's started and ended flags.
 */
package com.allatix.bingo.data.network;

public class BingoPacketDataGame
{
    public boolean bGameStarted;
    public boolean bGameEnded;
}
