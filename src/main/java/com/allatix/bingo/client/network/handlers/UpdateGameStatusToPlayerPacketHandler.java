/*
 * Updates only the started and ended flags from a server status packet, then raises the
 * update-frame flag. All three writes run on the client thread and leave the board and config
 * untouched.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameStatusToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataGame;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class UpdateGameStatusToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoPacketDataGame kGameData = BingoPacketUpdateGameStatusToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> {
            BingoClientProxy.SetGameStarted(kGameData.bGameStarted);
            BingoClientProxy.SetGameEnded(kGameData.bGameEnded);
            BingoClientProxy.SetUpdateFrame(true);
        });
    }
}
