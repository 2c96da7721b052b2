/*
 * Gives the client one static entry point per server-to-client packet type. Each method takes the
 * decoded packet and the Forge network context supplier and passes both, unchanged, to the Handle
 * method of the matching handler class. The methods keep no state and do no work of their own, so
 * any thread handoff, ordering or marking of the packet as handled rests with those handler
 * classes. The (packet, Supplier<NetworkEvent.Context>) parameter shape matches what a Forge
 * message consumer takes, so these methods can be used as method references when packets are
 * registered.
 */
package com.allatix.bingo.client.network;

import com.allatix.bingo.client.network.handlers.CopyBoardToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.GetWinnerRewardsToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.OpenCardScreenToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.OpenStartScreenToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.OpenWinnersScreenToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.PlayAudioToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.UpdateClientDataToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.UpdateGameSettingsToPlayerPacketHandler;
import com.allatix.bingo.client.network.handlers.UpdateGameStatusToPlayerPacketHandler;
import com.allatix.bingo.common.network.toclient.BingoPacketCopyBoardToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketGetWinnerRewardsToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenCardScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenStartScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenWinnersScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketPlayAudioToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateClientDataToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameSettingsToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameStatusToPlayer;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

/**
 * Holds only forwarding methods, so adding a client-bound packet type means adding one method here
 * plus its handler class.
 */
public class BingoClientPacketHandler
{
	/**
	 * The board packet is not read or checked here; every field is left for
	 * CopyBoardToPlayerPacketHandler to use.
	 */
	public static void HandleCopyBoardToPlayerPacket( final BingoPacketCopyBoardToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		CopyBoardToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	public static void HandleGetWinnerRewardsToPlayerPacket( final BingoPacketGetWinnerRewardsToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		GetWinnerRewardsToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	public static void HandleOpenCardScreenToPlayerPacket( final BingoPacketOpenCardScreenToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		OpenCardScreenToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	public static void HandleOpenStartScreenToPlayerPacket( final BingoPacketOpenStartScreenToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		OpenStartScreenToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}
	
	public static void HandleOpenWinnersScreenToPlayerPacket( final BingoPacketOpenWinnersScreenToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		OpenWinnersScreenToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	/**
	 * The audio packet goes through unread, so which sound it selects is decided only inside
	 * PlayAudioToPlayerPacketHandler.
	 */
	public static void HandlePlayAudioToPlayerPacket( final BingoPacketPlayAudioToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		PlayAudioToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	/**
	 * Returns as soon as UpdateClientDataToPlayerPacketHandler.Handle returns; this method adds
	 * nothing before or after that call.
	 */
	public static void HandleUpdateClientDataToPlayerPacket( final BingoPacketUpdateClientDataToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		UpdateClientDataToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	public static void HandleUpdateGameSettingsToPlayerPacket( final BingoPacketUpdateGameSettingsToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		UpdateGameSettingsToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}

	public static void HandleUpdateGameStatusToPlayerPacket( final BingoPacketUpdateGameStatusToPlayer kPacket, final Supplier<NetworkEvent.Context> kSupplier )
	{
		UpdateGameStatusToPlayerPacketHandler.Handle( kPacket, kSupplier );
	}
}
