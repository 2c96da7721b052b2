/*
 * Decodes a single winner-gift flag from the server packet and stores it in the client proxy. The
 * write is deferred to the client thread through execute.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketGetWinnerRewardsToPlayer;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class GetWinnerRewardsToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        boolean bHasGift = BingoPacketGetWinnerRewardsToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> BingoClientProxy.SetHasWinnerGift(bHasGift));
    }
}
