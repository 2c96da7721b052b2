/*
 * Static entry points that the client networking layer can call with the client instance and a
 * received packet buffer, one method per server-to-client bingo packet type. Each method passes
 * both arguments straight to the matching handler class. That handler decodes the buffer and
 * schedules the proxy updates on the client. The class keeps no state of its own, so the only
 * ordering between packets is the order in which they arrive.
 */
package com.allatix.bingo.client;

import com.allatix.bingo.client.network.handlers.CopyBoardToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.GetWinnerRewardsToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.OpenCardScreenToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.OpenStartScreenToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.OpenWinnersScreenToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.PlayAudioToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.UpdateClientDataToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.UpdateGameSettingsToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.UpdateGameStatusToPlayerPacketHandler;

import net.minecraft.class_2540;
import net.minecraft.class_310;

/**
 * Adding a packet type means adding a forwarder here and a handler with the same Handle(client,
 * buffer) signature. The forwarders do no checks, so a null client or buffer reaches the handler
 * unchanged.
 */
public class BingoClientPacketHandler {
    /**
     * As in every method below, the handler reads the buffer during this call rather than later,
     * because decoding happens before anything is scheduled.
     */
    public static void HandleCopyBoardToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        CopyBoardToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleGetWinnerRewardsToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        GetWinnerRewardsToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleOpenCardScreenToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        OpenCardScreenToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleOpenStartScreenToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        OpenStartScreenToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleOpenWinnersScreenToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        OpenWinnersScreenToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandlePlayAudioToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        PlayAudioToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleUpdateClientDataToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        UpdateClientDataToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleUpdateGameSettingsToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        UpdateGameSettingsToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }

    public static void HandleUpdateGameStatusToPlayerPacket(class_310 kClient, class_2540 kByteBuffer) {
        UpdateGameStatusToPlayerPacketHandler.Handle(kClient, kByteBuffer);
    }
}
