/*
 * Keeps one shared BingoGame instance and the server's saved data, and exposes them through static
 * calls that check game state, change settings and send packets or text to players. Most game
 * actions pass straight to m_kBingoGame, while settings, team colour, board and stored inventory
 * are read from or written to BingoServerSavedData and its per-player BingoClientSavedData.
 * Starting a game runs in a fixed order: guards, InitAdvancements, CheckStartGame, the start
 * sound, m_kBingoGame.StartGame, then StartGameSuccess, which pushes the new state to every listed
 * player through UpdateAllPlayerData. Many methods return early when the player's level is null or
 * has field_9236 set. The inventory store and return pair uses the player's bStoringItems flag and
 * the server's bGameStarted flag, so items can only move while no game is running.
 */
package com.allatix.bingo.data.proxy;

import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.game.BingoAdvancement;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.game.BingoLoot;
import com.allatix.bingo.common.init.BingoItems;
import com.allatix.bingo.common.items.BingoCardItem;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toclient.BingoPacketCopyBoardToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenCardScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenStartScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenWinnersScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketPlayAudioToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateClientDataToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameSettingsToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameStatusToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataBoard;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.network.BingoPacketDataGame;
import com.allatix.bingo.data.network.BingoPacketDataWinners;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoGameConfig;
import com.allatix.bingo.data.save.BingoServerSavedData;
import com.allatix.bingo.data.save.BingoStoredItemStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_161;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * All members are reached through the class itself; the static m_kBingoGame and DEBUG_MODE are
 * shared by every caller in the process.
 */
public class BingoCommonProxy  {
	
	/**
	 * No instance can be made from outside, so the static methods are the only way in.
	 */
	private BingoCommonProxy() {}
			
    /**
     * Accepts one or more letters or digits, optionally followed by groups made of one '_', '-' or
     * '.' and more letters or digits. Example: "my_mod.v2" matches, while "my__mod", "-mod" and
     * "mod-" fail because a separator must sit between two alphanumeric runs.
     */
    public static final String VALID_MODID_REGEX = "^[a-zA-Z0-9]+([\\_\\-\\.][a-zA-Z0-9]+)*$";
    
    /**
     * The six numbers passed to BingoPacketPlayAudioToPlayer.Encode; each Play...ToPlayer method
     * below sends exactly one of them, so they must stay distinct.
     */
    public static final int OPEN_CARD_SOUND          = 1;
    public static final int START_GAME_SOUND         = 2;
    public static final int GAME_WON_SOUND           = 3;
    public static final int PLAYER_ADDED_SOUND       = 4;
    public static final int GAME_CANCELLED_SOUND     = 5;
    public static final int PLAYER_QUIT_SOUND        = 6;
    
    /**
     * Process-wide flag, not saved with the world; only ToggleDebugMode and EnableDebugMode change
     * it.
     */
    private static boolean DEBUG_MODE             = false;

	//##########################//
	//  Server Side Game Logic  //
	//##########################//
 
	// The game instance
    protected static BingoGame m_kBingoGame = new BingoGame();
    
    // Used for error handling
    public static final int RETURN_ITEMS_CLIENT_ERROR     = -206;
    /**
     * These codes and the one above are all negative, so ReturnPlayerInventory's normal result,
     * the stored item count of zero or more, never collides with an error.
     */
    public static final int RETURN_ITEMS_SYSTEM_BUSY      = -178;
    public static final int RETURN_ITEMS_GAME_STARTED     =  -87;
    public static final int RETURN_ITEMS_LEVEL_FAILED     =  -31;

	// Initialize the game
	public static void Init() {
		// Replaces the shared instance, so anything held by the previous BingoGame is dropped; the
		// field initializer already makes one, so calls made before Init still have an instance.
		m_kBingoGame = new BingoGame();
	}
    
	//###################//
	//  Bingo Board API  //
	//###################//
	
	// Gives a Bingo Board item to a given player
	public static void GiveBingoCardToPlayer(class_3222 kPlayer) {		
		// The new stack holds one BINGO_CARD_ITEM and goes to the same method_7394 call that
		// ReturnPlayerInventory uses to place restored stacks.
		kPlayer.method_31548().method_7394(new class_1799(BingoItems.BINGO_CARD_ITEM, 1));
	}
	
	// Handle advancements like using items
	public static void HandleAdvancementTrigger(MinecraftServer kServer, class_3222 kPlayer, class_161 kAdvancement) {
		// This and the delegating methods that follow act on whichever BingoGame instance Init
		// last assigned.
		m_kBingoGame.HandleAdvancementTrigger(kServer, kPlayer, kAdvancement);
	}
	
	// Update all the completed Bingo Squares
	public static void UpdateAllBingoCardSquares(MinecraftServer kServer, class_3222 kPlayer) {
		m_kBingoGame.UpdateAllBingoCardSquares(kServer, kPlayer);
	}
	
	// Saves a Bingo Square given a completed Advancement
	protected static void UpdateAdvancementSquare(MinecraftServer kServer, class_3222 kPlayer, class_161 kMinecraftAdvancement) {
		// Protected, so outside this class only subclasses or classes in the same package can call
		// it.
		m_kBingoGame.UpdateAdvancementSquare(kServer, kPlayer, kMinecraftAdvancement);
	}

	//##################//
	//  Packet Methods  //
	//##################//
	
	// Update the game for a given player
	public static void UpdatePlayerGame(MinecraftServer kServer, class_3222 kPlayer) {
		m_kBingoGame.UpdatePlayerGame(kServer, kPlayer);
	}
	
	// Update the game for all players
	public static void UpdateGameAllPlayers(MinecraftServer kServer) {
		m_kBingoGame.UpdateGameAllPlayers(kServer);
	}
	
	// Update the winners of the game
	public static void UpdateBingoWinners(MinecraftServer kServer) {
		m_kBingoGame.UpdateGameWinners(kServer);
	}
	
	// Sends packet to open the Bingo Start screen to a given player
	public static void OpenBingoStartScreen(MinecraftServer kServer, class_3222 kPlayer) {
		
		// Get the saved data
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData  kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// The start screen gets the whole server config plus the started and ended flags, and the
		// team colour of this player only.
		BingoPacketDataClient kClientData = new BingoPacketDataClient();
		kClientData.kGameConfig  = kServerData.kGameConfig;
		kClientData.bGameStarted = kServerData.bGameStarted;
		kClientData.bGameEnded   = kServerData.bGameEnded;
		kClientData.iTeamColor   = kPlayerData.iTeamColor;
		
        BingoNetwork.SendToPlayer(BingoNetwork.OPEN_GAME_SCREEN_TO_PLAYER, kPlayer, BingoPacketOpenStartScreenToPlayer.Encode(kClientData));
	}
	
