/*
 * Packet data with two name-to-integer maps and an integer game type.
 */
package com.allatix.bingo.data.network;

import java.util.Map;

public class BingoPacketDataWinners
{
    public Map<String, Integer> vkWinnerScores;
    public Map<String, Integer> vkBingoWinners;
    public int iGameType;
}
