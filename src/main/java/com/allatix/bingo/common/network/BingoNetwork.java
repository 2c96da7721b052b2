/*
 * Gives each channel a fixed identifier made by BingoUtilities.GetIdentifier from a dotted name,
 * and binds those identifiers to packet Handle methods on each side. A client sends with
 * SendToServer and the receiver registered in ToServer.Init handles it; the server answers through
 * SendToPlayer or SendToAll, and receivers registered in ToClient.Init handle those. A packet
 * reaches its handler only when the sender and the receiver use the same identifier, so the field,
 * its string and the receiver table must change together. ToServer.Init belongs to common start-up
 * and ToClient.Init to client start-up.
 */
package com.allatix.bingo.common.network;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.network.toclient.BingoPacketCopyBoardToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketGetWinnerRewardsToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenCardScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenStartScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenWinnersScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketPlayAudioToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateClientDataToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameSettingsToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameStatusToPlayer;
import com.allatix.bingo.common.network.toserver.BingoPacketCopyBoardToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketOpenCardScreenToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketOpenStartScreenToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendGameTypeToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendJoinTeamToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendStartToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendStopToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateClientDataToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateGameSettingsToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateServer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Class used for server/client communication.
 * <p>
 * Holds the packet identifiers, the send helpers and the registration
 * of the packet handlers on each side.
 */
public class BingoNetwork
{
    // Client to server
    public static final class_2960 COPY_CARD_TO_SERVER = BingoUtilities.GetIdentifier("copy.bingo_card.server");
    /**
     * Each identifier is built once when the class loads. The string given to GetIdentifier
     * decides the identifier sent with the packet, so changing one stops communication with a peer
     * that still uses the old string.
     */
    public static final class_2960 OPEN_CARD_SCREEN_TO_SERVER = BingoUtilities.GetIdentifier("open.bingo_card.server");
    public static final class_2960 OPEN_GAME_SCREEN_TO_SERVER = BingoUtilities.GetIdentifier("open.game_screen.server");
    public static final class_2960 SEND_GAME_TYPE_TO_SERVER = BingoUtilities.GetIdentifier("send.game_type.server");
    public static final class_2960 SEND_JOIN_TO_SERVER = BingoUtilities.GetIdentifier("send.join.server");
    public static final class_2960 SEND_LEAVE_TO_SERVER = BingoUtilities.GetIdentifier("send.leave.server");
    public static final class_2960 SEND_START_TO_SERVER = BingoUtilities.GetIdentifier("send.start.server");
    public static final class_2960 SEND_STOP_TO_SERVER = BingoUtilities.GetIdentifier("send.stop.server");
    public static final class_2960 UPDATE_CLIENT_DATA_TO_SERVER = BingoUtilities.GetIdentifier("update.client.data.server");
    public static final class_2960 UPDATE_GAME_SETTINGS_TO_SERVER = BingoUtilities.GetIdentifier("update.game.settings.server");
    public static final class_2960 UPDATE_SERVER_DATA = BingoUtilities.GetIdentifier("update.server.data");
    // Server to client
    public static final class_2960 COPY_CARD_TO_PLAYER = BingoUtilities.GetIdentifier("copy.bingo_card.player");
    /**
     * Every identifier in this group ends in .player and has a receiver in ToClient.Init.
     */
    public static final class_2960 UPDATE_GAME_SETTINGS_TO_PLAYER = BingoUtilities.GetIdentifier("update.game.settings.player");
    public static final class_2960 UPDATE_GAME_STATUS_TO_PLAYER = BingoUtilities.GetIdentifier("update.game.status.player");
    public static final class_2960 OPEN_CARD_SCREEN_TO_PLAYER = BingoUtilities.GetIdentifier("open.bingo_card.player");
    public static final class_2960 OPEN_GAME_SCREEN_TO_PLAYER = BingoUtilities.GetIdentifier("open.game_screen.player");
    public static final class_2960 OPEN_WINNERS_SCREEN_TO_PLAYER = BingoUtilities.GetIdentifier("open.winners_screen.player");
    public static final class_2960 PLAY_AUDIO_TO_PLAYER = BingoUtilities.GetIdentifier("play.audio.player");
    public static final class_2960 SEND_WINNER_REWARDS_TO_PLAYER = BingoUtilities.GetIdentifier("send.winner_rewards.player");
    public static final class_2960 UPDATE_CLIENT_DATA_TO_PLAYER = BingoUtilities.GetIdentifier("update.client.data.player");

