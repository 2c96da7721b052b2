/*
 * Decodes an integer sound code and asks the client proxy to play it on the client thread. The
 * proxy decides what each code means.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketPlayAudioToPlayer;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class PlayAudioToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        int iSoundCode = BingoPacketPlayAudioToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> BingoClientProxy.PlaySound(iSoundCode));
    }
}