	// Sends packet to open the Bingo board to a given player
	public static void OpenBingoCardScreen(MinecraftServer kServer, class_3222 kPlayer) {
		
		// May be null; the check below sends the invalid-board text instead of opening a screen in
		// that case.
		BingoCard kBingoBoard = GetBingoBoard(kPlayer);
		
		// When no game has started, nothing is sent and no message appears.
		if (GetGameStarted(kServer)) {
			if (kBingoBoard != null && kBingoBoard.Validate(kServer, kPlayer)) {
				OpenPlayerBingoBoard(kBingoBoard, kPlayer);
			} else {
				
				if (kBingoBoard == null)
					BingoUtilities.LogDebug("null-board");
				else
					BingoUtilities.LogDebug("invalid-settings");
				
				// Tell the player that the board is invalid
				SendPlayerInvalidBoard(kServer, kPlayer);
			}
		}
	}
	
	// Updates the players Bingo board with a given Bingo card
	public static void UpdatePlayerBingoBoard(BingoCard kBingoBoard, class_3222 kPlayer) {
		// Same payload as OpenPlayerBingoBoard but on COPY_CARD_TO_PLAYER, so the card data is
		// sent without using the open-screen channel.
		BingoPacketDataBoard kBoardData = new BingoPacketDataBoard();
		kBoardData.szUserName = kPlayer.method_5476().getString();
		kBoardData.kBingoCard = kBingoBoard;
        BingoNetwork.SendToPlayer(BingoNetwork.COPY_CARD_TO_PLAYER, kPlayer, BingoPacketCopyBoardToPlayer.Encode(kBoardData));
	}
	
	// Sends packet to open the Bingo board to a given player
	public static void OpenPlayerBingoBoard(BingoCard kBingoBoard, class_3222 kPlayer) {
		BingoPacketDataBoard kBoardData = new BingoPacketDataBoard();
		kBoardData.szUserName = kPlayer.method_5476().getString();
		kBoardData.kBingoCard = kBingoBoard;
        // Only the channel differs from UpdatePlayerBingoBoard; the user name is taken from
        // method_5476().getString() at send time.
        BingoNetwork.SendToPlayer(BingoNetwork.OPEN_CARD_SCREEN_TO_PLAYER, kPlayer, BingoPacketOpenCardScreenToPlayer.Encode(kBoardData));
	}
	
	//#################################//
	//  Accessors, Mutators, and Misc  //
	//#################################//
			
	public static List<String> GetSessionPlayers(MinecraftServer kServer) {
		// Builds a new list on each call, so changes to it do not reach the game's player list;
		// the result matches GetGamePlayerNames.
		List<String> vkSessionPlayers = new ArrayList<String>();
		for (class_3222 kPlayer : m_kBingoGame.GetServerPlayerList(kServer))
			vkSessionPlayers.add(kPlayer.method_5476().getString());
		
		return vkSessionPlayers;
	}
	
	public static Map<String, Integer> GetBingoPlayerMap(MinecraftServer kServer) {		
		// Its size is the player count CheckStartGame uses.
		return m_kBingoGame.GetGamePlayerMap(kServer);
	}
	
	public static Map<String, Integer> GetWinnerCounts() {			
		return m_kBingoGame.GetWinnerCounts();
	}
	
	public static Map<String, Integer> GetBingoWinners() {
		return m_kBingoGame.GetBingoWinners();
	}
	
