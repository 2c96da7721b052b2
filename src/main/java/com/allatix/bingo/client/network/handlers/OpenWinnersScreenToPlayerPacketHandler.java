/*
 * Receives the winners list, the per-winner scores and the game type. It stores all three in the
 * client proxy on the client thread, then opens the winners screen.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketOpenWinnersScreenToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataWinners;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenWinnersScreenToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoPacketDataWinners kWinnerData = BingoPacketOpenWinnersScreenToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> {
            BingoClientProxy.SetBingoWinners(kWinnerData.vkBingoWinners);
            BingoClientProxy.SetWinnerCounts(kWinnerData.vkWinnerScores);
            BingoClientProxy.SetGameType(kWinnerData.iGameType);
            // Called last, so the screen opens only after the winners, counts and game type are
            // set.
            BingoClientProxy.OpenBingoWinnersScreen();
        });
    }
}
