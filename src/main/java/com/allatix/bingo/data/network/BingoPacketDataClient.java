/*
 * Packet data holding started and ended flags, a team color and the game config.
 */
package com.allatix.bingo.data.network;

import com.allatix.bingo.data.save.BingoGameConfig;

public class BingoPacketDataClient
{
    public boolean bGameStarted;
    public boolean bGameEnded;
    public int iTeamColor;
    public BingoGameConfig kGameConfig;
}
