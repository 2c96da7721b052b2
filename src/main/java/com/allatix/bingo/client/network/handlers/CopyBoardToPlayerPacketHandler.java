/*
 * Replaces the client's bingo board when the server sends one. The buffer is decoded immediately
 * on the receiving thread. The decoded card is then stored through the client proxy on the client
 * thread and flagged dirty.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketCopyBoardToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataBoard;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class CopyBoardToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoPacketDataBoard kBoardData = BingoPacketCopyBoardToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> {
            BingoClientProxy.SetBoard(kBoardData.kBingoCard);
            BingoClientProxy.SetCardDirty(true);
        });
    }
}