	public static void SendGameWinnersToPlayer(class_3222 kPlayer) {
		// Red is checked before blue. When neither team wins, the names come from the individual
		// winners map. With more than one name, one tie line is sent per name. Example: winners A
		// and B give two tie lines and no single-win line. An empty map sends no line.
		boolean bTeamRedWins = TeamRedWins();
		boolean bTeamBlueWins = TeamBlueWins();
		
		if (bTeamRedWins == false && bTeamBlueWins == false) {
			// The map's keys are copied into a list so they can be counted and indexed; the tie
			// lines follow the key iteration order.
			List<String> vszBingoWinners = new ArrayList<String>(GetBingoWinners().keySet());
			
			if (vszBingoWinners.size() > 1) {
				for (String szWinner : vszBingoWinners) {
					kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_WON_PLAYER)
							.method_10852(class_2561.method_43470(" " + szWinner + " "))
							.method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_TIED))
							.method_27692(class_124.field_1065)); 	
				}			
			} else if (!vszBingoWinners.isEmpty()) {
				kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_WON_PLAYER)
						.method_10852(class_2561.method_43470(" " + vszBingoWinners.get(0) + " ").method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_WON)))
						.method_27692(class_124.field_1065));
			}
		} else if (bTeamRedWins) {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_WON_TEAM_RED)
					 .method_27692(class_124.field_1061));
		} else if (bTeamBlueWins) {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_WON_TEAM_BLUE)
					 .method_27692(class_124.field_1078));
		} else {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_TIED_TEAM)
					 .method_27692(class_124.field_1065));
		}
	}
	
	public static void SendGamePlayersToPlayer(class_3222 kPlayer, MinecraftServer kServer) {
		class_1937 kLevel = kPlayer.method_37908();
		// The null and field_9236 guards end the call before any game list is read; the same pair
		// opens many methods below.
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
		
		List<class_3222> kPlayers = m_kBingoGame.GetServerPlayerList(kServer);
		
		// An empty list sends the GAME_PLAYERS_FAIL text in red instead of names.
		if (kPlayers.isEmpty() == false) {
			for (class_3222 kActivePlayer : kPlayers) {
				BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kActivePlayer);
				// Each name is coloured by that player's saved team: red, blue, or field_1068 for
				// any other colour value, including neutral.
				if (kPlayerData.iTeamColor == BingoGame.TEAM_RED) {
					kPlayer.method_43496(class_2561.method_43470(kActivePlayer.method_5476().getString())
							.method_27692(class_124.field_1061));
				} else if (kPlayerData.iTeamColor == BingoGame.TEAM_BLUE) {
					kPlayer.method_43496(class_2561.method_43470(kActivePlayer.method_5476().getString())
							.method_27692(class_124.field_1078));
				} else {
					kPlayer.method_43496(class_2561.method_43470(kActivePlayer.method_5476().getString())
							.method_27692(class_124.field_1068));
				}
			}
		} else {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_PLAYERS_FAIL)
					.method_27692(class_124.field_1061));
		}
	}	
	
	// Returns a vector of strings of player usernames in session
	public static List<String> GetGamePlayerNames(MinecraftServer kServer) {
		// Same result as GetSessionPlayers: one display name per entry of GetServerPlayerList, in
		// that list's order.
		List<String> vszBingoPlayers = new ArrayList<String>();
		for (class_3222 kPlayer : m_kBingoGame.GetServerPlayerList(kServer))
			vszBingoPlayers.add(kPlayer.method_5476().getString());
		
		return vszBingoPlayers;
	}
	
	public static List<BingoAdvancement> GetBingoAdvancementList(){		
		return m_kBingoGame.GetBingoAdvancementList();
	}
	
	public static int AddBingoPlayer(MinecraftServer kServer, class_3222 kPlayer, class_3222 kCommandSender, int iTeamColor){		
		// The overload with an explicit iTeamColor; the result is what m_kBingoGame.AddBingoPlayer
		// returns, and PrintPlayerAddedMessage takes the same BingoGame error codes.
		return m_kBingoGame.AddBingoPlayer(kServer, kPlayer, kCommandSender, iTeamColor);
	}
	
	public static int AddBingoPlayer(MinecraftServer kServer, class_3222 kPlayer, class_3222 kCommandSender){		
		return m_kBingoGame.AddBingoPlayer(kServer, kPlayer, kCommandSender);
	}
	
	// Reset the loaded advancements
	public static void ResetAdvancements() {
		m_kBingoGame.ResetAdvancements();
	}
	// Load the saved advancements
	public static void LoadAdvancements(MinecraftServer kServer, long iRandomSeed, BingoGameConfig kGameConfig) {
		m_kBingoGame.LoadAdvancements(kServer, iRandomSeed, kGameConfig);
	}
	
	// Initialize the advancements list for the game
	public static void InitAdvancements(MinecraftServer kServer, long iRandomSeed, BingoGameConfig kGameConfig) {
		m_kBingoGame.InitAdvancements(kServer, iRandomSeed, kGameConfig);
	}
	
	// Always reports the advancements as valid
	public static boolean VerifyAdvancements(boolean bIncludeRecipes) {
		// Both branches return true, so bIncludeRecipes has no effect on the result.
		if (bIncludeRecipes) {
			return true;
		} else {
			return true;
		}
	}
	
	public static boolean DebugAllowed(class_3222 kPlayer) {		
		// Decided only by the player's display name string passed to
		// BingoUtilities.ValidDeveloperPlayerName.
		return BingoUtilities.ValidDeveloperPlayerName(kPlayer.method_5476().getString());
	} 
	
	
	public static void ToggleDebugMode() {		
		// Flips the shared flag; two calls in a row restore the starting value.
		DEBUG_MODE =! DEBUG_MODE;
	}
	
	public static void EnableDebugMode(boolean bEnable) {
		DEBUG_MODE = bEnable;
	}
	
	public static boolean DebugMode() {
		return DEBUG_MODE;
	}
	
	public static BingoCard GetBingoBoard(class_3222 kPlayer) {			
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		// Returns the saved card object itself rather than a copy, so changes a caller makes to it
		// land in the saved data.
		return kPlayerData.kBingoCard;
	}
	
	public static void SaveBingoBoard(MinecraftServer kServer, BingoCard kBingoBoard, class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
		
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// Copies the given card into the card already held in saved data, so the saved reference
		// stays the same object while its contents change.
		kPlayerData.kBingoCard.Copy(kBingoBoard);
	}
    
	// Checks whether a game can be started
	public static int CheckStartGame(class_3222 kPlayer, MinecraftServer kServer)
	{
		// Return codes: GAME_STARTED_ERROR means a game is started and not ended,
		// PLAYER_COUNT_ERROR (0) means no players are in the map, and MIN_ADVANCEMENT_COUNT_ERROR
		// means fewer than MIN_ADVANCEMENT_COUNT advancements are loaded. Any other result is the
		// positive player count. Example: 3 players and 30 advancements returns 3; 3 players and
		// 24 advancements returns MIN_ADVANCEMENT_COUNT_ERROR. The checks run in this order, so a
		// running game reports GAME_STARTED_ERROR even with no players.
		final int iPlayerCount = GetBingoPlayerMap(kServer).size(); 

		// Error, game already started
		if (GetGameStarted(kServer) && !GetGameEnded(kServer))
			return BingoGame.GAME_STARTED_ERROR; 
		
		// Error, not enough players
		if (iPlayerCount <= 0) 
			return BingoGame.PLAYER_COUNT_ERROR;
		
		// Error, not enough advancements
		if (GetAdvancementsLoadedCount() < BingoGame.MIN_ADVANCEMENT_COUNT)
			return BingoGame.MIN_ADVANCEMENT_COUNT_ERROR;

		return iPlayerCount;
	}
	
	// Handle the errors returned by starting the game
	public static boolean StartGameError(int iErrorCode, class_3222 kPlayer)
	{		
		// Convention shared with m_kBingoGame.StartGame: a positive value means success and
		// returns false with no message. Zero or a negative value sends a message and returns
		// true. A negative code other than MIN_ADVANCEMENT_COUNT_ERROR or GAME_STARTED_ERROR gets
		// the unknown-error text.
		if (iErrorCode > 0) 
			return false;
		
		if (iErrorCode == BingoGame.PLAYER_COUNT_ERROR)
		{
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_START_ERROR_PLAYERS)
					.method_27692(class_124.field_1061));	
		}
		
		else if (iErrorCode == BingoGame.MIN_ADVANCEMENT_COUNT_ERROR)
		{
			// Read again here so the message shows the count that failed the check; with 24 loaded
			// advancements the text ends in " 24".
			final int iAdvCount = GetAdvancementsLoadedCount();
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_START_ERROR_ADVANCEMENTS)
					.method_10852(class_2561.method_43470(" " + iAdvCount))
					.method_27692(class_124.field_1061));
		}
		
		else if (iErrorCode == BingoGame.GAME_STARTED_ERROR)
		{
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_START_ERROR_STARTED)
					.method_27692(class_124.field_1061));
		}
		
		else {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_START_ERROR_UNKNOWN)
					.method_27692(class_124.field_1061));
		}
		return true;
	}
	
	public static int RestartGame(class_3222 kPlayer, MinecraftServer kServer) {
		// ResetGame runs first, so its reset text and state broadcast are sent even when the start
		// that follows fails; the result is AttemptStartGame's, with -1 for any failure.
		ResetGame(kPlayer, kServer);
		return AttemptStartGame(kPlayer, kServer);
	}
	
	// Attempts to start a game
	public static int AttemptStartGame(class_3222 kPlayer, MinecraftServer kServer) {
		// Every failure path returns -1, and success returns the positive count from StartGame, so
		// callers only need to test the sign.
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return -1; }
		if (kLevel.field_9236) { return -1; }
		
		// Return if the game is being created
		if (m_kBingoGame.GameStarting())
			return -1;

		// The seed and config come from saved data, so the same stored seed reloads the same
		// advancement selection for the same config.
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// Advancements are loaded before CheckStartGame so its minimum-count test sees the list
		// this start will use.
		InitAdvancements(kServer, kServerData.kGameConfig.iRandomSeed, kServerData.kGameConfig);

		int iPlayerCount = CheckStartGame(kPlayer, kServer);		 
		
		// The player count goes through StartGameError, which sends the matching error text and
		// returns true for zero or a negative value.
		if (StartGameError(iPlayerCount, kPlayer))
			return -1;
		
		// The start sound goes to every listed player before StartGame runs, so it also plays when
		// StartGame then returns an error.
		PlayBingoStartSoundToAll(kServer);
		
		// StartGame's result follows the same convention as CheckStartGame and replaces the
		// earlier count.
		iPlayerCount = m_kBingoGame.StartGame(kServer);
		
		if (StartGameError(iPlayerCount, kPlayer))
			return -1;
		
		// Runs only after both checks pass, so the success text and broadcast appear once per
		// started game.
		StartGameSuccess(kPlayer, kServer);
		
		return iPlayerCount;
	}
	
	// Display that the Game successfully started
	public static void StartGameSuccess(class_3222 kPlayer, MinecraftServer kServer)
	{
		// Same list as GetServerPlayerList; its size is the player count printed below.
		List<class_3222> vkPlayers = GetGamePlayerList(kServer);
    
		// Get player data
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// Get server data
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		
		// Update player data
		BingoPacketDataClient kClientData = new BingoPacketDataClient();
		kClientData.kGameConfig = kServerData.kGameConfig;
		kClientData.bGameStarted = kServerData.bGameStarted;
		kClientData.bGameEnded = kServerData.bGameEnded;
		kClientData.iTeamColor = kPlayerData.iTeamColor;
        
		// Only the player who started the game gets this client-data packet; the others get the
		// game state through UpdateAllPlayerData below.
		BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_CLIENT_DATA_TO_PLAYER, kPlayer, BingoPacketUpdateClientDataToPlayer.Encode(kClientData));
		kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_STARTED_TRUE));
		kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_PLAYERS).method_10852(class_2561.method_43470(" " + vkPlayers.size())));
		
		// Sends the config and game status to every listed player, including the starter.
		UpdateAllPlayerData(kServer);
	}
	
	public static void EndGame(class_3222 kPlayer, MinecraftServer kServer)
	{
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
		
		// The game is ended first so the broadcast below carries the ended state.
		m_kBingoGame.EndGame(kServer);
		UpdateAllPlayerData(kServer);
	}
	
	public static void LeaveTeam(class_3222 kPlayer, MinecraftServer kServer) {		
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
				
		// Get server and player data
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);		
		// The quit text is sent before the early return when bGameStarted is set, so the player
		// learns why nothing changed.
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// Player has to quit team before game has started
		if (kServerData.bGameStarted)
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_QUIT_FAIL)
			.method_27692(class_124.field_1061));
		
		// Can't quit team once game has started
		if (kServerData.bGameStarted) return;

		// return if no team assigned
		if (kPlayerData.iTeamColor == BingoGame.TEAM_NEUTRAL) return;
		 
		// Free the team space and save the team before wiping
		final int iTeamColor = kPlayerData.iTeamColor;
		// The old colour is kept in iTeamColor for the quit message, while the packet built below
		// carries TEAM_NEUTRAL.
		kPlayerData.iTeamColor = BingoGame.TEAM_NEUTRAL;
		 
		// Update client data
		BingoPacketDataClient kClientData = new BingoPacketDataClient();
		kClientData.kGameConfig = kServerData.kGameConfig;
		kClientData.bGameStarted = kServerData.bGameStarted;
		kClientData.bGameEnded = kServerData.bGameEnded;
		kClientData.iTeamColor = kPlayerData.iTeamColor;
		
		// The message and the cancelled sound go to every listed player, not just the one leaving;
		// red and blue are the only colours that produce a message.
		PrintPlayerQuitMessage(kServer, kPlayer, iTeamColor);
		PlayBingoCancelledSoundToAll(kServer);
		
		// Send the updated client data to the player
        BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_CLIENT_DATA_TO_PLAYER, kPlayer, BingoPacketUpdateClientDataToPlayer.Encode(kClientData));		 
	}
	
	// Reset the players data, once the server settings have been updated
	public void ResetPlayerGame(MinecraftServer kServer, class_3222 kPlayer) {
	  	// Applies the current server config to this player's saved data through ResetGame, the
	  	// same step SetGameSettings runs for each listed player.
	  	BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		
		kPlayerData.ResetGame(kServerData.kGameConfig);
	}
	
	public static void ResetGame(class_3222 kPlayer, MinecraftServer kServer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
    	
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// bGameStarted is read before m_kBingoGame.ResetGame runs, so the cancelled sound plays
		// only when a started game is being reset.
		if (kServerData.bGameStarted)
			PlayBingoCancelledSoundToAll(kServer);
    	
		m_kBingoGame.ResetGame(kServer);
    	
		// Only the caller gets the reset text, while every listed player gets the new state
		// through UpdateAllPlayerData.
		kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.GAME_RESET));
		UpdateAllPlayerData(kServer);
	}
	
	public static void SetGameType(MinecraftServer kServer, int iGameType) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// Changes only the saved config; nothing is sent here, and UpdateAllPlayerData is what
		// sends the config to clients in this file.
		kServerData.kGameConfig.iGameType = iGameType;
	}
	
	public static void SetGameProgress(MinecraftServer kServer, int iGameProgress) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.iGameProgress = iGameProgress;
	}
	
	public static void SetGameCards(MinecraftServer kServer, int iGameCards) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.iGameCards = iGameCards;
	}
	
	// Used for development. Save the completed status on one of the players bingo squares.
	public static void SaveDebugBingoSquare(MinecraftServer kServer, class_3222 kPlayer, int iCol, int iRow, boolean bDone) {		
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
		
		BingoClientSavedData  kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		// Writes straight into the saved card without sending a packet, so the client view changes
		// only after a later board update.
		kPlayerData.kBingoCard.SetSquareCompleted(iCol, iRow, bDone);
	}
	
	public static void HandlePlayerEndGame(MinecraftServer kServer, class_3222 kPlayer) {
		// Order: text first, then the won sound, then the winners screen.
		SendGameWinnersToPlayer(kPlayer);	
		PlayBingoWonSoundToPlayer(kPlayer);
		ShowWinnerScreenToPlayer(kServer, kPlayer);
	}
	
	// Used for development. Show the winners screen to all players.
	public static void TestWinners(MinecraftServer kServer) {
		// Winners are refreshed first so the screen packets read the current winner maps.
		UpdateBingoWinners(kServer);
		
		for (class_3222 kPlayer : GetGamePlayerList(kServer)) {			
			ShowWinnerScreenToPlayer(kServer, kPlayer);
		}
	}
	
	public static void PlayBingoWonSoundToAll(MinecraftServer kServer) {
		// Each ...ToAll method loops over GetServerPlayerList, and each per-player method keeps
		// its own null and field_9236 guard.
		for (class_3222 kPlayer : GetServerPlayerList(kServer))
			PlayBingoWonSoundToPlayer(kPlayer);
	}
	
	public static void PlayBingoWonSoundToPlayer(class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
        
		// Every ...ToPlayer sound method differs only in the number it encodes.
		BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kPlayer, BingoPacketPlayAudioToPlayer.Encode(GAME_WON_SOUND));
	}
	
	public static void PlayBingoStartSoundToAll(MinecraftServer kServer) {
		for (class_3222 kPlayer : GetServerPlayerList(kServer))
			PlayBingoStartSoundToPlayer(kPlayer);
	}
	
	public static void PlayBingoStartSoundToPlayer(class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
		        
		BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kPlayer, BingoPacketPlayAudioToPlayer.Encode(START_GAME_SOUND)); 
	}
	
	public static void PlayBingoCancelledSoundToAll(MinecraftServer kServer) {
		for (class_3222 kPlayer : GetServerPlayerList(kServer))
			PlayBingoCancelledSoundToPlayer(kPlayer);
	}
	
	public static void PlayBingoCancelledSoundToPlayer(class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
        
		BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kPlayer, BingoPacketPlayAudioToPlayer.Encode(GAME_CANCELLED_SOUND));
	}
	
	public static void PlayAddPlayerSoundToAll(MinecraftServer kServer) {
		for (class_3222 kPlayer : GetServerPlayerList(kServer))
			PlayAddPlayerSoundToPlayer(kPlayer);
	}
	
	public static void PlayAddPlayerSoundToPlayer(class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }    	
        
		BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kPlayer, BingoPacketPlayAudioToPlayer.Encode(PLAYER_ADDED_SOUND));
	}
	
	public static void PlayPlayerQuitSound(MinecraftServer kServer) {
		for (class_3222 kPlayer : GetServerPlayerList(kServer))
			PlayPlayerQuitSoundToPlayer(kPlayer);
	}
	
	public static void PlayPlayerQuitSoundToPlayer(class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }    	
        
		BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kPlayer, BingoPacketPlayAudioToPlayer.Encode(PLAYER_QUIT_SOUND));
	}
	
	public static void PlayOpenCardSoundToPlayer(class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
        
        BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kPlayer, BingoPacketPlayAudioToPlayer.Encode(OPEN_CARD_SOUND));
	}
	
	public static boolean GetPlayerEliminated(class_3222 kPlayer) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.bGameEliminated;	
	}
	
	public static int GetGameType(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.iGameType;
	}
	
	public static int GetGameProgress(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.iGameProgress;
	}
	
	public static int GetGameCards(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.iGameCards;
	}
	
	public static boolean GetGameBusy(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.bGameBusy;
	}
	
	public static boolean GetGameStarted(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.bGameStarted;	
	}
	
	public static boolean GetGameEnded(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.bGameEnded;
	}
	
	/**
	 * Sets the saved flag only; m_kBingoGame is not told and no packet is sent.
	 */
	public static void SetGameStarted(MinecraftServer kServer, boolean bGameStarted) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.bGameStarted = bGameStarted;	
	}
	
	public static void SetGameEnded(MinecraftServer kServer, boolean bGameEnded) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.bGameEnded = bGameEnded;
	}
	
	public static List<class_3222> GetServerPlayerList(MinecraftServer kServer) {
		return m_kBingoGame.GetServerPlayerList(kServer);
	}
	
	/**
	 * Returns the same list as GetServerPlayerList.
	 */
	public static List<class_3222> GetGamePlayerList(MinecraftServer kServer) {
		return m_kBingoGame.GetServerPlayerList(kServer);
	}

	public static List<class_2561> GetDebugAdvancement(int iBingoID) {		
		return m_kBingoGame.GetDebugAdvancement(iBingoID);
	}
	
	public static void SendPlayerEliminatedMessage(MinecraftServer kServer, class_3222 kPlayerEliminated) {
		String szUserName = kPlayerEliminated.method_5476().getString();
		// Every listed player, including the one named, gets the text.
		for (class_3222 kPlayer : GetGamePlayerList(kServer)) {
			kPlayer.method_43496(class_2561.method_43470(szUserName + " ")
					.method_10852(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_ELIMINATED)));
		}
	}
	
	public static void SendPlayerJoinedMessage(MinecraftServer kServer, class_3222 kPlayerJoined) {
		String szUserName = kPlayerJoined.method_5476().getString();
		// Same loop and layout as SendPlayerEliminatedMessage, with the PLAYER_RESUMED text.
		for (class_3222 kPlayer : GetGamePlayerList(kServer)) {
			kPlayer.method_43496(class_2561.method_43470(szUserName + " ")
					.method_10852(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_RESUMED)));
		}
	}
	
	public static void SendPlayerInvalidBoard(MinecraftServer kServer, class_3222 kPlayer) {
		String szUserName = kPlayer.method_5476().getString();
		// Sent only to the player with the invalid board, with that player's own name first.
		kPlayer.method_43496(class_2561.method_43470(szUserName + " ")
				.method_10852(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_INVALID)));
	}
	
	public static int GetTeamColor(class_3222 kPlayer) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.iTeamColor;
	}
	
	public static void SetTeamColor(class_3222 kPlayer, int iTeamColor) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		// No range check: any int is stored as given, and LeaveTeam and PrintPlayerQuitMessage act
		// only on the named team constants.
		kPlayerData.iTeamColor = iTeamColor;
	}
	
	public static boolean TeamRedWins() {
		return m_kBingoGame.TeamRedWins();
	}
	
	public static boolean TeamBlueWins() {
		return m_kBingoGame.TeamBlueWins();
	}
	
	public static int GetAdvancementsLoadedCount() {		
		return m_kBingoGame.GetBingoAdvancementCount();
	}
	
	public static void SetGameSettings(MinecraftServer kServer, BingoGameConfig kGameSettings) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		
		// A fresh random seed is made on every call, even when the new settings match the old
		// ones.
		kServerData.kGameConfig.GenerateRandomSeed();
		kServerData.kGameConfig.bGenerateLoot         = kGameSettings.bGenerateLoot;
		kServerData.kGameConfig.iGameType             = kGameSettings.iGameType;
		kServerData.kGameConfig.iGameProgress         = kGameSettings.iGameProgress;
		kServerData.kGameConfig.iGameCards            = kGameSettings.iGameCards;
		kServerData.kGameConfig.bUseVanillaRecipes    = kGameSettings.bUseVanillaRecipes;
		kServerData.kGameConfig.bUseModdedRecipes     = kGameSettings.bUseModdedRecipes;
		kServerData.kGameConfig.bUseCustomRecipes     = kGameSettings.bUseCustomRecipes;
		// A custom mod ID is copied only when ValidModID accepts it, so an empty or malformed
		// entry keeps the previous ID rather than clearing it.
		if (ValidModID(kGameSettings.szCustomRecipeMod)) {
			if (kServerData.kGameConfig.szCustomRecipeMod.compareTo(kGameSettings.szCustomRecipeMod) != 0) 
				kServerData.kGameConfig.szCustomRecipeMod = kGameSettings.szCustomRecipeMod;
		}	
		kServerData.kGameConfig.bUseVanillaAdvancements    = kGameSettings.bUseVanillaAdvancements;
		kServerData.kGameConfig.bUseModdedAdvancements     = kGameSettings.bUseModdedAdvancements;
		kServerData.kGameConfig.bUseCustomAdvancements     = kGameSettings.bUseCustomAdvancements;
		if (ValidModID(kGameSettings.szCustomAdvancementMod)) {
			if (kServerData.kGameConfig.szCustomAdvancementMod.compareTo(kGameSettings.szCustomAdvancementMod) != 0) 
				kServerData.kGameConfig.szCustomAdvancementMod = kGameSettings.szCustomAdvancementMod;
		}
		
		// Each listed player's saved game is reset against the new config, so changing settings
		// discards progress stored by that reset.
		for (class_3222 kPlayer : GetServerPlayerList(kServer)) {
			BingoClientSavedData  kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		    kPlayerData.ResetGame(kServerData.kGameConfig);
		}		
	}
	
	public static BingoGameConfig GetGameSettings(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig;
	}
	
	public static void SetUseVanillaRecipes(MinecraftServer kServer, boolean bUseRecipes) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaRecipes = bUseRecipes;
	}
	
	public static void SetUseModdedRecipes(MinecraftServer kServer, boolean bUseRecipes) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedRecipes = bUseRecipes;
	}
	
	public static void SetUseCustomRecipes(MinecraftServer kServer, boolean bUseRecipes) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomRecipes = bUseRecipes;
	}
	
	public static void SetCustomRecipesMod(MinecraftServer kServer, String szModID) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// An invalid ID is ignored without any message; the compare that follows skips a write
		// that would change nothing.
		if (!ValidModID(szModID)) 
			return;

		if (kServerData.kGameConfig.szCustomRecipeMod.compareTo(szModID) == 0)
			return;
		
		kServerData.kGameConfig.szCustomRecipeMod = szModID;
	}
	
	public static boolean GetUseVanillaRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseVanillaRecipes;
	}
	
	public static boolean GetUseModdedRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseModdedRecipes;
	}
	
	public static boolean GetUseCustomRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseCustomRecipes;
	}
	
	public static String GetCustomRecipesMod(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.szCustomRecipeMod;
	}
	
	public static void SetUseVanillaAdvancements(MinecraftServer kServer, boolean bUseVanilla) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaAdvancements = bUseVanilla;
	}
	
	public static void SetUseModdedAdvancements(MinecraftServer kServer, boolean bUseModded) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedAdvancements = bUseModded;
	}
	
	public static void SetUseCustomAdvancements(MinecraftServer kServer, boolean bUseCustom) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomAdvancements = bUseCustom;
	}
	
	public static void SetCustomAdvancementsMod(MinecraftServer kServer, String szModID) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// Same rules as SetCustomRecipesMod for the advancement mod ID.
		if (!ValidModID(szModID)) 
			return;
		
		if (kServerData.kGameConfig.szCustomAdvancementMod.compareTo(szModID) == 0)
			return;
		
		kServerData.kGameConfig.szCustomAdvancementMod = szModID;
	}
	
	public static boolean GetUseVanillaAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseVanillaAdvancements;
	}
	
	public static boolean GetUseModdedAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseModdedAdvancements;
	}
	
	public static boolean GetUseCustomAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseCustomAdvancements;
	}
	
	public static String GetCustomAdvancementsMod(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.szCustomAdvancementMod;
	}
	
	public static void GetSquareGiftTest(class_3222 kPlayer, MinecraftServer kServer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }	
		
		// Test helper: the rewards come from BingoLoot.GetSquareRandomLoot for this player and
		// server.
		BingoUtilities.LogDebug("Getting gift...");
		
		// List the rewards
		List<class_1799> vkRewards = BingoLoot.GetSquareRandomLoot(kPlayer, kServer);
		
		// The result of method_7394 is not checked here, unlike ReturnPlayerInventory, which uses
		// it to detect stacks that did not fit.
		for (class_1799 kItemStack : vkRewards)
			kPlayer.method_31548().method_7394(kItemStack);
		
		BingoUtilities.LogDebug("Gift received.");
	}
	
	public static boolean GetLootGeneration(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bGenerateLoot;
	}
	
	public static void SetLootGeneration(MinecraftServer kServer, boolean bGenerateLoot) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bGenerateLoot = bGenerateLoot;
	}
	
	// ''''''''''''''''''''''''''''''''
	// |       Toggle  Methods        |
	// ''''''''''''''''''''''''''''''''
	
	public static void ToggleLootGeneration(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// "=!" assigns the negation, so each call flips the flag; the toggles below work the same
		// way and send nothing.
		kServerData.kGameConfig.bGenerateLoot =! kServerData.kGameConfig.bGenerateLoot;
	}
	
	public static void ToggleUseVanillaRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaRecipes =! kServerData.kGameConfig.bUseVanillaRecipes;
	}
	
	public static void ToggleUseModdedRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedRecipes =! kServerData.kGameConfig.bUseModdedRecipes;
	}
	
	public static void ToggleUseCustomRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomRecipes =! kServerData.kGameConfig.bUseCustomRecipes;
	}
	
	public static void ToggleUseVanillaAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaAdvancements =! kServerData.kGameConfig.bUseVanillaAdvancements;
	}
	
	public static void ToggleUseModdedAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedAdvancements =! kServerData.kGameConfig.bUseModdedAdvancements;
	}
	
	public static void ToggleUseCustomAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomAdvancements =! kServerData.kGameConfig.bUseCustomAdvancements;
	}
	// ''''''''''''''''''''''''''''''''
	// |  End  Toggle  Methods        |
	// ''''''''''''''''''''''''''''''''
	
	public static void ShowWinnerScreenToPlayer(MinecraftServer kServer, class_3222 kPlayer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) { return; }
		if (kLevel.field_9236) { return; }
		
		BingoPacketDataWinners kGameWinners = new BingoPacketDataWinners();
		// Game type and both winner maps are read at send time, so the screen shows whatever
		// m_kBingoGame holds at that moment.
		kGameWinners.iGameType      = GetGameType(kServer);
		kGameWinners.vkBingoWinners = GetBingoWinners();
		kGameWinners.vkWinnerScores = GetWinnerCounts();
        
		BingoNetwork.SendToPlayer(BingoNetwork.OPEN_WINNERS_SCREEN_TO_PLAYER, kPlayer, BingoPacketOpenWinnersScreenToPlayer.Encode(kGameWinners));
	}
	
	public static boolean GetValidSettings(class_3222 kPlayer) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.bValidSettings;
	}
	
    // Updates the advancement count in server data
	public static void UpdateGameAdvancementCount(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// Copies the loaded count into the config so it travels with the config in later settings
		// packets.
		kServerData.kGameConfig.iAdvancementsLoadedCount = GetAdvancementsLoadedCount();
	}
	
	public static void SetPlayerBingoAdvancement(MinecraftServer kServer, class_3222 kPlayer, int iCol, int iRow, boolean bDone) {
		m_kBingoGame.SetPlayerBingoAdvancement(kServer, kPlayer, iCol, iRow, bDone);
	}

	public static void BingoPlayerFoundFailed(MinecraftServer kServer, class_3222 kPlayer) {		
		m_kBingoGame.BingoPlayerFoundFailed(kServer, kPlayer);
	}
	
	public static String GetAdvancementMinecraftID(int iBingoID) {		
		return m_kBingoGame.GetAdvancementMinecraftID(iBingoID);
	}
	
	public static void PrintPlayerQuitMessage(MinecraftServer kServer, class_3222 kPlayer, int iTeamColor) {
		String szUserName = kPlayer.method_5476().getString();
		for (class_3222 kPlayerToNotify : GetServerPlayerList(kServer)) {
			
		// Only TEAM_RED and TEAM_BLUE have cases; any other colour sends nothing to anyone.
		switch (iTeamColor)    		
    			{
    			
				// If the player was quitting from the Red Team
    			case BingoGame.TEAM_RED: kPlayerToNotify.method_43496(
				class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
    			.method_10852((class_2561.method_43470(" " + szUserName + " ")
    			.method_27692(class_124.field_1061)))
    			.method_10852(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_QUIT_PASS)
    			.method_27693(" ").method_27692(class_124.field_1068))
    			.method_10852(class_2561.method_43471(BingoConstants.TextIDs.RED).method_27692(class_124.field_1061))
    			.method_10852(class_2561.method_43470(".").method_27692(class_124.field_1068)));
    	    	break;
    	    	
    			// If the player was quitting from the Blue Team
    			case BingoGame.TEAM_BLUE: kPlayerToNotify.method_43496(
				class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
				.method_10852((class_2561.method_43470(" " + szUserName + " ")
				.method_27692(class_124.field_1078)))	
				
	    		.method_10852(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_QUIT_PASS)
	    		.method_27693(" ").method_27692(class_124.field_1068))
	    			
				.method_10852(class_2561.method_43471(BingoConstants.TextIDs.BLUE).method_27692(class_124.field_1078))
				.method_10852(class_2561.method_43470(".").method_27692(class_124.field_1068)));
    	    	break;
    			}
		}
	}
	
	/**
	 * Error codes are checked before the added count, so an error code always wins. Success needs
	 * iPlayersAdded == 1. With a team outside 0 to 2, success sends nothing. Any other combination
	 * gets the unknown-error text. The error codes are BingoGame's, as in CheckStartGame.
	 */
	public static void PrintPlayerAddedMessage(class_3222 kPlayer, String szUserName, int iPlayersAdded, int iTeamColor, int iErrorCode) {
		
		// Not enough advancements
		if (iErrorCode == BingoGame.MIN_ADVANCEMENT_COUNT_ERROR) {
			// Counts through GetBingoAdvancementList().size(), whereas StartGameError uses
			// GetAdvancementsLoadedCount for the same kind of message.
			final int iAdvCount = GetBingoAdvancementList().size();
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_ERROR_ADVANCEMENTS)
					.method_10852(class_2561.method_43470(" " + iAdvCount))
					.method_27692(class_124.field_1061));	
		
		// Game already started
		} else if (iErrorCode == BingoGame.GAME_STARTED_ERROR) {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_ERROR_STARTED)
					.method_27692(class_124.field_1061));	
		
		// Player already added to team
		} else if (iErrorCode == BingoGame.PLAYER_TEAM_ERROR) {
			// The name is wrapped in spaces and the whole line is red, so it reads as
			// PLAYER_BEGIN, name, then the already-added text.
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
					.method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470(" " + szUserName + " ")
					.method_27692(class_124.field_1061))
					.method_10852(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_ERROR_ADDED)
					.method_27692(class_124.field_1061)));
					
		
		// Player is null or missing
		} else if (iErrorCode == BingoGame.PLAYER_FOUND_ERROR) {
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
					.method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470(" " + szUserName + " ")
					.method_27692(class_124.field_1061))
					.method_10852(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_ERROR_MISSING))
					.method_27692(class_124.field_1061));
					
		
		// Player added to team successfully
		} else if (iPlayersAdded == 1) {
			// Neutral success uses field_1068 for the line, while red and blue colour the name and
			// the team word to match the team.
			if (iTeamColor == BingoGame.TEAM_NEUTRAL) {
				kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
						.method_10852(class_2561.method_43470(" " + szUserName + " "))
						.method_10852(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_SUCCESS_NEUTRAL))
						.method_27692(class_124.field_1068));	
			} else if (iTeamColor == BingoGame.TEAM_RED) {
				kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
						.method_10852(class_2561.method_43470(" " + szUserName + " ").method_27692(class_124.field_1061))
						.method_10852(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_SUCCESS_TEAM)
								.method_10852(class_2561.method_43470(" "))
								.method_27692(class_124.field_1068))
						.method_10852(class_2561.method_43471(BingoConstants.TextIDs.RED).method_27692(class_124.field_1061))
						.method_10852(class_2561.method_43470(".").method_27692(class_124.field_1068)));		
			} else if (iTeamColor == BingoGame.TEAM_BLUE) {
				kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.PLAYER_BEGIN)
						.method_10852(class_2561.method_43470(" " + szUserName + " ").method_27692(class_124.field_1078))
						.method_10852(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_SUCCESS_TEAM)
								.method_10852(class_2561.method_43470(" "))
								.method_27692(class_124.field_1068))
						.method_10852(class_2561.method_43471(BingoConstants.TextIDs.BLUE).method_27692(class_124.field_1078))
						.method_10852(class_2561.method_43470(".").method_27692(class_124.field_1068)));		
			}	
		} else {
			// Reached when no known error code matches and iPlayersAdded is not 1; for example
			// iErrorCode 0 with iPlayersAdded 2 lands here.
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.ADD_PLAYER_ERROR_UNKNOWN)
					.method_27692(class_124.field_1061));
		}
	}
	
	public static boolean PlayerHasBingoCard(class_3222 kPlayer) {
		// Scans slot indexes 0 up to method_5439() minus one and stops at the first BingoCardItem,
		// so the result does not depend on how many cards are held.
		for (int iItem = 0; iItem < kPlayer.method_31548().method_5439(); iItem++) {
			final class_1799 kItemStack = kPlayer.method_31548().method_5438(iItem);
			final class_1792 kItem = kItemStack.method_7909(); 
			
			if (!(kItem instanceof BingoCardItem)) continue;
			BingoUtilities.LogDebug("bingo-card-found");
			return true;
		}
		return false;
	}
	
	// Saves the players inventory to a list that gets saved
	public static boolean StorePlayerInventory(MinecraftServer kServer, class_3222 kPlayer) {
		// Namespace and path of one registry entry, read once so each slot can be compared against
		// both parts below.
		final String AIR_ID = class_7923.field_41178.method_10221(class_1802.field_8162).method_12836();
		final String AIR_PATH = class_7923.field_41178.method_10221(class_1802.field_8162).method_12832();
		
		// Get server and player data
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// The flag and game checks come before the level guards; every early return gives false
		// and changes nothing.
		class_1937 kLevel = kPlayer.method_37908();
		
		// Return if the player is already transferring items to an inventory
		if (kPlayerData.bStoringItems) return false;
		
		// Return if the game has already started
		if (kServerData.bGameStarted) return false;
		
		// The flag is set only after all guards pass, so a rejected call never leaves
		// bStoringItems set.
		if (kLevel == null) { return false; }
		if (kLevel.field_9236) { return false; }
		
		// Mark the player as storing items
		kPlayerData.bStoringItems = true;
				
		// Copy the inventory over to the stored list.
		for (int iItem = 0; iItem < kPlayer.method_31548().method_5439(); iItem++)
		{
			final class_1799 kItemStack = kPlayer.method_31548().method_5438(iItem);
			// Bingo cards are skipped and stay in the inventory, so a player keeps the card while
			// other items are stored.
			final class_1792 kItem = kItemStack.method_7909(); 
			
			// If the item is a bingo card, don't add it.
			if (kItem instanceof BingoCardItem) {
				BingoUtilities.LogDebug("bingo-card-found");
				continue;
			}
			
			// The item is identified by registry namespace and path so ReturnPlayerInventory can
			// look it up again later.
			final BingoStoredItemStack kStoredItem = new BingoStoredItemStack();
			kStoredItem.szItemID   = class_7923.field_41178.method_10221(kItem).method_12836();
			kStoredItem.szItemPath = class_7923.field_41178.method_10221(kItem).method_12832();

			// Ignore storing the value for Air
			if (kStoredItem.szItemID.equals(AIR_ID) && kStoredItem.szItemPath.equals(AIR_PATH)) continue;
			
			BingoUtilities.LogDebug("item-stored: " + kStoredItem.szItemID);
			
			// Count, tag, damage and the damageable flag are stored so the stack can be rebuilt
			// the same way on return.
			kStoredItem.iStackSize = kItemStack.method_7947();
			kStoredItem.kNBT       = kItemStack.method_7969();
			kStoredItem.iDamage    = kItemStack.method_7919();
			kStoredItem.bDamagable = kItemStack.method_7963();

			// Add the item to the stored list
			kPlayerData.vkPlayerInventory.add(kStoredItem);
        			
			// Remove the stack from the inventory
			kPlayer.method_31548().method_7378(kItemStack);
		}
			
        // Storing has finished
		kPlayerData.bStoringItems = false;
		
		// Stored items are appended to the existing list without clearing it, so leftovers from an
		// earlier return stay in it; this loop logs the full list.
		for (BingoStoredItemStack kStoredItem : kPlayerData.vkPlayerInventory) {
			BingoUtilities.LogDebug("stored-item: " + kStoredItem.szItemID);
		}
		
		// Return true once storing has finished
		return !kPlayerData.bStoringItems;
	}
	
	// Restores the list of items back to the players inventory
	public static int ReturnPlayerInventory(MinecraftServer kServer, class_3222 kPlayer) {		
		// Get server and player data
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData  kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		// iItemCount stays 0 only on paths that return an error code instead.
		int iItemCount = 0;
		
		class_1937 kLevel = kPlayer.method_37908();
		// The checks run in a fixed order and each returns its own negative code, so the first
		// failing check decides the result.
		if (kLevel == null)
			return RETURN_ITEMS_LEVEL_FAILED;
		
		if (kLevel.field_9236)
			return RETURN_ITEMS_CLIENT_ERROR;
		
		// Return if the player is already transferring items from an inventory
		if (kPlayerData.bStoringItems)       return RETURN_ITEMS_SYSTEM_BUSY;
		
		// Return if the game has already started
		if (kServerData.bGameStarted)      return RETURN_ITEMS_GAME_STARTED;
		
		BingoUtilities.LogDebug("returning-items...");

        // Create a storage for items that can't be loaded onto the player
		// (inventory is full or the item does not exist anymore)
		List<BingoStoredItemStack> vkLostAndFound = new ArrayList<BingoStoredItemStack>();	
		// The result is the number of stored entries before restoring starts, not the number
		// placed; with 5 stored and 2 not fitting it still returns 5.
		iItemCount = kPlayerData.vkPlayerInventory.size();		
		for (BingoStoredItemStack kStoredItem : kPlayerData.vkPlayerInventory) {
			BingoUtilities.LogDebug("item: " + kStoredItem.szItemID);
			
			// A pair no longer in the registry goes to vkLostAndFound unchanged, so it can be
			// tried again on a later call.
			class_2960 kItemID = new class_2960(kStoredItem.szItemID, kStoredItem.szItemPath);
			if (!class_7923.field_41178.method_10250(kItemID)) {
				vkLostAndFound.add(kStoredItem);
				continue;
			}

			class_1792 kItem =  class_7923.field_41178.method_10223(kItemID);
			if (kItem == null) continue;			
			BingoUtilities.LogDebug("item-created");

			// Re-create the item stack
			class_1799 kItemStack = new class_1799(kItem, kStoredItem.iStackSize);
			
			// A null tag is skipped, and damage is applied only when the stored flag says the item
			// was damageable.
			if (kStoredItem.kNBT != null) kItemStack.method_7980(kStoredItem.kNBT);
			if (kStoredItem.bDamagable) kItemStack.method_7974(kStoredItem.iDamage);
			
			// Inventory is full, add to lost and found list of items
			if (!kPlayer.method_31548().method_7394(kItemStack)) {
				vkLostAndFound.add(kStoredItem);
				BingoUtilities.LogDebug("inventory-full");
				continue;
			}
			
			BingoUtilities.LogDebug("item-returned");
		}
		
        // Return any items if they couldn't fit on the inventory, into the list
		kPlayerData.vkPlayerInventory = vkLostAndFound;
		
		// vkPlayerInventory now holds only the leftovers; in the example above a later call would
		// try the 2 remaining stacks.
		return iItemCount;
	}
	
	public static boolean ValidModID(String szModID) {
		// An empty string returns false before the regex runs, and a null argument throws
		// NullPointerException at isEmpty.
		if (szModID.isEmpty()) return false;
	    return szModID.matches(VALID_MODID_REGEX);
	}   

	public static void UpdateAllPlayerData(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		
		// One status object and the same config are built once and sent to every listed player.
		BingoPacketDataGame kGameData = new BingoPacketDataGame();
		
		BingoGameConfig  kGameConfig  = kServerData.kGameConfig;
		kGameData.bGameStarted = kServerData.bGameStarted;
		kGameData.bGameEnded   = kServerData.bGameEnded;
    	
		for (class_3222 kGamePlayer : GetServerPlayerList(kServer))
    	{
			BingoServerSavedData.GetPlayerSavedData(kGamePlayer);
			
			// Send the game status and the game settings to the currently logged in client
	        BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_GAME_SETTINGS_TO_PLAYER, kGamePlayer, BingoPacketUpdateGameSettingsToPlayer.Encode(kGameConfig));
	        // Settings go before status for each player, and nothing is sent when the server list
	        // is empty.
	        BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_GAME_STATUS_TO_PLAYER, kGamePlayer, BingoPacketUpdateGameStatusToPlayer.Encode(kGameData));
    	}		
	}


}