    /**
     * Sends kMessage on channel kPacketID to the one player passed in. The body is the same as
     * SendToPlayer, so reaching several players means calling it once per player.
     */
    public static void SendToAll(class_2960 kPacketID, class_3222 kPlayer, class_2540 kMessage)
    {
        ServerPlayNetworking.send(kPlayer, kPacketID, kMessage);
    }

    /**
     * Sends kMessage on channel kPacketID to one connected player. The buffer must be fully
     * written before the call, and the client handles it only if kPacketID has a receiver in
     * ToClient.Init.
     */
    public static void SendToPlayer(class_2960 kPacketID, class_3222 kPlayer, class_2540 kMessage)
    {
        ServerPlayNetworking.send(kPlayer, kPacketID, kMessage);
    }

    /**
     * Client side only: it goes through ClientPlayNetworking, so it must run where a client
     * connection to a server exists, and kPacketID needs a receiver in ToServer.Init.
     */
    public static void SendToServer(class_2960 kPacketID, class_2540 kMessage)
    {
        ClientPlayNetworking.send(kPacketID, kMessage);
    }

    /**
     * Non-static inner class used only for its static Init, called as BingoNetwork.ToServer.Init()
     * with no instance. Static methods in an inner class need Java 16 or later.
     */
    public class ToServer
    {
        /**
         * Binds each client-to-server identifier to a static Handle whose parameters are the
         * server, player, handler, buffer and response sender, the same list as
         * BingoPacketToServerInterface.receive. Fabric calls these handlers on the network thread,
         * so a handler that touches the world has to pass that work to the server thread, as the
         * join handler in BingoServerEvents does with server.execute.
         */
        public static void Init()
        {
            BingoUtilities.LogDebug("Registering server packets...");
            ServerPlayNetworking.registerGlobalReceiver(COPY_CARD_TO_SERVER, BingoPacketCopyBoardToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(OPEN_CARD_SCREEN_TO_SERVER, BingoPacketOpenCardScreenToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(OPEN_GAME_SCREEN_TO_SERVER, BingoPacketOpenStartScreenToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(SEND_GAME_TYPE_TO_SERVER, BingoPacketSendGameTypeToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(SEND_JOIN_TO_SERVER, BingoPacketSendJoinTeamToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(SEND_START_TO_SERVER, BingoPacketSendStartToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(SEND_STOP_TO_SERVER, BingoPacketSendStopToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(UPDATE_CLIENT_DATA_TO_SERVER, BingoPacketUpdateClientDataToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(UPDATE_GAME_SETTINGS_TO_SERVER, BingoPacketUpdateGameSettingsToServer::Handle);
            ServerPlayNetworking.registerGlobalReceiver(UPDATE_SERVER_DATA, BingoPacketUpdateServer::Handle);
            BingoUtilities.LogDebug("...registering network packets complete!");

        }
    }

    /**
     * Same pattern as ToServer, holding only a static Init for the client side.
     */
    public class ToClient
    {
        /**
         * Client side only, since it uses ClientPlayNetworking; run it from client start-up before
         * joining a server. Each Handle must take the client, handler, buffer and response sender,
         * the list declared by BingoPacketToClientInterface.receive.
         */
        public static void Init()
        {
            BingoUtilities.LogDebug("Registering network packets...");
            ClientPlayNetworking.registerGlobalReceiver(COPY_CARD_TO_PLAYER, BingoPacketCopyBoardToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(UPDATE_GAME_SETTINGS_TO_PLAYER, BingoPacketUpdateGameSettingsToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(UPDATE_GAME_STATUS_TO_PLAYER, BingoPacketUpdateGameStatusToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(OPEN_CARD_SCREEN_TO_PLAYER, BingoPacketOpenCardScreenToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(OPEN_GAME_SCREEN_TO_PLAYER, BingoPacketOpenStartScreenToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(OPEN_WINNERS_SCREEN_TO_PLAYER, BingoPacketOpenWinnersScreenToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(PLAY_AUDIO_TO_PLAYER, BingoPacketPlayAudioToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(SEND_WINNER_REWARDS_TO_PLAYER, BingoPacketGetWinnerRewardsToPlayer::Handle);
            ClientPlayNetworking.registerGlobalReceiver(UPDATE_CLIENT_DATA_TO_PLAYER, BingoPacketUpdateClientDataToPlayer::Handle);
            BingoUtilities.LogDebug("...registering network packets complete!");

        }
    }

}
