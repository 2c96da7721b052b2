/*
 * Gives server-side code one static entry point to a single shared BingoGame and to the saved
 * server and player data. Game logic calls are passed to m_kBingoGame. Config values and the
 * started and ended flags are read and written in BingoServerSavedData, and each player's team,
 * card and stored items live in BingoClientSavedData. Players are reached through chat components
 * and BingoNetwork packets. Most player-facing methods return early when the player's level is
 * null or its f_46443_ flag is set. A start runs InitAdvancements, then CheckStartGame,
 * StartGameError, the start sound, BingoGame.StartGame and StartGameSuccess, and ends by
 * broadcasting settings and status through UpdateAllPlayerData.
 */
package com.allatix.bingo.data;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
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
import com.allatix.bingo.common.network.toclient.BingoPacketOpenWinnersScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketPlayAudioToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateClientDataToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameSettingsToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameStatusToPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state of its own besides DEBUG_MODE and m_kBingoGame; all other state is looked up from
 * saved data on each call, so values read here are always the current saved ones.
 */
public class BingoCommonProxy {
	/**
	 * Accepts runs of letters and digits joined by single '_', '-' or '.' characters. For example
	 * "my_mod.core" matches, while "my__mod", "-mod" and "mod." fail because each separator must
	 * sit between two alphanumeric runs.
	 */
	public static final String VALID_MODID_REGEX = "^[a-zA-Z0-9]+([\\_\\-\\.][a-zA-Z0-9]+)*$";

	/**
	 * Sound IDs carried by BingoPacketPlayAudioToPlayer; each Play*ToPlayer method below sends
	 * exactly one of them.
	 */
	public static final int OPEN_CARD_SOUND 	= 1;
	public static final int START_GAME_SOUND 	= 2;
	public static final int GAME_WON_SOUND  	= 3;
	public static final int PLAYER_ADDED_SOUND 	= 4;
	public static final int GAME_CANCELLED_SOUND = 5;
	public static final int PLAYER_QUIT_SOUND = 6;

	/**
	 * Written only by ToggleDebugMode and EnableDebugMode.
	 */
	private static boolean DEBUG_MODE = false;

	/**
	 * One game shared by every server and player passed to these methods; Init swaps in a fresh
	 * BingoGame, so all state held by the previous instance is dropped.
	 */
	protected static BingoGame m_kBingoGame = new BingoGame();


	/**
	 * Failure codes of ReturnPlayerInventory. All are negative so callers can tell them apart from
	 * its non-negative item count.
	 */
	public static final int RETURN_ITEMS_CLIENT_ERROR 	= -206;
	public static final int RETURN_ITEMS_SYSTEM_BUSY 	= -178;
	public static final int RETURN_ITEMS_GAME_STARTED 	= -87;
	public static final int RETURN_ITEMS_LEVEL_FAILED 	= -31;


	//---
	private BingoCommonProxy() {
	}


	public static void Init() {
		// Replaces the field initialiser's game as well, so calling Init twice starts from an
		// empty game each time.
		m_kBingoGame = new BingoGame();
	}


	//---
	public static void GiveBingoCardToPlayer(Player kPlayer) {
		// Puts a single new card stack in through m_150109_().m_36054_; the boolean result of that
		// call is not looked at here.
		kPlayer.m_150109_().m_36054_(
			new ItemStack(BingoItems.BINGO_CARD_ITEM.get(), 1)
			);
	}


	//---
	public static void HandleAdvancementTrigger(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kAdvancement) {
		// Forwards to the shared game, which decides whether the advancement marks a square.
		m_kBingoGame.HandleAdvancementTrigger(kServer, kPlayer, kAdvancement);
	}


	//---
	public static void UpdateAllBingoCardSquares(MinecraftServer kServer, ServerPlayer kPlayer) {
		m_kBingoGame.UpdateAllBingoCardSquares(kServer, kPlayer);
	}


	protected static void UpdateAdvancementSquare(MinecraftServer kServer, ServerPlayer kPlayer, Advancement kMinecraftAdvancement) {
		m_kBingoGame.UpdateAdvancementSquare(kServer, kPlayer, kMinecraftAdvancement);
	}


	//---
	public static void UpdatePlayerGame(MinecraftServer kServer, ServerPlayer kPlayer) {
		m_kBingoGame.UpdatePlayerGame(kServer, kPlayer);
	}


	//---
	//Check all advancements for all connected players and update game
	public static void UpdateGameAllPlayers(MinecraftServer kServer) {
		m_kBingoGame.UpdateGameAllPlayers(kServer);
	}


	//---
	public static void UpdateBingoWinners(MinecraftServer kServer) {
		m_kBingoGame.UpdateGameWinners(kServer);
	}


	//---
	public static void OpenBingoCardScreen(MinecraftServer kServer, ServerPlayer kPlayer) {
		// Nothing is sent when no game is started. During a game the board must be non-null and
		// pass Validate before the screen opens; otherwise the failing check is logged and the
		// player gets the invalid-board message.
		BingoCard kBingoBoard = GetBingoBoard(kPlayer); 

		if (GetGameStarted(kServer)) { 
			if ((kBingoBoard != null) && kBingoBoard.Validate(kServer, kPlayer)) {
				OpenPlayerBingoBoard(kBingoBoard, kPlayer);
			} else {
				if (kBingoBoard == null) BingoUtilities.LogDebug("null-board");
				else                     BingoUtilities.LogDebug("invalid-settings");

				SendPlayerInvalidBoard(kServer, kPlayer);
			}
		}
	}


	//---
	public static void UpdatePlayerBingoBoard(BingoCard kBingoBoard, ServerPlayer kPlayer) {
		// The packet carries the player's display string from m_5446_() together with the board.
		BingoNetwork.SendToPlayer(
			new BingoPacketCopyBoardToPlayer(kPlayer.m_5446_().getString(), kBingoBoard), 
			kPlayer
			);
	}


	//---
	public static void OpenPlayerBingoBoard(BingoCard kBingoBoard, ServerPlayer kPlayer) {
		BingoNetwork.SendToPlayer(
			new BingoPacketOpenCardScreenToPlayer(kBingoBoard), 
			kPlayer
			);
	}


