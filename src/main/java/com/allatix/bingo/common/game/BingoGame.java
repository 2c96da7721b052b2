package com.allatix.bingo.common.game;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateClientDataToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoGameConfig;
import com.allatix.bingo.data.save.BingoServerSavedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_161;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2989;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BingoGame {
	/**
	 * StartGame and AddPlayerToTeam signal errors with these codes. PLAYER_COUNT_ERROR is 0
	 * because a successful start returns at least 1.
	 */
	public static final int 
			MAX_RETRIES = 5, RETRY_DELAY = 30, 
			MAX_ROWS = 5, MAX_COLS = 5, CENTER_SQUARE = 2,
			BINGO = 0, TWENTY = 1, BLACKOUT = 2,
			INDIVIDUAL = 0, TEAM = 1, GLOBAL = 2,
			TEAM_NEUTRAL = 0, TEAM_RED = 1, TEAM_BLUE = 2,
			MIN_ADVANCEMENT_COUNT = 25,
			MIN_ADVANCEMENT_COUNT_ERROR = -172,
			GAME_STARTED_ERROR = -65,
			PLAYER_COUNT_ERROR = 0,
			PLAYER_TEAM_ERROR = -44503,
			PLAYER_FOUND_ERROR = -1;
							
	// --- Game loading tables - store advancements/recipes based on the game settings
	protected Map<Integer,class_161> m_vkMinecraftAdvancements = new HashMap<Integer,class_161>();
	/**
	 * Both tables share keys: an ID maps to its entry here and to the matching advancement in
	 * m_vkMinecraftAdvancements.
	 */
	protected Map<Integer,BingoAdvancement> m_vkBingoAdvancements = new HashMap<Integer,BingoAdvancement>();
	
	
	// --- Winner(s) tables, refreshed while checking for winners
	//   Can hold:	
	//   * 1+ player(s), numerous players for a winning team, or just one player
	//   * Completed square counts
	protected Map<String,Integer> m_viBingoWinnerCounts = new HashMap<String,Integer>();				// <String: Player name, Int: Completed square count>
	/**
	 * In twenty mode this also holds the current leaders, not only winners.
	 */
	protected Map<String,Integer> m_viBingoWinnerTeams = new HashMap<String,Integer>();					// <String: Player name, Int: 0=Neutral,1=Red,2=Blue>
	protected Map<String,class_3222> m_vkBingoWinnerPlayers = new HashMap<String,class_3222>();	// <String: Player name, class_3222: Player>
	/**
	 * Kept between UpdateGameWinners calls, and copied into m_vkBingoWinnerPlayers only when every
	 * online player is eliminated.
	 */
	protected Map<String,class_3222> m_vkTwentyLeaders = new HashMap<String,class_3222>();		// Same as above, but for twenty leaders
	
	/**
	 * m_bGameStarting stops a second StartGame from running while one is in progress.
	 */
	protected boolean 	m_bAdvancementsLoaded = false,
						m_bGameStarting = false;

	
	public BingoGame(){}
	
	/**
	 * Returns the number of online players given cards (at least 1), PLAYER_COUNT_ERROR (0) with
	 * nobody online, MIN_ADVANCEMENT_COUNT_ERROR when fewer than 25 entries are loaded, or
	 * GAME_STARTED_ERROR while another start is running or the table is empty.
	 */
	public int StartGame(MinecraftServer kServer) { // Returns the player count, or an error code
		if (m_bGameStarting) {return GAME_STARTED_ERROR;}	// A start is already in progress
		m_bGameStarting = true;								// Lock the game start here
		boolean bTeamCards = BingoCommonProxy.GetGameCards(kServer) == TEAM; 	// Team Cards: TEAM
		boolean bGlobalCards = BingoCommonProxy.GetGameCards(kServer) == GLOBAL; // Global Cards: GLOBAL
		int iAdvancementCount = 0;
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		long iRandomSeed = kServerData.kGameConfig.iRandomSeed; //Settings for this game
		List<class_3222> vkActivePlayers = GetServerPlayerList(kServer); //Current players for updating
		// This reuses tables already loaded; a new seed only takes effect after ResetAdvancements.
		LoadAdvancements(kServer, iRandomSeed, kServerData.kGameConfig);
		
		// ------------------- Check advancement count minimum ------------------------
		if (m_bAdvancementsLoaded) {
			iAdvancementCount = m_vkBingoAdvancements.size();
		} else {
			iAdvancementCount = -1;
		}

		// 25 equals MAX_ROWS * MAX_COLS. An unloaded table counts as -1 and always fails this
		// check.
		if (iAdvancementCount >= MIN_ADVANCEMENT_COUNT) {
			kServerData.kGameConfig.iAdvancementsLoadedCount = iAdvancementCount; //Record advancements count
		} else { // Return advancement count error
			// Every return path clears m_bGameStarting, so a failed start doesn't block the next
			// one.
			m_bGameStarting = false;
			return MIN_ADVANCEMENT_COUNT_ERROR;
		}
		
		
		
		
		// ------------------- Check game count before starting ------------------------
		if (!vkActivePlayers.isEmpty()) {						// Game can't start with 0 players
			// ------------------- Clean out lists before starting ------------------------	
			m_viBingoWinnerTeams.clear();
			m_vkBingoWinnerPlayers.clear();
			m_viBingoWinnerCounts.clear();
			m_vkTwentyLeaders.clear();
			
			//Init player to initial settings in case game is stopped
			for (class_3222 kPlayer : vkActivePlayers) {
				BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
				kPlayerData.kGameConfig.iAdvancementsLoadedCount = iAdvancementCount;
				BingoCommonProxy.StorePlayerInventory(kServer, kPlayer);
				
				// Look for player's bingo card
				if (!BingoCommonProxy.PlayerHasBingoCard(kPlayer)) {
					BingoCommonProxy.GiveBingoCardToPlayer(kPlayer); //Add card to inventory
				}
				
				// Every criterion of each loaded advancement is revoked, so progress earned before
				// the start has to be earned again to mark a square.
				for (class_161 kAdvancement : m_vkMinecraftAdvancements.values()) {
	                for (String szCriteria : kAdvancement.method_682().keySet()) {
	                	kPlayer.method_14236().method_12883(kAdvancement, szCriteria);	//Revoke advancements so they can be earned again!
	                }
	            }
				kPlayer.method_14236().method_12890();

			} // n server players

			// ------------------ Team card games ----------------------------
			// Generate the shared cards from the seed first so they match for each game
			if (m_vkBingoAdvancements == null) {
				m_bGameStarting = false;
				return GAME_STARTED_ERROR;
			} else if (m_vkBingoAdvancements.isEmpty()) {
				m_bGameStarting = false;
				return GAME_STARTED_ERROR;
			}
			// One generator seeded from the game settings draws the global, red and blue boards
			// first, so those three come out the same for a seed whatever the player list.
			// Individual and no-team cards draw afterwards and depend on player order.
			Random kRandGen = new Random(iRandomSeed);
			BingoCard kGlobalBoard = new BingoCard(m_vkBingoAdvancements, kRandGen);
			BingoCard kRedBoard = new BingoCard(m_vkBingoAdvancements, kRandGen);
			BingoCard kBlueBoard = new BingoCard(m_vkBingoAdvancements, kRandGen);
			
			// Mark the game as started
			kServerData.bGameStarted = true;
			kServerData.bGameEnded = false; //Reset winner state
			
			//Setup player cards
			for (class_3222 kPlayer: vkActivePlayers) {	// Assign each player a card
				BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
				
			     kPlayerData.kBingoCard = new BingoCard(); //Clean slate
			        if (bGlobalCards) { //Server-wide: Copy card for all players
			        	kPlayerData.kBingoCard.Copy(kGlobalBoard);
			        } else { //Send unique cards for players
			        	if (bTeamCards) { //Sets teams apart by their colors
			        		if (kPlayerData.iTeamColor == TEAM_RED) {
			        			kPlayerData.kBingoCard.Copy(kRedBoard);
			        		} else if (kPlayerData.iTeamColor == TEAM_BLUE) {
			        			kPlayerData.kBingoCard.Copy(kBlueBoard);
			        		} else { //Give out no-team game cards
			        			// Neutral players in a team game each get their own card, drawn
			        			// from the same generator after the team boards.
			        			kPlayerData.kBingoCard.Copy(new BingoCard(m_vkBingoAdvancements, kRandGen));
			        		}
						} else { //Individual cards
							kPlayerData.kBingoCard.Copy(new BingoCard(m_vkBingoAdvancements, kRandGen));
						}
			        }
			}
			
			// Successful, pass along count for user feedback
			m_bGameStarting = false;
			return vkActivePlayers.size();
		} else { // Game is cancelled because zero players are in game
			m_bGameStarting = false;
			return PLAYER_COUNT_ERROR;
		} // end of start game

	} // end of Start Game()
	
	
	public boolean GameStarting() {return m_bGameStarting;}
	
	
	public boolean AdvancementsLoaded() {return m_bAdvancementsLoaded;}
	
	
	/**
	 * Reorders both tables with the same random indices and renumbers them 1..n, so a given seed
	 * and loaded set give the same IDs. Both tables must hold the same keys.
	 */
	public void ShuffleAdvancements(Random kRandGen) {
		List<class_161> kShuffledMinecraftList = new ArrayList<class_161>(m_vkMinecraftAdvancements.values());
		List<BingoAdvancement> kShuffledBingoList = new ArrayList<BingoAdvancement>(m_vkBingoAdvancements.values());
		Map<Integer,class_161> kShuffledMinecraftMap = new HashMap<Integer,class_161>();
		Map<Integer,BingoAdvancement> kShuffledBingoMap = new HashMap<Integer,BingoAdvancement>();
		
		// Swap positions of advancements existing in the array (no creating/destroying/breaking stuff)
		for (int iAdvancement=0; iAdvancement < m_vkBingoAdvancements.size(); iAdvancement++) {
			// Randomly assign new values across array
			BingoAdvancement kBingoSwap = kShuffledBingoList.get(iAdvancement);
			class_161 kMinecraftSwap = kShuffledMinecraftList.get(iAdvancement);
			// Position i can swap with any position, including itself and ones already visited.
			int iRandIndex = kRandGen.nextInt(0, m_vkBingoAdvancements.size());
			
			// Swap the bingo advancement with the one at the random index
			kShuffledBingoList.set(iAdvancement, kShuffledBingoList.get(iRandIndex));
			kShuffledBingoList.set(iRandIndex, kBingoSwap);

			// Swap the Minecraft advancements the same way to keep both lists aligned
			kShuffledMinecraftList.set(iAdvancement, kShuffledMinecraftList.get(iRandIndex));
			kShuffledMinecraftList.set(iRandIndex, kMinecraftSwap);
			
		}
		
		// Write the new arrays out into temporary hash maps so they can replace the old ones
		for (int iAdvancement=0; iAdvancement < kShuffledBingoList.size(); iAdvancement++) {
			BingoAdvancement kBingoAdvancement = kShuffledBingoList.get(iAdvancement);
			class_161 kMinecraftAdvancement = kShuffledMinecraftList.get(iAdvancement);
			// IDs come out contiguous from 1: with 30 loaded entries they run 1 to 30, and key 0
			// is never used.
			kBingoAdvancement.iBingoID = iAdvancement + 1; //Renumber by shuffled position
			kShuffledBingoMap.put(kBingoAdvancement.iBingoID, kBingoAdvancement);
			kShuffledMinecraftMap.put(kBingoAdvancement.iBingoID, kMinecraftAdvancement); //Update original advancement for looking up from minecraft's system
		}
		
		// Reassign maps for usage
		m_vkBingoAdvancements = kShuffledBingoMap;
		m_vkMinecraftAdvancements = kShuffledMinecraftMap;
	}

	public void ResetAdvancements() {
		m_bAdvancementsLoaded = false;
	}
	
	
	public int LoadAdvancements(MinecraftServer kServer, long iRandomSeed, BingoGameConfig kGameConfig) {
		if (!AdvancementsLoaded()) {
			return InitAdvancements(kServer, iRandomSeed, kGameConfig);
		}
		return GetBingoAdvancementCount();
	}
	
	
	/**
	 * Rebuilds both tables from the server's full set, filters them by the config switches,
	 * shuffles with iRandomSeed and returns the loaded count.
	 */
	public int InitAdvancements(MinecraftServer kServer, long iRandomSeed, BingoGameConfig kGameConfig) {
		// Stays false until the shuffle finishes, so AdvancementsLoaded reports false during a
		// rebuild.
		m_bAdvancementsLoaded = false;
		// ------------------ Declare variables ----------------------------
		String szID;
		Map<Integer, class_161> akAdvancementList = new HashMap<Integer, class_161>();
		Map<Integer, BingoAdvancement> akValidSquares = new HashMap<Integer, BingoAdvancement>();
		BingoAdvancement kBingoAdvancement;
		class_2989 kAdvancementManager;
		int iAdvIndex = 1;
		

		// ------------------ Retrieve Advancement List ----------------------------
		kAdvancementManager = kServer.method_3851();

		// ---------------- Search through saved list to search for recipes ---------------------------
		for (class_161 kAdvancement : kAdvancementManager.method_12893()) {
			szID = kAdvancement.method_688().toString(); // Get the advancement's namespaced ID
			// Skips any ID whose text after the first '/', after the last '/', or after ':' equals
			// "root" in any case. "minecraft:story/root" is skipped; "minecraft:story/mine_stone"
			// is kept.
			if ((szID.indexOf('/') >= 0 && szID.substring(szID.indexOf('/') + 1).equalsIgnoreCase("root")) || (szID.lastIndexOf('/') >= 0 && szID.substring(szID.lastIndexOf('/') + 1).equalsIgnoreCase("root")) || szID.substring(szID.indexOf(':') + 1).equalsIgnoreCase("root")) {	//Skip root entries in the advancements list
				continue;
			}
			kBingoAdvancement = BingoAdvancement.CreateBingoAdvancement(iAdvIndex, kAdvancement);
			// The first matching branch wins, so each entry is added once. iAdvIndex grows only on
			// a match, which keeps keys contiguous from 1 before the shuffle. Vanilla entries
			// split on the "minecraft:recipe" prefix, other entries on bRecipe.
			if (kGameConfig.bUseVanillaRecipes == true && szID.startsWith("minecraft:recipe")) {
				akAdvancementList.put(iAdvIndex, kAdvancement); // Use vector index to begin entering them in
				akValidSquares.put(iAdvIndex, kBingoAdvancement);
				iAdvIndex = iAdvIndex + 1;
			} else if (kGameConfig.bUseVanillaAdvancements == true && szID.startsWith("minecraft:") && !szID.startsWith("minecraft:recipe")) {
				akAdvancementList.put(iAdvIndex, kAdvancement); // Use vector index to begin entering them in
				akValidSquares.put(iAdvIndex, kBingoAdvancement);
				iAdvIndex = iAdvIndex + 1;
			} else if (kGameConfig.bUseModdedRecipes == true && !szID.startsWith("minecraft:") && kBingoAdvancement.bRecipe) {
				akAdvancementList.put(iAdvIndex, kAdvancement); // Use vector index to begin entering them in
				akValidSquares.put(iAdvIndex, kBingoAdvancement);
				iAdvIndex = iAdvIndex + 1;
			} else if (kGameConfig.bUseModdedAdvancements == true && !szID.startsWith("minecraft:") && !kBingoAdvancement.bRecipe) {
				akAdvancementList.put(iAdvIndex, kAdvancement); // Use vector index to begin entering them in
				akValidSquares.put(iAdvIndex, kBingoAdvancement);
				iAdvIndex = iAdvIndex + 1;
			} else if (kGameConfig.bUseCustomRecipes == true && szID.startsWith(kGameConfig.szCustomRecipeMod + ":") && kBingoAdvancement.bRecipe) {
				akAdvancementList.put(iAdvIndex, kAdvancement); // Use vector index to begin entering them in
				akValidSquares.put(iAdvIndex, kBingoAdvancement);
				iAdvIndex = iAdvIndex + 1;
			} else if (kGameConfig.bUseCustomAdvancements == true && szID.startsWith(kGameConfig.szCustomAdvancementMod + ":") && !kBingoAdvancement.bRecipe) {
				akAdvancementList.put(iAdvIndex, kAdvancement); // Use vector index to begin entering them in
				akValidSquares.put(iAdvIndex, kBingoAdvancement);
				iAdvIndex = iAdvIndex + 1;
			}
		} 

		m_vkMinecraftAdvancements = akAdvancementList;
		m_vkBingoAdvancements = akValidSquares;
		
		// ----------------- Randomize advancement list ---------------------------
		Random kRandGen = new Random(iRandomSeed); // Setup with seed passed from game settings
		ShuffleAdvancements(kRandGen);
		
		// -------------------- Cleanup and finish --------------------------------
		BingoUtilities.LogDebug("BINGO: The game has loaded " + m_vkBingoAdvancements.size() + " advancements.");
		m_bAdvancementsLoaded = true;
		
		return m_vkBingoAdvancements.size();
	} // end of InitAdvancements()
	
	
	public List<BingoAdvancement> GetBingoAdvancementList(){
		return new ArrayList<BingoAdvancement>(m_vkBingoAdvancements.values());
	}
	
	
	/**
	 * Returns 0 until loading completes, even if the tables already hold entries.
	 */
	public int GetBingoAdvancementCount() {
		if (!(m_bAdvancementsLoaded)) {
			return 0;
		}
		
		return m_vkBingoAdvancements.size();
	}
	

	/**
	 * Clears winners and game state but keeps the loaded advancement tables. The next start reuses
	 * the same IDs unless ResetAdvancements is called.
	 */
	public void ResetGame(MinecraftServer kServer) {
		// ---------------- Reset winner state and clear old game winners ----------------
		m_viBingoWinnerTeams.clear();
		m_vkBingoWinnerPlayers.clear();
		m_viBingoWinnerCounts.clear();
		m_vkTwentyLeaders.clear();
		
		// Mark game as not started
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.ResetGame();
		
		//Reset player's data individually
		for (class_3222 kPlayer: GetServerPlayerList(kServer)) {
			BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
			kPlayerData.ResetGame(kServerData.kGameConfig);
		}
	}
	
	
	/**
	 * Drops the card and puts the player back on TEAM_NEUTRAL (0). The player has no card until
	 * the next StartGame.
	 */
	public void ResetPlayer(class_3222 kPlayer) {
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		kPlayerData.kBingoCard = null;
        kPlayerData.iTeamColor = TEAM_NEUTRAL;
	}
	

	/**
	 * Only reads the table filled by UpdateGameWinners, so that must run first.
	 */
	public boolean CheckBingoWinners(MinecraftServer kServer) {
		// Winners have been found if the winner table is filled after checking boards
		return !(m_vkBingoWinnerPlayers.isEmpty());
	}
	
	
	public Map<String,Integer> GetWinnerCounts() {return m_viBingoWinnerCounts;}
	
	
	public Map<String,Integer> GetBingoWinners() {return m_viBingoWinnerTeams;}
	
	
	public List<String> GetPlayerNames(MinecraftServer kServer) {
		List<String> vszPlayerList = new ArrayList<String>();
		for (class_3222 kPlayer : GetServerPlayerList(kServer)) {
			vszPlayerList.add(kPlayer.method_5476().getString());
		}
		
		BingoUtilities.LogDebug("The game has loaded " + vszPlayerList.size() + " players.");
		return vszPlayerList;
	}
	
	
	/**
	 * Walks the five columns of one row. IDs are padded so 7, 42 and 123 each take four characters
	 * before the trailing space ("   7 ", "  42 ", " 123 ").
	 */
	public class_2561 GetDebugRow(BingoCard kBingoBoard, int iRow) {
		class_2561 kDebugRow = class_2561.method_43470("");
		String szBingoID = "";
		int iBingoID = -1;
		
		for (int i=0;i<MAX_COLS;i++) {
			iBingoID = kBingoBoard.GetSquareBingoID(i, iRow);
			// Negative IDs get two spaces, so -1 prints as "  -1 ".
			if (iBingoID < 0) {
				szBingoID = "  ";
			} else if (iBingoID < 10) {
				szBingoID = "   ";
			} else if (iBingoID < 100) {
				szBingoID = "  ";
			} else if (iBingoID < 1000) {
				szBingoID = " ";
			} else {
				szBingoID = "";
			}
			
			szBingoID = szBingoID + iBingoID + " ";
    		// Completed and open squares get different formats.
    		if (kBingoBoard.GetSquareCompleted(i, iRow) )
    		{
    			kDebugRow = kDebugRow.method_27661().method_10852(class_2561.method_43470(szBingoID).method_27692(class_124.field_1060));
    		}
    		else
    		{
    			kDebugRow = kDebugRow.method_27661().method_10852(class_2561.method_43470(szBingoID).method_27692(class_124.field_1061));
    		}
		}
		
		return kDebugRow;
	}

	
	public class_2561 GetDebugCol(BingoCard kBingoBoard, int iCol) {
		class_2561 kDebugCol = class_2561.method_43470("");
		
		for (int j=0;j<MAX_ROWS;j++) {
    		// Each ID is wrapped in one space on each side, with no padding.
    		String szBingoID = " " + kBingoBoard.GetSquareBingoID(iCol, j) + " ";
    		if (kBingoBoard.GetSquareCompleted(iCol, j) )
    		{
    			kDebugCol = kDebugCol.method_27661().method_10852(class_2561.method_43470(szBingoID).method_27692(class_124.field_1060));
    		}
    		else
    		{
    			kDebugCol = kDebugCol.method_27661().method_10852(class_2561.method_43470(szBingoID).method_27692(class_124.field_1061));
    		}
		}
		
		return kDebugCol;
	}

	
	public class_2561 GetDebugSquare(BingoCard kBingoBoard, int iCol, int iRow) {
		String szBingoID = " " + kBingoBoard.GetSquareBingoID(iCol, iRow) + " ";
		class_2561 kDebugSquare = class_2561.method_43470("");
		
		if (kBingoBoard.GetSquareCompleted(iCol, iRow) )
		{
			kDebugSquare = kDebugSquare.method_27661().method_10852(class_2561.method_43470(szBingoID).method_27692(class_124.field_1060));
		}
		else
		{
			kDebugSquare = kDebugSquare.method_27661().method_10852(class_2561.method_43470(szBingoID).method_27692(class_124.field_1061));
		}
		
		return kDebugSquare;
	}
	
	
	public List<class_2561> GetDebugCard(BingoCard kBingoBoard) {
		List<class_2561> vkDebugCard = new ArrayList<class_2561>();
		
		for (int iRow=0;iRow<MAX_ROWS;iRow++) {
    		vkDebugCard.add(GetDebugRow(kBingoBoard, iRow));
		}

		return vkDebugCard;
	}
	
	
	public List<class_2561> GetDebugAdvancement(BingoCard kBingoBoard, int iCol, int iRow) {
		List<class_2561> vkAdvancementList = new ArrayList<class_2561>();
		class_2561 kDebugLabel = class_2561.method_43470(""),
				kDebugAdvancement = class_2561.method_43470("");
		
		if (m_vkBingoAdvancements.isEmpty()) {return vkAdvancementList;}

		// The FREE square has no advancement to show
		if (iCol == CENTER_SQUARE && iRow == CENTER_SQUARE) {
			return vkAdvancementList;
		}
		
	   	BingoSquare kBingoSquare = kBingoBoard.GetSquare(iCol, iRow);
    	kDebugLabel = class_2561.method_43470("" + kBingoSquare.kAdvancement.iBingoID).method_10852(class_2561.method_43470(" - ")).method_10852(class_2561.method_43470(kBingoSquare.kAdvancement.szTitle)).method_27692(class_124.field_1065);
		kDebugAdvancement = class_2561.method_43470("   ").method_10852(class_2561.method_43470(kBingoSquare.kAdvancement.szDescription)).method_27692(class_124.field_1068);
	
		vkAdvancementList.add(kDebugLabel);
		vkAdvancementList.add(kDebugAdvancement);

		return vkAdvancementList;
	}

	
	/**
	 * iBingoID must be a key of the loaded table (1 to its size after a shuffle).
	 */
	public List<class_2561> GetDebugAdvancement(int iBingoID) {
		List<class_2561> vkAdvancementList = new ArrayList<class_2561>();
		class_2561 kDebugLabel = class_2561.method_43470(""),
				kDebugAdvancement = class_2561.method_43470("");
		BingoAdvancement kAdvancement;
		
		if (m_vkBingoAdvancements.size() <= 0) {return vkAdvancementList;}

	   	kAdvancement = m_vkBingoAdvancements.get(iBingoID);
    	kDebugLabel = class_2561.method_43470("" + kAdvancement.iBingoID).method_10852(class_2561.method_43470(" - ")).method_10852(class_2561.method_43470(kAdvancement.szTitle)).method_27692(class_124.field_1065);
		kDebugAdvancement = class_2561.method_43470("   ").method_10852(class_2561.method_43470(kAdvancement.szDescription)).method_27692(class_124.field_1068);
	
		vkAdvancementList.add(kDebugLabel);
		vkAdvancementList.add(kDebugAdvancement);

		return vkAdvancementList;
	}
		
	/**
	 * Refreshes every square except the center from the player's current completion. A player
	 * without a card sits the game out.
	 */
	public void UpdateAllBingoCardSquares(MinecraftServer kServer, class_3222 kPlayer) {
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		BingoCard kBingoCard = kPlayerData.kBingoCard;
		if (kBingoCard == null) {return;}
		
		
		for (int j=0;j<MAX_ROWS;j++) {
        	for (int i=0;i<MAX_COLS;i++) {
        		if (i != CENTER_SQUARE || j != CENTER_SQUARE) {
            		UpdateAdvancementSquare(kServer, kPlayer, m_vkMinecraftAdvancements.get(kBingoCard.GetSquareBingoID(i, j)));
        		}
			}
		}
					
	}
		
	
	/**
	 * bCompleted is read before the state checks. Only completed entries change anything, and
	 * nothing is unmarked here.
	 */
	public void UpdateAdvancementSquare(MinecraftServer kServer, class_3222 kPlayer, class_161 kMinecraftAdvancement) { //Used to update squares from system messages
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		boolean bCompleted = kPlayer.method_14236().method_12882(kMinecraftAdvancement).method_740(); 	//Read the player's completion status of the advancement
		
		
		// --------------------- Ensure we are in a state where clients can check winnings --------------------
		
		if (kServerData.bGameEnded) {return;}
		// Do not check advancements until we have actually started the game
		if (!kServerData.bGameStarted) {return;}
		if (kPlayerData.bGameEliminated) {return;}
		
		// Load advancements if not loaded yet
		LoadAdvancements(kServer, kServerData.kGameConfig.iRandomSeed, kServerData.kGameConfig);

		// Start checking winnings if we await a winner
		if (bCompleted) {
			
			// GLOBAL progress awards every non-eliminated player, TEAM awards the team, and any
			// other value awards only this player.
			if (kServerData.kGameConfig.iGameProgress == GLOBAL) { //Global progress: Update generally
				AwardGlobalProgress(kServerData, kServer, kMinecraftAdvancement);
			} else if (kServerData.kGameConfig.iGameProgress == TEAM) { //Team progress: Give progress to teams
				if (kPlayerData.iTeamColor != TEAM_NEUTRAL) { // Check to make sure team is valid
					AwardTeamProgress(kServerData, kServer, kPlayerData.iTeamColor, kMinecraftAdvancement);
				} else { //Single player progress if no team is detected
					AwardPlayerProgress(kServerData, kServer, kPlayer, kMinecraftAdvancement);
				}
			} else { //Personal progress: Update per player
				AwardPlayerProgress(kServerData, kServer, kPlayer, kMinecraftAdvancement);
			}


		} //end of 'if (bCompleted)'
	} //end of UpdateAdvancementSquare()
	
	
	/**
	 * Marks every square on this player's card whose szMinecraftID equals the advancement's ID,
	 * not just the first one.
	 */
	protected void AwardPlayerProgress(BingoServerSavedData kServerData, MinecraftServer kServer, class_3222 kPlayer, class_161 kAdvancement) { //Update the player's progress
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) {return;}
		// Only runs on the server side of the level.
		if (kLevel.field_9236) {return;}
		if (kServerData.bGameEnded) {return;}
		if (!kServerData.bGameStarted) {return;} //Do not check advancements until we have actually started the game
		
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		BingoCard kBingoBoard = kPlayerData.kBingoCard;
		if (kBingoBoard == null) {return;}
		
		//Cycle through the squares and mark the ones matching the advancement as done
		for (int j=0;j<MAX_ROWS;j++) {
        	for (int i=0;i<MAX_COLS;i++) {
        		if (i != CENTER_SQUARE || j != CENTER_SQUARE) {
        			BingoSquare kBingoSquare = kBingoBoard.GetSquare(i,j);
            		int iBingoID = kBingoSquare.kAdvancement.iBingoID;
            		// IDs outside 1..table size are ignored.
            		if (iBingoID <= m_vkMinecraftAdvancements.size()  && iBingoID > 0) {
                		if (kAdvancement.method_688().toString().equals(kBingoSquare.kAdvancement.szMinecraftID))
                		{
                			SetPlayerBingoAdvancement(kServer, kPlayer, i, j, true);
                		}
                	}
        		}
        	}
        }
		
	} //end of AwardPlayerProgress()
	
	
	/**
	 * The triggering player is included, since they share iTeamColor.
	 */
	protected void AwardTeamProgress(BingoServerSavedData kServerData, MinecraftServer kServer, int iTeamColor, class_161 kAdvancement) { //Give progress to yourself and teammates - assumes validation done beforehand
        List<class_3222> vkPlayers;
        BingoClientSavedData kPlayerData;
        
		if (m_vkBingoAdvancements.isEmpty()) {return;}
        vkPlayers = GetServerPlayerList(kServer);		
        if (vkPlayers.size() <= 0) {return;}
        
        for (class_3222 kPlayer: vkPlayers) { //Update every non-eliminated player on the team
			kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
        	if (!kPlayerData.bGameEliminated && iTeamColor == kPlayerData.iTeamColor) {
        		AwardPlayerProgress(kServerData, kServer, kPlayer, kAdvancement);
        	}
        } //next server player
		
	} //end of AwardTeamProgress()
	
	
	protected void AwardGlobalProgress(BingoServerSavedData kServerData, MinecraftServer kServer, class_161 kAdvancement) { //Give progress to all 'eligible' players for completing advancements
        List<class_3222> vkPlayers;
        BingoClientSavedData kPlayerData;
        
		if (m_vkBingoAdvancements.size() <= 0) {return;}
        vkPlayers = GetServerPlayerList(kServer);
        if (vkPlayers.size() <= 0)  {return;}
		
        for (class_3222 kPlayer: vkPlayers) { //Update every non-eliminated player on the server
        	kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
        	if (!kPlayerData.bGameEliminated) {
        		AwardPlayerProgress(kServerData, kServer, kPlayer, kAdvancement);
        	}
        } //next server player
		
	} //end of AwardGlobalProgress()
	
	
	/**
	 * Rebuilds the winner tables from every online player's card.
	 */
	public void UpdateGameWinners(MinecraftServer kServer) {			
		if (BingoCommonProxy.GetGameEnded(kServer)) {return;}
		if (!BingoCommonProxy.GetGameStarted(kServer)) {return;} //Do not check advancements until we have actually started the game
		
		int iCount, iMaxCount = 0;
		String szUserName;
		
		// Clear old winner data
		m_viBingoWinnerTeams.clear();
		m_vkBingoWinnerPlayers.clear();
		m_viBingoWinnerCounts.clear();
		
		for (class_3222 kPlayer : GetServerPlayerList(kServer)) {		// Checking players for game squares done
			if (kPlayer.method_37908() != null && !kPlayer.method_37908().field_9236) {
				BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
				BingoCard kBingoCard = kPlayerData.kBingoCard;
				
				// A player who joined after the cards were dealt has none and sits the game out.
				if (kBingoCard != null && kBingoCard.Validate(kServer, kPlayer)) {
					iCount = kPlayerData.kBingoCard.GetCountCompleted();
					// Stored for every validated player; AddTeamRedToWinners and
					// AddTeamBlueToWinners read it for teammates who did not win themselves.
					kPlayerData.iSquareCount = iCount;
			        if (CheckWinner(kServer, kPlayer)) {
			        	szUserName = kPlayer.method_5476().getString();
				        if (BingoCommonProxy.GetGameType(kServer) == TWENTY) {
					        // In twenty mode, a count above any seen earlier in this pass drops
					        // the entries gathered so far. iMaxCount is shared with the leader
					        // check below.
					        if (iCount > iMaxCount) { //Immediately reset counts with higher value to clear old values in the hashmaps
					        	iMaxCount = iCount;
									m_viBingoWinnerTeams.clear();
									m_vkBingoWinnerPlayers.clear();
									m_viBingoWinnerCounts.clear();
				        	}
				        } // end twenty game if
			        	
			        	/* Hash Map Entries:
			        	 *  m_viBingoWinnerTeams 	- <String: Player name, Int: Team color>
			        	 *  m_vkBingoWinnerPlayers - <String: Player name, class_3222: Player>	- Used to give awards to players
			        	 *  m_viBingoWinnerCounts - <String: Player name, Int: Completed square count>
			        	 *  
			        	 * At the end, a list of all winners is gathered for the final announcement and loot
			        	 * */
			        	if (!(m_viBingoWinnerTeams.containsKey(szUserName))) {	//Add the player to each winner table once
			        		m_viBingoWinnerTeams.put(szUserName, kPlayerData.iTeamColor);
			        	}
			        	if (!(m_vkBingoWinnerPlayers.containsKey(szUserName))) {
			        		m_vkBingoWinnerPlayers.put(szUserName, kPlayer);
			        	}
			        	if (!(m_viBingoWinnerCounts.containsKey(szUserName))) {
			        		m_viBingoWinnerCounts.put(szUserName, iCount);
			        	}
			        	
			        } else {
			        	
			        	//Check for a player losing in twenty mode
					    if (BingoCommonProxy.GetGameType(kServer) == TWENTY) { //Eliminate player if he has a full row!
					    	if (kPlayerData.kBingoCard.CheckWinnerBingo()) {

						        if (!kPlayerData.bGameEliminated) { //Play message only if he was not previously eliminated
									BingoCommonProxy.PlayPlayerQuitSound(kServer);
									BingoCommonProxy.SendPlayerEliminatedMessage(kServer, kPlayer);
						        }
						        
				        		kPlayerData.bGameEliminated = true;
						        // An eliminated player ranks one square lower: with 12 squares
						        // done they count as 11 and fall behind an active player holding
						        // 12.
						        iCount -= 1;
					    	}


					        //Update twenty leaders if a player is found with a higher count
				            if (iCount > iMaxCount) { //Immediately reset counts with higher value to clear old values in the hashmaps
	    			        	iMaxCount = iCount;
								m_viBingoWinnerTeams.clear();
								m_vkTwentyLeaders.clear();
								m_viBingoWinnerCounts.clear();
				            }
							
				            if (iCount == iMaxCount) { //Player is on top of current count of board completion
					        	szUserName = kPlayer.method_5476().getString();

					        	if (!(m_viBingoWinnerTeams.containsKey(szUserName))) {	//Add the player to each leader table once
					        		m_viBingoWinnerTeams.put(szUserName, kPlayerData.iTeamColor);
					        	}
					        	if (!(m_vkTwentyLeaders.containsKey(szUserName))) {
					        		m_vkTwentyLeaders.put(szUserName, kPlayer);
					        	}
					        	if (!(m_viBingoWinnerCounts.containsKey(szUserName))) {
					        		m_viBingoWinnerCounts.put(szUserName, iCount);
					        	}
				            }
					    
					        //Check to see if all players are eliminated! If so, add top ones
						    if (GetPlayerEliminatedList(kServer).size() >= GetServerPlayerList(kServer).size()) {
						    	
							    for (String szLeaderName :m_vkTwentyLeaders.keySet()) {	//Copy stored leaders into winners list
						        	m_vkBingoWinnerPlayers.put(szLeaderName, m_vkTwentyLeaders.get(szLeaderName));
								}
	
						    }			        	
					    }
			        	
			        } // end of game winner else	
				} // end of validation if
			} // end of null player check if
		} // end of player loop
		
		// Teams only need to be checked once, after all players. Only applies to team competitions.
		if (!m_vkBingoWinnerPlayers.isEmpty()) {
	        // This runs after the player loop, so a single red winner pulls in every online red
	        // player. Neutral winners add nobody else.
	        if (TeamRedWins()) { //If one player on the team wins, the entire team does
	        	AddTeamRedToWinners(kServer);
	        }
	        if (TeamBlueWins()) { //If one player on the team wins, the entire team does
	        	AddTeamBlueToWinners(kServer);
	        }
		}
		
	} //end of UpdateGameWinners()

	
	/**
	 * Loot goes only to entries in m_vkBingoWinnerPlayers, and only with loot generation on.
	 * End-game handling runs for every online player either way.
	 */
	public void HandleGameWinners(MinecraftServer kServer) {
		boolean bGenerateLoot = BingoCommonProxy.GetLootGeneration(kServer);
		
		// --------------------- Give additional gifts at end of game ----------------
		if (!m_vkBingoWinnerPlayers.isEmpty() && (bGenerateLoot)) {GivePlayerGameWonGifts(kServer);} //Give loot if anyone won
		
	    //Run end-of-game handling for every player
		for (class_3222 kPlayer : GetServerPlayerList(kServer)) {
			BingoCommonProxy.HandlePlayerEndGame(kServer, kPlayer);
		}
	}
	
	
	private void GivePlayerGameWonGifts(MinecraftServer kServer) {
		for (class_3222 kPlayer : m_vkBingoWinnerPlayers.values()) {
			GivePlayerGameWinnerGift(kPlayer, kServer);
		}
	}
	
	
	public void EndGame(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		kServerData.bGameEnded = true;
	}
	

	public Map<String,Integer> GetGamePlayerMap(MinecraftServer kServer) {
		List<class_3222> vkGamePlayers = GetServerPlayerList(kServer);		
		Map<String,Integer> vkPlayerMap = new HashMap<String,Integer>();
		String szUserName;
		
		for (class_3222 kPlayer : vkGamePlayers) {
			BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
	    	szUserName = kPlayer.method_5476().getString();
	    	vkPlayerMap.put(szUserName, kPlayerData.iTeamColor);
		}
		
		return vkPlayerMap;
	}

	
	public List<class_3222> GetPlayerEliminatedList(MinecraftServer kServer) {
		List<class_3222> vkPlayers = GetServerPlayerList(kServer);		
		List<class_3222> vkPlayersEliminated = new ArrayList<class_3222>();
		BingoClientSavedData kPlayerData;
		
		for (class_3222 kPlayer : vkPlayers) {
			kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
			if (kPlayerData.bGameEliminated) {
				vkPlayersEliminated.add(kPlayer);
	    	}
		}
		
		return vkPlayersEliminated;
	}
	
	
	public List<class_3222> GetServerPlayerList(MinecraftServer kServer) {
		List<class_3222> vkEmptyPlayerList = new ArrayList<class_3222>();
		if (kServer == null) {return vkEmptyPlayerList;}
		
		//Get the online player list, falling back to an empty list
		List<class_3222> vkOnlinePlayerList = kServer.method_3760().method_14571();
		if (vkOnlinePlayerList == null) {return vkEmptyPlayerList;}
		return vkOnlinePlayerList;
	}
	
	
	/**
	 * Returns 1 on success, or when a neutral player is set to neutral again. Returns 0 when the
	 * level is missing or client-side, GAME_STARTED_ERROR while a game runs, and PLAYER_TEAM_ERROR
	 * when the player is already on that team.
	 */
	protected int AddPlayerToTeam(MinecraftServer kServer, class_3222 kPlayer, int iTeamColor) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		boolean bGameStarted = kServerData.bGameStarted,
				bGameEnded = kServerData.bGameEnded;
		BingoGameConfig kGameSettings = kServerData.kGameConfig;
        
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) {return 0;}
		if (kLevel.field_9236) {return 0;}
        
        // Don't override game history when a game is being played
        if (bGameStarted) {return GAME_STARTED_ERROR;}
        BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);

    	int iPreviousColor = kPlayerData.iTeamColor;
    	if (iPreviousColor == iTeamColor) { //Don't reset a team if already on that team
        	if (iPreviousColor != TEAM_NEUTRAL) {
        		return PLAYER_TEAM_ERROR; //Player is already on team, so stop without further action
        	} else {
        		return 1; //Player is on default team and has not been added to a specific team yet, so count a success
        	}
    	} else {
			// A team change drops the card, so the player gets a new one at the next StartGame.
			kPlayerData.kBingoCard = null;

			kPlayerData.iTeamColor = iTeamColor;	// Process team color using variables passed into command for player assignment
			

		    // Sync server data with client by sending it as a packet
		    BingoPacketDataClient kClientData = new BingoPacketDataClient();
		    kClientData.kGameConfig = kGameSettings;
		    kClientData.bGameStarted = bGameStarted;
		    kClientData.bGameEnded = bGameEnded;
		    kClientData.iTeamColor = kPlayerData.iTeamColor;
		    // Only this player is sent the new state here; AddBingoPlayer refreshes everyone after
		    // a success.
		    BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_CLIENT_DATA_TO_PLAYER, kPlayer,BingoPacketUpdateClientDataToPlayer.Encode(kClientData));

		    return 1;
    	}
				
	} //end of AddPlayerToTeam();	
	
	
	public int AddBingoPlayer(MinecraftServer kServer, class_3222 kPlayer, class_3222 kCommandSender) { // Adds the player without a team
		return AddBingoPlayer(kServer, kPlayer, kCommandSender, TEAM_NEUTRAL);
	}
		
	/**
	 * Negative results are reported as an error with a count of 0; otherwise the count is reported
	 * with no error, so a 0 from AddPlayerToTeam shows as nothing added. Target and sender are
	 * told once each, or once in all when they are the same player.
	 */
	public int AddBingoPlayer(MinecraftServer kServer, class_3222 kPlayer, class_3222 kCommandSender, int iTeamColor) {		
		int iPlayersAdded = AddPlayerToTeam(kServer, kPlayer, iTeamColor);
		String szUserName = kPlayer.method_5476().getString();
		
		// The sound and the full data refresh happen only on a success.
		if (iPlayersAdded == 1) {
			BingoCommonProxy.PlayAddPlayerSoundToAll(kServer);
			BingoCommonProxy.UpdateAllPlayerData(kServer);
		}
		
		if (iPlayersAdded < 0) {
			if (kPlayer != kCommandSender) {
				BingoCommonProxy.PrintPlayerAddedMessage(kPlayer, szUserName, 0, iTeamColor, iPlayersAdded);
			}
			BingoCommonProxy.PrintPlayerAddedMessage(kCommandSender, szUserName, 0, iTeamColor, iPlayersAdded);
		} else {
			if (kPlayer != kCommandSender) {
				BingoCommonProxy.PrintPlayerAddedMessage(kPlayer, szUserName, iPlayersAdded, iTeamColor, 0);
			}
			BingoCommonProxy.PrintPlayerAddedMessage(kCommandSender, szUserName, iPlayersAdded, iTeamColor, 0);
		}
			
		return iPlayersAdded;
	} //end of AddBingoPlayer();
	
	
	/**
	 * Always returns 0 after sending kPlayer a message with PLAYER_FOUND_ERROR.
	 */
	public int BingoPlayerFoundFailed(MinecraftServer kServer, class_3222 kPlayer) {
		BingoCommonProxy.PrintPlayerAddedMessage(kPlayer, kPlayer.method_5476().getString(), 0, TEAM_NEUTRAL, PLAYER_FOUND_ERROR);
		return 0;	// Player not found
	}
	
	
	/**
	 * True when any current winner is on the red team.
	 */
	public boolean TeamRedWins() {
		class_3222 kPlayer; 
		BingoClientSavedData kPlayerData;
		
		for (String szUserName : m_vkBingoWinnerPlayers.keySet()) {
			kPlayer = m_vkBingoWinnerPlayers.get(szUserName);
			kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
			if (kPlayerData.iTeamColor == TEAM_RED) {
				return true;
			}
		}	
		
		return false;
	}
	

	public boolean TeamBlueWins() {
		class_3222 kPlayer; 
		BingoClientSavedData kPlayerData;

		for (String szUserName : m_vkBingoWinnerPlayers.keySet()) {
			kPlayer = m_vkBingoWinnerPlayers.get(szUserName);
			kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
			if (kPlayerData.iTeamColor == TEAM_BLUE) {
				return true;
			}
		}	
		
		return false;
	}
	

	/**
	 * Adds every online red player once; counts come from iSquareCount as last stored.
	 */
	public void AddTeamRedToWinners(MinecraftServer kServer) {
		String szUserName;
		BingoClientSavedData kPlayerData;
		
		for (class_3222 kPlayer : GetServerPlayerList(kServer)) {
           	szUserName = kPlayer.method_5476().getString();
   			kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
   			if (kPlayerData.iTeamColor == TEAM_RED) {
   				if (!(m_viBingoWinnerTeams.containsKey(szUserName))) {
    	        	m_viBingoWinnerTeams.put(szUserName, TEAM_RED);
    	        }
    	        if (!(m_viBingoWinnerCounts.containsKey(szUserName))) {
    	        	m_viBingoWinnerCounts.put(szUserName, kPlayerData.iSquareCount);
    	        }
    	        if (!(m_vkBingoWinnerPlayers.containsKey(szUserName))) {
    	        	m_vkBingoWinnerPlayers.put(szUserName, kPlayer);
    	        }
   			}
		}	
		
	}
	

	public void AddTeamBlueToWinners(MinecraftServer kServer) {
		String szUserName;
		BingoClientSavedData kPlayerData;
		
		for (class_3222 kPlayer : GetServerPlayerList(kServer)) {
           	szUserName = kPlayer.method_5476().getString();
   			kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
   			if (kPlayerData.iTeamColor == TEAM_BLUE) {
   				if (!(m_viBingoWinnerTeams.containsKey(szUserName))) {
    	        	m_viBingoWinnerTeams.put(szUserName, TEAM_BLUE);
    	        }
    	        if (!(m_viBingoWinnerCounts.containsKey(szUserName))) {
    	        	m_viBingoWinnerCounts.put(szUserName, kPlayerData.iSquareCount);
    	        }
    	        if (!(m_vkBingoWinnerPlayers.containsKey(szUserName))) {
    	        	m_vkBingoWinnerPlayers.put(szUserName, kPlayer);
    	        }
   			}
		}	
		
	}
	
	
	public void GivePlayerGameSquareGift(class_3222 kPlayer, MinecraftServer kServer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) {return;}
	    if (kLevel.field_9236) {return;}
		// kPos is the block position, so dropped items spawn at its integer coordinates.
		class_2338 kPos = kPlayer.method_24515();
		
		List<class_1799> vkRewards = BingoLoot.GetSquareRandomLoot(kPlayer, kServer);
		
		for (class_1799 kItemStack : vkRewards) {
			if (!(kPlayer.method_31548().method_7394(kItemStack))) { //Drop the items at the player's feet if the inventory is full
                BingoUtilities.LogDebug("bingo-loot: inventory-full");
				kLevel.method_8649(new class_1542(kLevel, kPos.method_10263(), kPos.method_10264(), kPos.method_10260(), kItemStack));
			}
		}		
	} //end of GivePlayerGameSquareGift();
	
	
	public void GivePlayerGameWinnerGift(class_3222 kPlayer, MinecraftServer kServer) {
		class_1937 kLevel = kPlayer.method_37908();
		if (kLevel == null) {return;}
	    if (kLevel.field_9236) {return;}
		class_2338 kPos = kPlayer.method_24515();
		
		List<class_1799> vkRewards = BingoLoot.GetWinnerRandomLoot(kPlayer, kServer);
		
		for (class_1799 kItemStack : vkRewards) {
			// Items the inventory refuses are dropped at the player's block position, as in
			// GivePlayerGameSquareGift.
			if (!(kPlayer.method_31548().method_7394(kItemStack))) {
                BingoUtilities.LogDebug("bingo-loot: inventory-full");
				kLevel.method_8649(new class_1542(kLevel, kPos.method_10263(), kPos.method_10264(), kPos.method_10260(), kItemStack));
			}
		}
	}
	

	/**
	 * Sets one square on the player's card. A square gift is given only when the square goes from
	 * open to done with loot generation on, and the board screen is refreshed only when the state
	 * changes.
	 */
	public void SetPlayerBingoAdvancement(MinecraftServer kServer, class_3222 kPlayer, int iCol, int iRow, boolean bDone) {
		// --------------------- Advancement declare and init stage ----------------
		BingoCard kBingoBoard = new BingoCard();
		boolean 	bUpdateCardScreen = false;
		
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		if (kServerData.bGameEnded) {return;}
		// Do not check advancements until we have actually started the game
		if (!kServerData.bGameStarted) {return;}
		// Load advancements if not loaded yet
		LoadAdvancements(kServer, kServerData.kGameConfig.iRandomSeed, kServerData.kGameConfig);
		
		// Work on a copy of the player's card
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		// The copy keeps the square's previous state for the comparisons below; the stored card
		// changes only through SetSquareCompleted.
		kBingoBoard.Copy(kPlayerData.kBingoCard);
		
		// Nothing changes until the card is fully filled.
		if (!kBingoBoard.BoardFilled()) {return;}
		BingoSquare kBingoSquare = kBingoBoard.GetSquare(iCol, iRow);
		int iBingoID = kBingoSquare.kAdvancement.iBingoID;
		
        BingoUtilities.LogDebug("set-minecraft-id: " + kBingoSquare.kAdvancement.szMinecraftID);
		class_161 kAdvancement = null;
        if (iBingoID > m_vkMinecraftAdvancements.size()) {return;} // Failed because of too high index
        if (iBingoID < 0) {return;} // Failed because of too low index
        // ID 0 leaves kAdvancement null, so such a square is never changed here.
        if (iBingoID > 0) { // Load advancement
        	kAdvancement = m_vkMinecraftAdvancements.get(iBingoID);
		}
        if (kAdvancement == null) {return;} // Failed to load advancement object
        BingoUtilities.LogDebug("get-minecraft-id: " + kAdvancement.method_688().toString());

        if (bDone != kBingoSquare.bDone) { // Change card state if board square does not match changing boolean argument passed
        	bUpdateCardScreen = true;
        }

        if (bDone && !kBingoSquare.bDone && BingoCommonProxy.GetLootGeneration(kServer)) { //Test to make sure square wasn't already done before giving gift
        	BingoCommonProxy.GetSquareGiftTest(kPlayer, kServer);
        }

        // This updates the copy only, which is discarded when the method returns.
        kBingoSquare.bDone = bDone;
		kPlayerData.kBingoCard.SetSquareCompleted(iCol, iRow, bDone);
        if (bUpdateCardScreen) {
        	BingoCommonProxy.UpdatePlayerBingoBoard(kPlayerData.kBingoCard, kPlayer);
        }
	}
	
	
	/**
	 * Returns "" when nothing is loaded or the ID is unknown.
	 */
	public String GetAdvancementMinecraftID(int iBingoID) {
		if (m_bAdvancementsLoaded) {
			if (m_vkBingoAdvancements.containsKey(iBingoID)) {
				return m_vkBingoAdvancements.get(iBingoID).szMinecraftID;
			}
		}	
		return "";
	}
	
	
	/**
	 * Static, and reads the stored game type. The player's card must be set, and unknown game
	 * types never win.
	 */
	public static boolean CheckWinner(MinecraftServer kServer, class_3222 kPlayer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		switch (kServerData.kGameConfig.iGameType) {
			case BINGO:
				return kPlayerData.kBingoCard.CheckWinnerBingo();
			case TWENTY: //A BINGO is eliminated (returns false), otherwise the twenty check is used
				if (kPlayerData.kBingoCard.CheckWinnerBingo()) {
					return false;
				} else {
					return kPlayerData.kBingoCard.CheckWinnerTwenty(); //Main check
				}
			case BLACKOUT:
				return kPlayerData.kBingoCard.CheckWinnerBlackout();
			default:
				return false; //fallback return on failure
		} //end of game types switch
	} //end of CheckWinner()
	
	/**
	 * The square is updated before winners are rebuilt. EndGame runs only after winners are
	 * handled, and bGameEnded then blocks all later updates.
	 */
	public void HandleAdvancementTrigger(MinecraftServer kServer, class_3222 kPlayer, class_161 kAdvancement) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// --------------------- Ensure we are in a state where clients can check winnings --------------------
		
		if (kServerData.bGameEnded) {return;}
		// Do not check advancements until we have actually started the game
		if (!kServerData.bGameStarted) {return;}
		if (kPlayerData.bGameEliminated) {return;}
		
		int iCount = 0;
		// Each pass only re-reads the flag. If it is still set after MAX_RETRIES passes, the event
		// is dropped and the winner check waits for a later update.
		while (kServerData.bGameBusy) { // Wait a bounded number of checks for the busy flag
			BingoUtilities.LogDebug("system-busy");
			if (iCount >= MAX_RETRIES) { //Try a few times before failing
				BingoUtilities.LogDebug("system-busy-error");
				return;
			}
			
			iCount++;
		}
		
		// Set here and cleared when this method ends, also by an exception; every early return
		// above happens before it is set.
		kServerData.bGameBusy = true;
		try {
			// --------------- Check for player/card/winner synchronization ----------------
		
			UpdateAdvancementSquare(kServer, kPlayer, kAdvancement);
		
			// ------------------ Check for game winners or ties ----------------------

			UpdateGameWinners(kServer);
			if (CheckBingoWinners(kServer)) {
				HandleGameWinners(kServer);
				EndGame(kServer);
			} // end of Winning check
		} finally {
			kServerData.bGameBusy = false;
		}
	}
	
	/**
	 * Same flow as HandleAdvancementTrigger, but re-reads every square of the player's card.
	 */
	public void UpdatePlayerGame(MinecraftServer kServer, class_3222 kPlayer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		BingoClientSavedData kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);
		
		// --------------------- Ensure we are in a state where clients can check winnings --------------------
		
		if (kServerData.bGameEnded) {return;}
		// Do not check advancements until we have actually started the game
		if (!kServerData.bGameStarted) {return;}
		if (kPlayerData.bGameEliminated) {return;}
		
		int iCount = 0;
		while (kServerData.bGameBusy) { // Wait a bounded number of checks for the busy flag
			BingoUtilities.LogDebug("system-busy");
			if (iCount >= MAX_RETRIES) { //Try a few times before failing
				BingoUtilities.LogDebug("system-busy-error");
				return;
			}
			
			iCount++;
		}
		
		kServerData.bGameBusy = true;
		try {
			// --------------- Check for player/card/winner synchronization ----------------
		
			UpdateAllBingoCardSquares(kServer, kPlayer);
		
			// ------------------ Check for game winners or ties ----------------------

			UpdateGameWinners(kServer);
			if (CheckBingoWinners(kServer)) {
				HandleGameWinners(kServer);
				EndGame(kServer);
			} // end of Winning check
		} finally {
			kServerData.bGameBusy = false;
		}
	}

	/**
	 * Same flow for every online player who isn't eliminated; eliminated players' cards are left
	 * as they are.
	 */
	public void UpdateGameAllPlayers(MinecraftServer kServer) {
		BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);
		
		// --------------------- Ensure we are in a state where clients can check winnings --------------------
		
		if (kServerData.bGameEnded) {return;}
		// Do not check advancements until we have actually started the game
		if (!kServerData.bGameStarted) {return;}
		
		int iCount = 0;
		while (kServerData.bGameBusy) { // Wait a bounded number of checks for the busy flag
			BingoUtilities.LogDebug("system-busy");
			if (iCount >= MAX_RETRIES) { //Try a few times before failing
				BingoUtilities.LogDebug("system-busy-error");
				return;
			}
			
			iCount++;
		}
		
		kServerData.bGameBusy = true;
		try {

			List<class_3222> vkGamePlayers = GetServerPlayerList(kServer);		
			BingoClientSavedData kPlayerData;
			for (class_3222 kPlayer : vkGamePlayers) {
				kPlayerData =  BingoServerSavedData.GetPlayerSavedData(kPlayer);		
				if (!kPlayerData.bGameEliminated) {UpdateAllBingoCardSquares(kServer, kPlayer);}	//Update the board of every player not eliminated
			}
		

			// ------------------ Check for game winners or ties ----------------------

			UpdateGameWinners(kServer);
			if (CheckBingoWinners(kServer)) {
				HandleGameWinners(kServer);		// Handle all end-of-game operations
				EndGame(kServer);
			} // end of Winning check
		} finally {
			kServerData.bGameBusy = false;
		}
	}
	
}
