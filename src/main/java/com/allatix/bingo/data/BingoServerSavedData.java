package com.allatix.bingo.data;

import com.allatix.bingo.BingoUtilities;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Bingo game state for one world. It is stored under a "bingo" compound, with per-player data in a
 * "players" sub-compound keyed by UUID string.
 */
public class BingoServerSavedData extends SavedData {

	/**
	 * The dotted names are flat keys inside one compound, not nested paths.
	 */
	public static final String PLAYERS_DATA = "players";
	public static final String GAME_TYPE_FIELD = "game.type";
	public static final String GAME_PROGRESS_FIELD = "game.progress";
	public static final String GAME_CARDS_FIELD = "game.cards";
	public static final String GAME_BUSY_FIELD = "game.busy";
	public static final String GAME_WORKING_ID_FIELD = "game.working-id";
	public static final String GAME_WORKING_TEAM_FIELD = "game.working-team";
	public static final String GAME_STARTED_FIELD = "game.started";
	public static final String GAME_ENDED_FIELD = "game.ended";
	public static final String LOOT_ENABLED_FIELD = "loot.enabled";
	public static final String VANILLA_RECIPES_FIELD = "vanilla.recipes";
	public static final String MODDED_RECIPES_FIELD = "modded.recipes";
	public static final String CUSTOM_RECIPES_FIELD = "custom.recipes";
	public static final String RECIPES_MOD_FIELD = "recipes.modid";
	public static final String VANILLA_ADVANCEMENTS_FIELD = "vanilla.advancements";
	public static final String MODDED_ADVANCEMENTS_FIELD = "modded.advancements";
	public static final String CUSTOM_ADVANCEMENTS_FIELD = "custom.advancements";
	public static final String ADVANCEMENTS_MOD_FIELD = "advancements.modid";
	public static final String ADV_COUNT_FIELD = "advancements.count";
	public static final String ADV_SEED_FIELD = "advancements.seed";

	
	/**
	 * Keys are saved with UUID.toString and read back with UUID.fromString, so a key that is not a
	 * valid UUID throws during load.
	 */
	public Map<UUID, BingoClientSavedData> m_vkPlayersData = new HashMap<>();
	
	public boolean bGameBusy;
	public boolean bGameStarted;
	public boolean bGameEnded;

	public BingoGameConfig kGameConfig;
	
	public BingoServerSavedData() {
		Init();
	}

	public void Init() {
		
		bGameBusy = false;
		bGameStarted = false;
		bGameEnded = false;

		kGameConfig = new BingoGameConfig();
		
		m_77762_();
	}
	
	/**
	 * Unlike Init, this keeps kGameConfig and the player map, so only the three game flags go back
	 * to false.
	 */
	private void Reset()
	{
		bGameBusy = false;
		bGameStarted = false;
		bGameEnded = false;
		m_77762_();
	}
	
