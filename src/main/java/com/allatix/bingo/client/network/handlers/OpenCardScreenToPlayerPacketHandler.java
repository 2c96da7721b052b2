/*
 * Opens the bingo card screen when the server sends a board. The board is decoded immediately,
 * then on the client thread the open sound plays, the board is stored and the screen opens.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketOpenCardScreenToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataBoard;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenCardScreenToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoPacketDataBoard kBoardData = BingoPacketOpenCardScreenToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> {
            // A packet without a card does nothing: no sound plays, the stored board is kept and
            // no screen opens.
            if (kBoardData.kBingoCard != null) {
                BingoClientProxy.PlayOpenCardSound();
                BingoClientProxy.SetBoard(kBoardData.kBingoCard);
                BingoClientProxy.OpenBingoCardScreen();
            }
        });
    }
}