	//---
	public static List<String> GetSessionPlayers(MinecraftServer kServer) {
		// Builds the names from the same list as GetGamePlayerNames, so both methods return equal
		// lists for the same server state.
		List<String> vkSessionPlayers = new ArrayList<>();

		for (ServerPlayer kPlayer: m_kBingoGame.GetServerPlayerList(kServer)) {
			vkSessionPlayers.add(kPlayer.m_5446_().getString());
		}

		return vkSessionPlayers;
	}


	//---
	public static Map<String, Integer> GetBingoPlayerMap(MinecraftServer kServer) {
		// Returns the game's own map, keyed by player name with integer values; its size is used
		// as the player count in CheckStartGame.
		return m_kBingoGame.GetGamePlayerMap(kServer);
	}


	public static Map<String, Integer> GetWinnerCounts() {
		return m_kBingoGame.GetWinnerCounts();
	}


	public static Map<String, Integer> GetBingoWinners() {
		return m_kBingoGame.GetBingoWinners();
	}


	//---
	public static void SendGameWinnersToPlayer(ServerPlayer kPlayer) {
		// When neither team has won, the winner map is used instead. An empty map sends no line.
		boolean bTeamRedWins = TeamRedWins();
		boolean bTeamBlueWins = TeamBlueWins();

		//Single, tied, or MP Team
		if ((!bTeamRedWins) && (!bTeamBlueWins)) {
			// The winner names are copied into a list so they can be counted and indexed; the
			// order follows the map's key set.
			List<String> szBingoWinners = new ArrayList<String>(GetBingoWinners().keySet());

			//Send the winner(s)
			if (szBingoWinners.size() > 1) {
				for (String kWinner : szBingoWinners) {

					// Each name gets its own tied line. With winners "A" and "B" the player
					// receives two gold lines, GAME_WON_PLAYER " A " GAME_TIED and GAME_WON_PLAYER
					// " B " GAME_TIED.
					kPlayer.m_213846_(
						Component.m_237115_(BingoConstants.TextIDs.GAME_WON_PLAYER).
						m_7220_(Component.m_237113_(" " + kWinner + " ")).
						m_7220_(Component.m_237115_(BingoConstants.TextIDs.GAME_TIED)).
						m_130940_(ChatFormatting.GOLD)
						);
				}

			} else if (!szBingoWinners.isEmpty()) {
				// Exactly one winner, so the line ends with GAME_WON instead of GAME_TIED.
				kPlayer.m_213846_(
					Component.m_237115_(BingoConstants.TextIDs.GAME_WON_PLAYER).
					m_7220_(Component.m_237113_(" " + szBingoWinners.get(0) + " ").
						m_7220_(Component.m_237115_(BingoConstants.TextIDs.GAME_WON))
						).
					m_130940_(ChatFormatting.GOLD)
					);
			}

		} else if (bTeamRedWins) {
			// Red is tested before blue, so if both team flags were true only the red message is
			// sent.
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_WON_TEAM_RED).m_130940_(ChatFormatting.RED));
		} else if (bTeamBlueWins) {
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_WON_TEAM_BLUE).m_130940_(ChatFormatting.BLUE));
		} else {
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_TIED_TEAM).m_130940_(ChatFormatting.GOLD));
		}
	}


	//---
	public static void SendGamePlayersToPlayer(ServerPlayer kPlayer, MinecraftServer kServer){
		// Lists every player from the game's player list, coloured by saved team: 1 is red, 2 is
		// blue and any other value is white. An empty list sends GAME_PLAYERS_FAIL instead.
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;
		if (kLevel.f_46443_) return;

		List<ServerPlayer> kPlayers = m_kBingoGame.GetServerPlayerList(kServer);

		//Server side
		if (kPlayers.size() > 0) {
			for (ServerPlayer kActivePlayer : kPlayers) {
				BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kActivePlayer);

				if (kPlayerData.iTeamColor == 1) {
					kPlayer.m_213846_(Component.m_237113_(kActivePlayer.m_5446_().getString()).m_130940_(ChatFormatting.RED));
				} else if (kPlayerData.iTeamColor == 2) {
					kPlayer.m_213846_(Component.m_237113_(kActivePlayer.m_5446_().getString()).m_130940_(ChatFormatting.BLUE));
				} else {
					kPlayer.m_213846_(Component.m_237113_(kActivePlayer.m_5446_().getString()).m_130940_(ChatFormatting.WHITE));
				}
			}
		} else {
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_PLAYERS_FAIL).m_130940_(ChatFormatting.RED));
		}
	}


	//---
	public static List<String> GetGamePlayerNames(MinecraftServer kServer) {
		List<String> vszBingoPlayers = new ArrayList<String>();

		List<ServerPlayer> kPlayers = m_kBingoGame.GetServerPlayerList(kServer);
		for (ServerPlayer kPlayer : kPlayers) {
			vszBingoPlayers.add(kPlayer.m_5446_().getString());
		}

		return vszBingoPlayers;
	}

 
	//---
	public static List<BingoAdvancement> GetBingoAdvancementList() {
		return m_kBingoGame.GetBingoAdvancementList();
	}


	//---
	public static int AddBingoPlayer(MinecraftServer kServer, ServerPlayer kPlayer, ServerPlayer kCommandSender, int iTeamColor) {
		// The team colour is passed through unchanged; the returned int is the same code that
		// PrintPlayerAddedMessage interprets.
		return m_kBingoGame.AddBingoPlayer(kServer, kPlayer, kCommandSender, iTeamColor);
	}


	//---
	public static int AddBingoPlayer(MinecraftServer kServer, ServerPlayer kPlayer, ServerPlayer kCommandSender) {
		return m_kBingoGame.AddBingoPlayer(kServer, kPlayer, kCommandSender);
	}


	//---
	public static void ResetAdvancements() {
		m_kBingoGame.ResetAdvancements();
	}


	//---
	public static void LoadAdvancements(MinecraftServer kServer, long iRandomSeed, BingoGameConfig kGameConfig) {
		m_kBingoGame.LoadAdvancements(kServer, iRandomSeed, kGameConfig);
	}


	//---
	public static void InitAdvancements(MinecraftServer kServer, long iRandomSeed, BingoGameConfig kGameConfig) {
		m_kBingoGame.InitAdvancements(kServer, iRandomSeed, kGameConfig);
	}


	//---
	public static boolean VerifyAdvancements(boolean bIncludeRecipes) {
		return true;
	}


	//---
	public static boolean DebugAllowed(ServerPlayer kPlayer) throws CommandSyntaxException {
		// Permission depends only on the player's display string as checked by BingoUtilities.
		return BingoUtilities.ValidDeveloperPlayerName(kPlayer.m_5446_().getString());
	}


	//---
	public static void ToggleDebugMode() {
		DEBUG_MODE = !DEBUG_MODE;
	}


	public static void EnableDebugMode(boolean bEnable) {
		DEBUG_MODE = bEnable;
	}


	//---
	public static boolean DebugMode() {
		if (DEBUG_MODE) { 
		}

		return false;
	}


	//---
	public static BingoCard GetBingoBoard(ServerPlayer kPlayer) {
		// Returns the saved card object itself, not a copy. It may be null, which
		// OpenBingoCardScreen checks before use.
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.kBingoCard;
	}


	//---
	public static void SaveBingoBoard(MinecraftServer kServer, BingoCard kBingoBoard, ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		// Calls Copy on the card already in saved data instead of storing kBingoBoard, so the
		// saved object keeps its identity.
		kPlayerData.kBingoCard.Copy(kBingoBoard);
	}


	//---
	public static int CheckStartGame(ServerPlayer kPlayer, MinecraftServer kServer) {
		// Codes in order of checking: -65 when a game is running, 0 when no players are
		// registered, -172 when fewer than 25 advancements are loaded, otherwise the player count.
		// A running game reports -65 even with zero players. An ended game passes the first test,
		// because both started and not-ended must hold. Example: 3 players and 30 advancements
		// gives 3.
		int iPlayerCount = GetBingoPlayerMap(kServer).size();

		//Check if game started
		if (GetGameStarted(kServer) && (!GetGameEnded(kServer))) { 
			return -65;
		}

		//Check count
		if (iPlayerCount <= 0) {
			return 0;
		}

		//Check enough advancements are loaded
		if (GetAdvancementsLoadedCount() < 25) {
			return -172;
		}

		return iPlayerCount;
	}


	/**
	 * Positive codes are successes and return false. Zero and every negative code send one red
	 * message and return true; codes other than 0, -172 and -65, such as -1, get
	 * GAME_START_ERROR_UNKNOWN.
	 */
	public static boolean StartGameError(int iErrorCode, ServerPlayer kPlayer) {
		if (iErrorCode > 0) {
			return false;
		}

		if (iErrorCode == 0) {
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_START_ERROR_PLAYERS).m_130940_(ChatFormatting.RED));
		} else if (iErrorCode == -172) {
			int iAdvCount = GetAdvancementsLoadedCount();
			kPlayer.m_213846_(
				Component.m_237115_(BingoConstants.TextIDs.GAME_START_ERROR_ADVANCEMENTS).
				m_7220_(Component.m_237113_(" " + iAdvCount)).m_130940_(ChatFormatting.RED)
				);	
		} else if (iErrorCode == -65) {  //Already started
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_START_ERROR_STARTED).m_130940_(ChatFormatting.RED));
		} else {
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_START_ERROR_UNKNOWN).m_130940_(ChatFormatting.RED));
		}

		return true;
	}


	//---
	public static int RestartGame(ServerPlayer kPlayer, MinecraftServer kServer) {
		// Reset comes first so the start attempt sees cleared started and ended flags; both calls
		// apply the same level checks.
		ResetGame(kPlayer, kServer);
		return AttemptStartGame(kPlayer, kServer);
	}


	//---
	public static int AttemptStartGame(ServerPlayer kPlayer, MinecraftServer kServer) {
		// Returns -1 for every failure; the detailed reason reaches the player as chat through
		// StartGameError. GameStarting blocks a second start while one is in progress.
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return -1;

		if (kLevel.f_46443_) {
			return -1;  
		} else {
			if (m_kBingoGame.GameStarting()) { //Double click not allowed
				return -1;
			}

			BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
			// Advancements are built from the saved seed and config before CheckStartGame, so its
			// 25-advancement test counts the pool for the current settings.
			InitAdvancements(kServer, kServerData.kGameConfig.iRandomSeed, kServerData.kGameConfig);

			int iPlayerCount = CheckStartGame(kPlayer, kServer);

			//Error?
			if (StartGameError(iPlayerCount, kPlayer)) {
				return -1;
			}

			//Start sound
			PlayBingoStartSoundToAll(kServer);

			//Start
			iPlayerCount = m_kBingoGame.StartGame(kServer);

			//Error?
			if (StartGameError(iPlayerCount, kPlayer)) {
				return -1;
			}

			//Started
			StartGameSuccess(kPlayer, kServer);

			return iPlayerCount;
		}
	}


	//---
	public static void StartGameSuccess(ServerPlayer kPlayer, MinecraftServer kServer) {
		// Only the player who started the game gets the client data packet and the two chat lines;
		// every player in the list is updated afterwards through UpdateAllPlayerData.
		List<ServerPlayer> vkPlayers = GetGamePlayerList(kServer);
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

		//Sync with client
		BingoNetwork.SendToPlayer(
			new BingoPacketUpdateClientDataToPlayer(kPlayerData.iTeamColor, kServerData.bGameStarted, kServerData.bGameEnded, kServerData.kGameConfig), 
			kPlayer
			);

		kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_STARTED_TRUE));
		// Reports the size of the game player list, which can differ from the count StartGame
		// returned.
		kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_PLAYERS).m_7220_(Component.m_237113_(" " + vkPlayers.size())));

		//Update all VOs
		UpdateAllPlayerData(kServer);
	}


	//---
	public static void EndGame(ServerPlayer kPlayer, MinecraftServer kServer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) {
			return;	
		} else {
			// The game is ended before the broadcast so clients receive the new ended flag.
			m_kBingoGame.EndGame(kServer);

			//Update all VOs
			UpdateAllPlayerData(kServer);
		}
	}


	//---
	public static void LeaveTeam(ServerPlayer kPlayer, MinecraftServer kServer) {
		// During a started game the player gets PLAYER_QUIT_FAIL and nothing changes. A player
		// with team 0 returns silently. Otherwise the team is cleared, all players are told and
		// hear the cancelled sound, and only the leaving player is sent fresh client data.
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) {
			return;
		} else {
			BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
			BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);

			if (kServerData.bGameStarted) {
				kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.PLAYER_QUIT_FAIL).m_130940_(ChatFormatting.RED));
			}

			//正在进行游戏？？游戏已开始，禁止退出
			if (kServerData.bGameStarted) { //If game in progress
				return;	
			}

			//不在任何组别？
			if (kPlayerData.iTeamColor == 0) {
				return;	
			}

			// The old colour is kept before clearing because PrintPlayerQuitMessage needs it to
			// name the team that was left.
			int iTeamColor = kPlayerData.iTeamColor;
			kPlayerData.iTeamColor = 0;

			PrintPlayerQuitMessage(kServer, kPlayer, iTeamColor);

			//Make sounds
			PlayBingoCancelledSoundToAll(kServer);

			//Update player
			BingoNetwork.SendToPlayer(
				new BingoPacketUpdateClientDataToPlayer(kPlayerData.iTeamColor, kServerData.bGameStarted, kServerData.bGameEnded, kServerData.kGameConfig), 
				kPlayer
				);
		}
	}


	//---
	public void ResetPlayerGame(MinecraftServer kServer, ServerPlayer kPlayer) {
		// Resets one player's saved game state against the current server config, the same call
		// SetGameSettings makes for every listed player.
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

		kPlayerData.ResetGame(kServerData.kGameConfig);
	}


	//---
	public static void ResetGame(ServerPlayer kPlayer, MinecraftServer kServer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) {
			return;	
		} else {
			BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

			// The cancelled sound is sent only when a game was started, and before ResetGame
			// clears that flag.
			if (kServerData.bGameStarted) {
				//Make sounds
				PlayBingoCancelledSoundToAll(kServer);
			}

			//Reset
			m_kBingoGame.ResetGame(kServer);

			//Notify
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.GAME_RESET));

			//Update all VOs
			UpdateAllPlayerData(kServer);
		}
	}


	//---
	public static void SetGameType(MinecraftServer kServer, int iGameType) {
		// These setters write the config directly with no range check and no packet; clients learn
		// of the change only when UpdateAllPlayerData or a later sync sends the config.
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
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


	//---
	public static void SaveDebugBingoSquare(MinecraftServer kServer, ServerPlayer kPlayer, int iCol, int iRow, boolean bDone) {
		// Marks one square of the player's saved card directly, without passing through the shared
		// game.
		Level kLevel = kPlayer.m_9236_();

		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		kPlayerData.kBingoCard.SetSquareCompleted(iCol, iRow, bDone);
	}


	//---
	public static void HandlePlayerEndGame(MinecraftServer kServer, ServerPlayer kPlayer) {
		//Win message
		SendGameWinnersToPlayer(kPlayer);

		//Win sound
		PlayBingoWonSoundToPlayer(kPlayer);

		//Win screen
		ShowWinnerScreenToPlayer(kServer, kPlayer);
	}


	//---
	public static void TestWinners(MinecraftServer kServer) {
		// Winners are recomputed first so the screens sent to each game player show current
		// results.
		UpdateBingoWinners(kServer);

		for (ServerPlayer kPlayer : GetGamePlayerList(kServer)) {
			ShowWinnerScreenToPlayer(kServer, kPlayer);
		}
	}


	//---
	public static void PlayBingoWonSoundToAll(MinecraftServer kServer) {
		// Each Play*ToAll loop leaves the level checks to the per-player method, so players whose
		// level is null or flagged are skipped one by one.
		for (ServerPlayer kPlayer: GetServerPlayerList(kServer)) {
			PlayBingoWonSoundToPlayer(kPlayer);
		}
	}


	//---
	public static void PlayBingoWonSoundToPlayer(ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoNetwork.SendToPlayer(
			new BingoPacketPlayAudioToPlayer(GAME_WON_SOUND), 
			kPlayer
			);
	}


	//---
	public static void PlayBingoStartSoundToAll(MinecraftServer kServer) {
		for (ServerPlayer kPlayer: GetServerPlayerList(kServer)) {
			PlayBingoStartSoundToPlayer(kPlayer);
		}
	}


	//---
	public static void PlayBingoStartSoundToPlayer(ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoNetwork.SendToPlayer(
			new BingoPacketPlayAudioToPlayer(START_GAME_SOUND), 
			kPlayer
			);
	}


	//---
	public static void PlayBingoCancelledSoundToAll(MinecraftServer kServer) {
		for (ServerPlayer kPlayer: GetServerPlayerList(kServer)) {
			PlayBingoCancelledSoundToPlayer(kPlayer);
		}
	}


	//---
	public static void PlayBingoCancelledSoundToPlayer(ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoNetwork.SendToPlayer(
			new BingoPacketPlayAudioToPlayer(GAME_CANCELLED_SOUND), 
			kPlayer
			);
	}


	//---
	public static void PlayAddPlayerSoundToAll(MinecraftServer kServer) {
		for (ServerPlayer kPlayer: GetServerPlayerList(kServer)) {
			PlayAddPlayerSoundToPlayer(kPlayer);
		}
	}


	//---
	public static void PlayAddPlayerSoundToPlayer(ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoNetwork.SendToPlayer(
			new BingoPacketPlayAudioToPlayer(PLAYER_ADDED_SOUND), 
			kPlayer
			);
	}


	//---
	public static void PlayPlayerQuitSound(MinecraftServer kServer) {
		for (ServerPlayer kPlayer: GetServerPlayerList(kServer)) {
			PlayPlayerQuitSoundToPlayer(kPlayer);
		}
	}


	//---
	public static void PlayPlayerQuitSoundToPlayer(ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoNetwork.SendToPlayer(
			new BingoPacketPlayAudioToPlayer(PLAYER_QUIT_SOUND), 
			kPlayer
			);
	}


	//---
	public static void PlayOpenCardSoundToPlayer(ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		BingoNetwork.SendToPlayer(
			new BingoPacketPlayAudioToPlayer(OPEN_CARD_SOUND), 
			kPlayer
			);
	}


	//---
	public static boolean GetPlayerEliminated(ServerPlayer kPlayer) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.bGameEliminated;
	}


	//---
	public static int GetGameType(MinecraftServer kServer) {
		// Config getters read the live saved config each call, so they reflect setters called
		// earlier on the same server.
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.iGameType;
	}


	//---
	public static int GetGameProgress(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.iGameProgress;
	}


	//---
	public static int GetGameCards(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.iGameCards;
	}


	//---
	public static boolean GetGameBusy(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.bGameBusy;
	}


	//---
	public static boolean GetGameStarted(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.bGameStarted;
	}


	//---
	public static boolean GetGameEnded(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.bGameEnded;
	}


	//---
	public static void SetGameStarted(MinecraftServer kServer, boolean bGameStarted) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.bGameStarted = bGameStarted;
	}


	//---
	public static void SetGameEnded(MinecraftServer kServer, boolean bGameEnded) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.bGameEnded = bGameEnded;
	}


	//---
	public static List<ServerPlayer> GetServerPlayerList(MinecraftServer kServer) {
		// GetServerPlayerList and GetGamePlayerList both return the shared game's list for this
		// server, so "all" and "game" broadcasts reach the same players.
		return m_kBingoGame.GetServerPlayerList(kServer);
	}


	//---
	public static List<ServerPlayer> GetGamePlayerList(MinecraftServer kServer) {
		return m_kBingoGame.GetServerPlayerList(kServer);
	}


	//---
	public static List<Component> GetDebugAdvancement(int iBingoID) {
		return m_kBingoGame.GetDebugAdvancement(iBingoID);
	}


	//---
	public static void SendPlayerEliminatedMessage(MinecraftServer kServer, ServerPlayer kPlayerEliminated) {
		// Sent to every game player, including the one eliminated.
		String szUserName = kPlayerEliminated.m_5446_().getString();

		for (ServerPlayer kPlayer : GetGamePlayerList(kServer)) {
			kPlayer.m_213846_(Component.m_237113_(szUserName + " ").m_7220_(Component.m_237115_(BingoConstants.TextIDs.PLAYER_ELIMINATED)));
		}
	}


	//---
	public static void SendPlayerJoinedMessage(MinecraftServer kServer, ServerPlayer kPlayerJoined) {
		String szUserName = kPlayerJoined.m_5446_().getString();

		for (ServerPlayer kPlayer : GetGamePlayerList(kServer)) {
			kPlayer.m_213846_(Component.m_237113_(szUserName + " ").m_7220_(Component.m_237115_(BingoConstants.TextIDs.PLAYER_RESUMED)));
		}
	}


	//---
	public static void SendPlayerInvalidBoard(MinecraftServer kServer, ServerPlayer kPlayer) {
		// Only the affected player receives this, with their own name prefixed.
		String szUserName = kPlayer.m_5446_().getString();
		kPlayer.m_213846_(Component.m_237113_(szUserName + " ").m_7220_(Component.m_237115_(BingoConstants.TextIDs.PLAYER_INVALID)));
	}


	//---
	public static int GetTeamColor(ServerPlayer kPlayer) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.iTeamColor;
	}


	//---
	public static void SetTeamColor(ServerPlayer kPlayer, int iTeamColor) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		kPlayerData.iTeamColor = iTeamColor;
	}


	//---
	public static boolean TeamRedWins() {
		return m_kBingoGame.TeamRedWins();
	}


	//---
	public static boolean TeamBlueWins() {
		return m_kBingoGame.TeamBlueWins();
	}


	//---
	public static int GetAdvancementsLoadedCount() {
		return m_kBingoGame.GetBingoAdvancementCount();
	}


	//---
	public static void SetGameSettings(MinecraftServer kServer, BingoGameConfig kGameSettings) {
		//Server
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		// Every time settings are applied, a fresh random seed is made, so the next
		// InitAdvancements call in AttemptStartGame builds a new pool.
		kServerData.kGameConfig.GenerateRandomSeed();

		kServerData.kGameConfig.bGenerateLoot = kGameSettings.bGenerateLoot;

		kServerData.kGameConfig.iGameType = kGameSettings.iGameType;
		kServerData.kGameConfig.iGameProgress = kGameSettings.iGameProgress;
		kServerData.kGameConfig.iGameCards = kGameSettings.iGameCards;

		//Advance details
		kServerData.kGameConfig.bUseVanillaRecipes = kGameSettings.bUseVanillaRecipes;
		kServerData.kGameConfig.bUseModdedRecipes = kGameSettings.bUseModdedRecipes;
		kServerData.kGameConfig.bUseCustomRecipes = kGameSettings.bUseCustomRecipes;

		// A mod ID is taken only when ValidModID accepts it and it differs from the current one.
		// For example "" fails validation, so the previous value stays.
		if (ValidModID(kGameSettings.szCustomRecipeMod)) {
			if (kServerData.kGameConfig.szCustomRecipeMod.compareTo(kGameSettings.szCustomRecipeMod) != 0) {
				kServerData.kGameConfig.szCustomRecipeMod = kGameSettings.szCustomRecipeMod;
			}
		}

		kServerData.kGameConfig.bUseVanillaAdvancements = kGameSettings.bUseVanillaAdvancements;
		kServerData.kGameConfig.bUseModdedAdvancements = kGameSettings.bUseModdedAdvancements;
		kServerData.kGameConfig.bUseCustomAdvancements = kGameSettings.bUseCustomAdvancements;

		if (ValidModID(kGameSettings.szCustomAdvancementMod)) {
			if (kServerData.kGameConfig.szCustomAdvancementMod.compareTo(kGameSettings.szCustomAdvancementMod) != 0) {
				kServerData.kGameConfig.szCustomAdvancementMod = kGameSettings.szCustomAdvancementMod;
			}
		}

		//Client
		for (ServerPlayer kPlayer : GetServerPlayerList(kServer)) {
			// Every listed player's saved game state is reset against the new config, so settings
			// take effect for players only together with a reset.
			BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
			kPlayerData.ResetGame(kServerData.kGameConfig);
		}
	}


	//---
	public static BingoGameConfig GetGameSettings(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig;
	}


	//---
	public static void SetUseVanillaRecipes(MinecraftServer kServer, boolean bUseRecipes) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaRecipes = bUseRecipes;
	}


	//---
	public static void SetUseModdedRecipes(MinecraftServer kServer, boolean bUseRecipes) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedRecipes = bUseRecipes;
	}


	//---
	public static void SetUseCustomRecipes(MinecraftServer kServer, boolean bUseRecipes) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomRecipes = bUseRecipes;
	}


	//---
	public static void SetCustomRecipesMod(MinecraftServer kServer, String szModID) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

		// Invalid IDs are ignored without any message, so callers cannot tell a rejected ID from
		// one that was stored.
		if (!ValidModID(szModID)) {
			return;
		}

		// An unchanged ID returns early; the end result is the same as assigning it again.
		if (kServerData.kGameConfig.szCustomRecipeMod.compareTo(szModID) == 0) {
			return;
		}

		kServerData.kGameConfig.szCustomRecipeMod = szModID;
	}


	//---
	public static boolean GetUseVanillaRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseVanillaRecipes;
	}


	//---
	public static boolean GetUseModdedRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseModdedRecipes;
	}


	//---
	public static boolean GetUseCustomRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseCustomRecipes;
	}


	//---
	public static String GetCustomRecipesMod(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.szCustomRecipeMod;
	}


	//---
	public static void SetUseVanillaAdvancements(MinecraftServer kServer, boolean bUseVanilla) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaAdvancements = bUseVanilla;
	}


	//---
	public static void SetUseModdedAdvancements(MinecraftServer kServer, boolean bUseModded) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedAdvancements = bUseModded;
	}


	//---
	public static void SetUseCustomAdvancements(MinecraftServer kServer, boolean bUseModded) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomAdvancements = bUseModded;
	}


	//---
	public static void SetCustomAdvancementsMod(MinecraftServer kServer, String szModID) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

		// Same rules as SetCustomRecipesMod: invalid or unchanged IDs leave the config as it is.
		if (!ValidModID(szModID)) {
			return;
		}

		if (kServerData.kGameConfig.szCustomAdvancementMod.compareTo(szModID) == 0) {
			return;
		}

		kServerData.kGameConfig.szCustomAdvancementMod = szModID;
	}


	//---
	public static boolean GetUseVanillaAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseVanillaAdvancements;
	}


	//---
	public static boolean GetUseModdedAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseModdedAdvancements;
	}


	//---
	public static boolean GetUseCustomAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bUseCustomAdvancements;
	}


	//---
	public static String GetCustomAdvancementsMod(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.szCustomAdvancementMod;
	}


	//---
	public static void GetSquareGiftTest(ServerPlayer kPlayer, MinecraftServer kServer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		List<ItemStack> vkRewards = new ArrayList<ItemStack>();

		BingoUtilities.LogDebug("Getting gift...");

		// Loot is chosen by BingoLoot for this player and server; each returned stack is passed to
		// the inventory in list order.
		vkRewards = BingoLoot.GetSquareRandomLoot(kPlayer, kServer);

		for (ItemStack kItems : vkRewards) {
			kPlayer.m_150109_().m_36054_(kItems);
		}

		BingoUtilities.LogDebug("Gift received.");
	}


	//---
	public static boolean GetLootGeneration(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		return kServerData.kGameConfig.bGenerateLoot;
	}


	//---
	public static void SetLootGeneration(MinecraftServer kServer, boolean bGenerateLoot) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bGenerateLoot = bGenerateLoot;
	}


	//---
	public static void ToggleLootGeneration(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bGenerateLoot = !kServerData.kGameConfig.bGenerateLoot;
	}


	//---
	public static void ToggleUseVanillaRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaRecipes = !kServerData.kGameConfig.bUseVanillaRecipes;
	}


	//---
	public static void ToggleUseModdedRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedRecipes = !kServerData.kGameConfig.bUseModdedRecipes;
	}


	//---
	public static void ToggleUseCustomRecipes(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomRecipes = !kServerData.kGameConfig.bUseCustomRecipes;
	}


	//---
	public static void ToggleUseVanillaAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseVanillaAdvancements = !kServerData.kGameConfig.bUseVanillaAdvancements;
	}


	//---
	public static void ToggleUseModdedAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseModdedAdvancements = !kServerData.kGameConfig.bUseModdedAdvancements;
	}


	//---
	public static void ToggleUseCustomAdvancements(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.kGameConfig.bUseCustomAdvancements = !kServerData.kGameConfig.bUseCustomAdvancements;
	}


	//---
	public static void ShowWinnerScreenToPlayer(MinecraftServer kServer, ServerPlayer kPlayer) {
		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) return;

		if (kLevel.f_46443_) return;

		// The packet bundles the game type with the current winners and winner counts, read at
		// send time.
		BingoNetwork.SendToPlayer(
			new BingoPacketOpenWinnersScreenToPlayer(GetGameType(kServer), GetBingoWinners(), GetWinnerCounts()), 
			kPlayer
			);
	}


	//---
	public static boolean GetValidSettings(ServerPlayer kPlayer) {
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		return kPlayerData.bValidSettings;
	}


	//---
	public static void UpdateGameAdvancementCount(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

		// Caches the shared game's advancement count in the config, so the number travels wherever
		// the config is sent.
		kServerData.kGameConfig.iAdvancementsLoadedCount = GetAdvancementsLoadedCount();
	}


	//---
	public static void SetPlayerBingoAdvancement(MinecraftServer kServer, ServerPlayer kPlayer, int iCol, int iRow, boolean bDone) {
		// Marks a square through the shared game rather than on saved data directly, unlike
		// SaveDebugBingoSquare.
		m_kBingoGame.SetPlayerBingoAdvancement(kServer, kPlayer, iCol, iRow, bDone);
	}


	//---
	public static void BingoPlayerFoundFailed(MinecraftServer kServer, ServerPlayer kPlayer) {
		m_kBingoGame.BingoPlayerFoundFailed(kServer, kPlayer);
	}


	//---
	public static String GetAdvancementMinecraftID(int iBingoID) {
		return m_kBingoGame.GetAdvancementMinecraftID(iBingoID);
	}


	//---
	public static void PrintPlayerQuitMessage(MinecraftServer kServer, ServerPlayer kPlayer, int iTeamColor) {
		// Colour 1 sends a red-team line and colour 2 a blue-team line to every listed player; any
		// other colour sends nothing.
		String szUserName = kPlayer.m_5446_().getString();

		for (ServerPlayer kPlayerToNotify : GetServerPlayerList(kServer)) {
			switch(iTeamColor) {
				case 1:
					kPlayerToNotify.m_213846_(
						Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).
						m_7220_(Component.m_237113_(" " + szUserName + " ").m_130940_(ChatFormatting.RED)).
						m_7220_(Component.m_237115_(BingoConstants.TextIDs.PLAYER_QUIT_PASS).m_130946_(" ").m_130940_(ChatFormatting.WHITE)).
						m_7220_(Component.m_237115_(BingoConstants.TextIDs.RED).m_130940_(ChatFormatting.RED)).
						m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.WHITE))
						); 
				break;
	
				case 2:
					kPlayerToNotify.m_213846_(
						Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).
						m_7220_(Component.m_237113_(" " + szUserName + " ").m_130940_(ChatFormatting.BLUE)).
						m_7220_(Component.m_237115_(BingoConstants.TextIDs.PLAYER_QUIT_PASS).m_130946_(" ").m_130940_(ChatFormatting.WHITE)).
						m_7220_(Component.m_237115_(BingoConstants.TextIDs.BLUE).m_130940_(ChatFormatting.BLUE)).
						m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.WHITE))
						);
				break;
	
				default:
					break;
			}
		}
	}


	//---
	public static void PrintPlayerAddedMessage(ServerPlayer kPlayer, String szUserName, int iPlayersAdded, int iTeamColor, int iErrorCode) {
		// Error codes are checked before the added count. -172 reports the size of the advancement
		// list, -65 a started game, -44503 a player already added and -1 missing data. Success
		// needs iPlayersAdded equal to 1. For example code 0 with 2 added falls through to
		// ADD_PLAYER_ERROR_UNKNOWN, and a success with a team colour other than 0, 1 or 2 sends
		// nothing.
		if (iErrorCode == -172) {  //Not validated? 
			int iAdvCount = GetBingoAdvancementList().size();
			kPlayer.m_213846_(
				Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_ERROR_ADVANCEMENTS).
				m_7220_(Component.m_237113_(" " + iAdvCount)).m_130940_(ChatFormatting.RED)
				);	

		} else if (iErrorCode == -65) { //Game started? 
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_ERROR_STARTED).m_130940_(ChatFormatting.RED));

		} else if (iErrorCode == -44503) {  //Already added? 
			kPlayer.m_213846_(
				Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).m_130940_(ChatFormatting.RED).
				m_7220_(Component.m_237113_(" " + szUserName + " ").m_130940_(ChatFormatting.RED)).
				m_7220_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_ERROR_ADDED).m_130940_(ChatFormatting.RED))
				);

		} else if (iErrorCode == -1) {  //Missing data
			kPlayer.m_213846_(
				Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).m_130940_(ChatFormatting.RED).
				m_7220_(Component.m_237113_(" " + szUserName + " ").m_130940_(ChatFormatting.RED)).
				m_7220_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_ERROR_MISSING)).m_130940_(ChatFormatting.RED)
				);

		} else if (iPlayersAdded == 1) { //Success
			if(iTeamColor == 0) {
				kPlayer.m_213846_(
					Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).
					m_7220_(Component.m_237113_(" " + szUserName + " ")).m_7220_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_SUCCESS_NEUTRAL)).m_130940_(ChatFormatting.WHITE)
					);

			} else if (iTeamColor == 1) {
				kPlayer.m_213846_(
					Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).
					m_7220_(Component.m_237113_(" " + szUserName + " ").m_130940_(ChatFormatting.RED)).
					m_7220_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_SUCCESS_TEAM).m_7220_(Component.m_237113_(" ")).m_130940_(ChatFormatting.WHITE)).
					m_7220_(Component.m_237115_(BingoConstants.TextIDs.RED).m_130940_(ChatFormatting.RED)).
					m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.WHITE))
					);

			} else if (iTeamColor == 2) {
				kPlayer.m_213846_(
					Component.m_237115_(BingoConstants.TextIDs.PLAYER_BEGIN).
					m_7220_(Component.m_237113_(" " + szUserName + " ").m_130940_(ChatFormatting.BLUE)).
					m_7220_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_SUCCESS_TEAM).m_7220_(Component.m_237113_(" ")).m_130940_(ChatFormatting.WHITE)).
					m_7220_(Component.m_237115_(BingoConstants.TextIDs.BLUE).m_130940_(ChatFormatting.BLUE)).
					m_7220_(Component.m_237113_(".").m_130940_(ChatFormatting.WHITE))
					);
			}
		} else {
			kPlayer.m_213846_(Component.m_237115_(BingoConstants.TextIDs.ADD_PLAYER_ERROR_UNKNOWN).m_130940_(ChatFormatting.RED));
		}
	}


	//---
	public static boolean PlayerHasBingoCard(ServerPlayer kPlayer) {
		// Walks slots by index and stops at the first stack whose item is a BingoCardItem.
		for (int iItem = 0; iItem < kPlayer.m_150109_().m_6643_(); ++iItem) {
			ItemStack kItemStack = kPlayer.m_150109_().m_8020_(iItem);
			Item kItem = kItemStack.m_41720_();

			if (kItem instanceof BingoCardItem) {
				BingoUtilities.LogDebug("bingo-card-found");
				return true;
			}
		} 

		return false;
	}


	//---
	public static boolean StorePlayerInventory(MinecraftServer kServer, ServerPlayer kPlayer) {
		// The air item's namespace and path are read once so empty slots can be recognised inside
		// the loop.
		String AIR_ID = ForgeRegistries.ITEMS.getKey(Items.f_41852_).m_135827_();
		String AIR_PATH = ForgeRegistries.ITEMS.getKey(Items.f_41852_).m_135815_();
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		Level kLevel = kPlayer.m_9236_();

		//Has storing items?
		if (kPlayerData.bStoringItems) {
			return false;
		}

		//is game started?
		if (kServerData.bGameStarted) {
			return false;
		}

		//vaild level?
		if (kLevel == null) {
			return false;
		}

		//is client?
		if (kLevel.f_46443_) {
			return false;
		}

		// While this flag is set, a second store is refused and ReturnPlayerInventory answers
		// RETURN_ITEMS_SYSTEM_BUSY.
		kPlayerData.bStoringItems = true;

		for (int iItem = 0; iItem < kPlayer.m_150109_().m_6643_(); ++iItem) {
			//Get item
			ItemStack kItemStack = kPlayer.m_150109_().m_8020_(iItem);

			//Bingo card?
			Item kItem = kItemStack.m_41720_();
			// Bingo cards stay in the inventory so the player keeps their card.
			if (kItem instanceof BingoCardItem) {
				BingoUtilities.LogDebug("bingo-card-found");
				continue;
			}

			//Create store object
			StoredItemStack kStoredItem = new StoredItemStack();

			//Register all items
			if (ForgeRegistries.ITEMS.containsValue(kItem)) {
				kStoredItem.szItemID = ForgeRegistries.ITEMS.getKey(kItem).m_135827_(); 
				kStoredItem.szItemPath = ForgeRegistries.ITEMS.getKey(kItem).m_135815_(); 

				//Skip empty slots
				if (kStoredItem.szItemID.equals(AIR_ID) && kStoredItem.szItemPath.equals(AIR_PATH)) {
					continue;
				}

				BingoUtilities.LogDebug("item-stored: " + kStoredItem.szItemID);

				kStoredItem.iStackSize = kItemStack.m_41613_();
				kStoredItem.kNBT = kItemStack.m_41783_();
				kStoredItem.iDamage = kItemStack.m_41773_();
				kStoredItem.bDamagable = kItemStack.m_41763_();

				// Entries are appended to the existing list, so items left over from an earlier
				// partial return are kept alongside the new ones.
				kPlayerData.vkPlayerInventory.add(kStoredItem);
				// The stack is removed only after its record is added, so each handled item ends
				// up in exactly one place.
				kPlayer.m_150109_().m_36057_(kItemStack);
			}
		}

		kPlayerData.bStoringItems = false;

		//Test
		for (StoredItemStack kStoredItem : kPlayerData.vkPlayerInventory) {
			BingoUtilities.LogDebug("stored-item: " + kStoredItem.szItemID);
		}


		// The flag was cleared just above, so this returns true whenever the loop is reached;
		// false comes only from the early guards.
		return !kPlayerData.bStoringItems;
	}


	//---
	//Items that cannot be returned are kept for later
	public static int ReturnPlayerInventory(MinecraftServer kServer, ServerPlayer kPlayer) {
		// Guard order is null level, flagged level, store in progress, then started game, each
		// with its own RETURN_ITEMS_* code.
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);
		int iItemCount = 0;

		Level kLevel = kPlayer.m_9236_();
		if (kLevel == null) {
			return RETURN_ITEMS_LEVEL_FAILED;
		}

		//is client?
		if (kLevel.f_46443_) {
			return RETURN_ITEMS_CLIENT_ERROR;
		}

		//storing items?
		if (kPlayerData.bStoringItems) {
			return RETURN_ITEMS_SYSTEM_BUSY;
		}

		//is game started?
		if (kServerData.bGameStarted) {
			return RETURN_ITEMS_GAME_STARTED;
		}

		BingoUtilities.LogDebug("returning-items...");

		List<StoredItemStack> vkLostAndFound = new ArrayList<StoredItemStack>();

		// The count is taken before any return is attempted, so it counts stored entries rather
		// than returned ones. With 5 stored and 2 not fitting, 5 is returned and 2 entries remain
		// saved.
		iItemCount = kPlayerData.vkPlayerInventory.size();

		//Filter unknown items
		for (StoredItemStack kStoredItem : kPlayerData.vkPlayerInventory) {

			BingoUtilities.LogDebug("item: " + kStoredItem.szItemID.toString());

			ResourceLocation kItemID = new ResourceLocation(kStoredItem.szItemID, kStoredItem.szItemPath);
			// Items whose ID is no longer registered are kept for a later attempt instead of being
			// rebuilt.
			if (!ForgeRegistries.ITEMS.containsKey(kItemID)) {
				vkLostAndFound.add(kStoredItem);
				continue;
			}

			Item kItem = ForgeRegistries.ITEMS.getValue(kItemID);
			if (kItem == null) {
				continue;
			}

			BingoUtilities.LogDebug("item-created");

			// The stack is rebuilt from ID and size, then the saved tag and, for damageable items,
			// the saved damage are applied.
			ItemStack kItemStack = new ItemStack(kItem, kStoredItem.iStackSize);

			if (kStoredItem.kNBT != null) {
				kItemStack.m_41751_(kStoredItem.kNBT);
			}

			if (kStoredItem.bDamagable) {
				kItemStack.m_41721_(kStoredItem.iDamage);
			}

			//Failed inventory add?
			if (!kPlayer.m_150109_().m_36054_(kItemStack)) {
				vkLostAndFound.add(kStoredItem);
				BingoUtilities.LogDebug("inventory-full");
				continue;
			}

			BingoUtilities.LogDebug("item-returned");
		}

		//Return what we can
		kPlayerData.vkPlayerInventory = vkLostAndFound;

		return iItemCount;
	}	


	//---
	public static boolean ValidModID(String szModID) {
		// An empty string is rejected before the regex runs.
		if (szModID.isEmpty()) {
			return false;
		}

		return szModID.matches(VALID_MODID_REGEX);
	}


	//---
	public static void UpdateAllPlayerData(MinecraftServer kServer) {
		// Each player gets two packets, settings with the player map and then started and ended
		// status; both are rebuilt from saved data on every iteration.
		for (ServerPlayer kGamePlayer : GetServerPlayerList(kServer)) {
			BingoNetwork.SendToPlayer(
				new BingoPacketUpdateGameSettingsToPlayer(GetBingoPlayerMap(kServer), GetGameSettings(kServer)), 
				kGamePlayer
				);

			BingoNetwork.SendToPlayer(
				new BingoPacketUpdateGameStatusToPlayer(GetGameStarted(kServer), GetGameEnded(kServer)), 
				kGamePlayer
				);
		}
	}
}