	/**
	 * Each field is overwritten only when present with the expected tag type. Missing or mistyped
	 * entries keep the defaults set by the constructor.
	 */
	public void LoadFromServerNBT(CompoundTag kServerNBT)
	{
		// tag types: 1 = byte, 3 = int, 4 = long, 8 = string
		if (kServerNBT.m_128425_(GAME_BUSY_FIELD, 1)) {
			bGameBusy = kServerNBT.m_128471_(GAME_BUSY_FIELD);
		}
		if (kServerNBT.m_128425_(GAME_STARTED_FIELD, 1)) {
			bGameStarted = kServerNBT.m_128471_(GAME_STARTED_FIELD);
		}
		if (kServerNBT.m_128425_(GAME_ENDED_FIELD, 1)) {
			bGameEnded = kServerNBT.m_128471_(GAME_ENDED_FIELD);
		}
		if (kServerNBT.m_128425_(LOOT_ENABLED_FIELD, 1)) {
			kGameConfig.bGenerateLoot = kServerNBT.m_128471_(LOOT_ENABLED_FIELD);
		}
		if (kServerNBT.m_128425_(GAME_TYPE_FIELD, 3)) {
			kGameConfig.iGameType = kServerNBT.m_128451_(GAME_TYPE_FIELD);
		}
		if (kServerNBT.m_128425_(GAME_PROGRESS_FIELD, 3)) {
			kGameConfig.iGameProgress = kServerNBT.m_128451_(GAME_PROGRESS_FIELD);
		}
		if (kServerNBT.m_128425_(GAME_CARDS_FIELD, 3)) {
			kGameConfig.iGameCards = kServerNBT.m_128451_(GAME_CARDS_FIELD);
		}
		if (kServerNBT.m_128425_(VANILLA_RECIPES_FIELD, 1)) {
			kGameConfig.bUseVanillaRecipes = kServerNBT.m_128471_(VANILLA_RECIPES_FIELD);
		}
		if (kServerNBT.m_128425_(MODDED_RECIPES_FIELD, 1)) {
			kGameConfig.bUseModdedRecipes = kServerNBT.m_128471_(MODDED_RECIPES_FIELD);
		}
		if (kServerNBT.m_128425_(CUSTOM_RECIPES_FIELD, 1)) {
			kGameConfig.bUseCustomRecipes = kServerNBT.m_128471_(CUSTOM_RECIPES_FIELD);
		}
		if (kServerNBT.m_128425_(RECIPES_MOD_FIELD, 8)) {
			kGameConfig.szCustomRecipeMod = kServerNBT.m_128461_(RECIPES_MOD_FIELD);
		}
		if (kServerNBT.m_128425_(VANILLA_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseVanillaAdvancements = kServerNBT.m_128471_(VANILLA_ADVANCEMENTS_FIELD);
		}
		if (kServerNBT.m_128425_(MODDED_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseModdedAdvancements = kServerNBT.m_128471_(MODDED_ADVANCEMENTS_FIELD);
		}
		if (kServerNBT.m_128425_(CUSTOM_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseCustomAdvancements = kServerNBT.m_128471_(CUSTOM_ADVANCEMENTS_FIELD);
		}
		if (kServerNBT.m_128425_(ADVANCEMENTS_MOD_FIELD, 8)) {
			kGameConfig.szCustomAdvancementMod = kServerNBT.m_128461_(ADVANCEMENTS_MOD_FIELD);
		}
		if (kServerNBT.m_128425_(ADV_SEED_FIELD, 4)) {
			kGameConfig.iRandomSeed = kServerNBT.m_128454_(ADV_SEED_FIELD);
			BingoUtilities.LogDebug("loaded-seed: " + kGameConfig.iRandomSeed);
		}
		if (kServerNBT.m_128425_(ADV_COUNT_FIELD, 3)) {
			kGameConfig.iAdvancementsLoadedCount = kServerNBT.m_128451_(ADV_COUNT_FIELD);
			BingoUtilities.LogDebug("load-count-server: " + kGameConfig.iAdvancementsLoadedCount);
		} else {
			BingoUtilities.LogDebug("load-count-server-error");
		}
		
	}

	public CompoundTag SaveToServerNBT(CompoundTag nbt)
	{
		CompoundTag kServerNBT;
		// An existing "bingo" compound is reused, so keys this method does not write survive the
		// save.
		if (nbt.m_128425_("bingo", 10)) {
			kServerNBT = nbt.m_128469_("bingo");
		} else {
			kServerNBT = new CompoundTag();	
		}
		
		kServerNBT.m_128379_(GAME_BUSY_FIELD, bGameBusy);
		kServerNBT.m_128379_(GAME_STARTED_FIELD, bGameStarted);
		kServerNBT.m_128379_(GAME_ENDED_FIELD, bGameEnded);
		kServerNBT.m_128379_(LOOT_ENABLED_FIELD, kGameConfig.bGenerateLoot);
		kServerNBT.m_128405_(GAME_TYPE_FIELD, kGameConfig.iGameType);
		kServerNBT.m_128405_(GAME_PROGRESS_FIELD, kGameConfig.iGameProgress);
		kServerNBT.m_128405_(GAME_CARDS_FIELD, kGameConfig.iGameCards);
		kServerNBT.m_128379_(VANILLA_RECIPES_FIELD, kGameConfig.bUseVanillaRecipes);
		kServerNBT.m_128379_(MODDED_RECIPES_FIELD, kGameConfig.bUseModdedRecipes);
		kServerNBT.m_128379_(CUSTOM_RECIPES_FIELD, kGameConfig.bUseCustomRecipes);
		kServerNBT.m_128359_(RECIPES_MOD_FIELD, kGameConfig.szCustomRecipeMod);
		kServerNBT.m_128379_(VANILLA_ADVANCEMENTS_FIELD, kGameConfig.bUseVanillaAdvancements);
		kServerNBT.m_128379_(MODDED_ADVANCEMENTS_FIELD, kGameConfig.bUseModdedAdvancements);
		kServerNBT.m_128379_(CUSTOM_ADVANCEMENTS_FIELD, kGameConfig.bUseCustomAdvancements);
		kServerNBT.m_128359_(ADVANCEMENTS_MOD_FIELD, kGameConfig.szCustomAdvancementMod);
		kServerNBT.m_128356_(ADV_SEED_FIELD, kGameConfig.iRandomSeed);
		kServerNBT.m_128405_(ADV_COUNT_FIELD, kGameConfig.iAdvancementsLoadedCount);
		
		BingoUtilities.LogDebug("save-count-server: " + kGameConfig.iAdvancementsLoadedCount);
		
		// Returns the inner compound, not nbt. The caller must attach it under "bingo", as m_7176_
		// does.
		return kServerNBT;
	}
	
	public static BingoServerSavedData create() {
		return new BingoServerSavedData();
	}

	public static BingoServerSavedData load(CompoundTag nbt) {
		
		BingoServerSavedData kSavedData = BingoServerSavedData.create();
		
		if (nbt.m_128425_("bingo", 10)) {
		
			CompoundTag kModData = nbt.m_128469_("bingo");
			// Config must be loaded before the players, because each player's data is read against
			// kSavedData.kGameConfig.
			kSavedData.LoadFromServerNBT(kModData);	
			
			CompoundTag kPlayersData = kModData.m_128469_(PLAYERS_DATA);
			kPlayersData.m_128431_().forEach(key -> {
				BingoClientSavedData kClientData = new BingoClientSavedData();
				kClientData.LoadFromClientNBT(kPlayersData.m_128469_(key), kSavedData.kGameConfig); 	
				UUID kUUID = UUID.fromString(key);
				kSavedData.m_vkPlayersData.put(kUUID, kClientData);
			});
		}
		
		return kSavedData;
	}
	
	@Override
	public CompoundTag m_7176_(CompoundTag nbt) {

		CompoundTag kServerNBT = SaveToServerNBT(nbt);
		// Rebuilt on every save, so players removed from the map also disappear from the stored
		// data.
		CompoundTag kPlayersNBT = new CompoundTag();
		m_vkPlayersData.forEach((kUUID, kSavedData) -> {
			CompoundTag kPlayerNBT = kSavedData.SaveToClientNBT(this.kGameConfig); 	
			kPlayersNBT.m_128365_(kUUID.toString(), kPlayerNBT);
		});
		
		kServerNBT.m_128365_(PLAYERS_DATA, kPlayersNBT);
		nbt.m_128365_("bingo", kServerNBT);

		return nbt;
	}
		
	public static BingoClientSavedData GetPlayerSavedData(ServerPlayer kPlayer) {
		
		BingoServerSavedData kServerData = GetServerSavedData(kPlayer.m_20194_());
		// The first lookup for a player inserts an empty entry, so any player queried becomes part
		// of the saved map.
		BingoClientSavedData kPlayerData = kServerData.m_vkPlayersData.computeIfAbsent(kPlayer.m_20148_(), (kUUID) -> new BingoClientSavedData());
						 
		return kPlayerData;
	}
	
	public static BingoServerSavedData GetServerSavedData(MinecraftServer kServer) {
		
		// stored in the overworld's data storage
		BingoServerSavedData kSavedData = kServer.m_129783_().m_8895_().m_164861_(BingoServerSavedData::load, BingoServerSavedData::create, "bingo");
		// This is called on every fetch, not only after a change.
		kSavedData.m_77762_();
		return kSavedData;
	}
	
	public void ResetGame() {
		
		Reset();
	}
	
}
