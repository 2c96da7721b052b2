/*
 * Persists the bingo game's server-wide state and per-player data as one compound stored under the
 * key "bingo". load builds an instance from that compound: it reads the top-level flags and config
 * through LoadFromServerNBT, then creates one BingoClientSavedData for each UUID key in the
 * "players" sub-compound. method_75 writes the same layout back through SaveToServerNBT.
 * GetServerSavedData fetches the instance from the overworld's data storage through method_17924,
 * with load and create as factories, and GetPlayerSavedData adds a per-player lookup on top. The
 * game flags and kGameConfig are shared by every player entry, since player data is loaded,
 * initialised and saved against that config.
 */
package com.allatix.bingo.data.save;

import com.allatix.bingo.BingoUtilities;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BingoServerSavedData extends class_18 {

	/**
	 * Keys inside the "bingo" compound; load and save must use the same strings, because a key
	 * that is absent on load is skipped and its value stays at the default.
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
	 * Keyed by player UUID; entries are added by load, one per key of the players compound, and by
	 * GetPlayerSavedData the first time a player is looked up.
	 */
	public Map<UUID, BingoClientSavedData> m_vkPlayersData = new HashMap<>();
	
	public boolean bGameBusy;
	public boolean bGameStarted;
	public boolean bGameEnded;

	/**
	 * Shared config handed to every player entry when it is loaded, initialised or saved; Reset
	 * does not replace it, so a reset game keeps its settings.
	 */
	public BingoGameConfig kGameConfig;
	
	public BingoServerSavedData() {
		Init();
	}

	/**
	 * Also run by the constructor, so every new instance starts with all three flags false and a
	 * fresh BingoGameConfig.
	 */
	public void Init() {
		
		bGameBusy = false;
		bGameStarted = false;
		bGameEnded = false;

		kGameConfig = new BingoGameConfig();
		
		method_80();
	}
	
	/**
	 * Clears the three game flags but, unlike Init, keeps kGameConfig and the players map.
	 */
	private void Reset()
	{
		bGameBusy = false;
		bGameStarted = false;
		bGameEnded = false;
		method_80();
	}
	
	/**
	 * Each field is read only when its key is present with the expected tag type, so a missing or
	 * differently typed key leaves the value Init set. For example, a compound without
	 * advancements.count keeps the default iAdvancementsLoadedCount and logs
	 * load-count-server-error.
	 */
	public void LoadFromServerNBT(class_2487 kServerNBT)
	{
		// tag types: 1 = byte, 3 = int, 4 = long, 8 = string
		if (kServerNBT.method_10573(GAME_BUSY_FIELD, 1)) {
			bGameBusy = kServerNBT.method_10577(GAME_BUSY_FIELD);
		}
		if (kServerNBT.method_10573(GAME_STARTED_FIELD, 1)) {
			bGameStarted = kServerNBT.method_10577(GAME_STARTED_FIELD);
		}
		if (kServerNBT.method_10573(GAME_ENDED_FIELD, 1)) {
			bGameEnded = kServerNBT.method_10577(GAME_ENDED_FIELD);
		}
		if (kServerNBT.method_10573(LOOT_ENABLED_FIELD, 1)) {
			kGameConfig.bGenerateLoot = kServerNBT.method_10577(LOOT_ENABLED_FIELD);
		}
		if (kServerNBT.method_10573(GAME_TYPE_FIELD, 3)) {
			kGameConfig.iGameType = kServerNBT.method_10550(GAME_TYPE_FIELD);
		}
		if (kServerNBT.method_10573(GAME_PROGRESS_FIELD, 3)) {
			kGameConfig.iGameProgress = kServerNBT.method_10550(GAME_PROGRESS_FIELD);
		}
		if (kServerNBT.method_10573(GAME_CARDS_FIELD, 3)) {
			kGameConfig.iGameCards = kServerNBT.method_10550(GAME_CARDS_FIELD);
		}
		if (kServerNBT.method_10573(VANILLA_RECIPES_FIELD, 1)) {
			kGameConfig.bUseVanillaRecipes = kServerNBT.method_10577(VANILLA_RECIPES_FIELD);
		}
		if (kServerNBT.method_10573(MODDED_RECIPES_FIELD, 1)) {
			kGameConfig.bUseModdedRecipes = kServerNBT.method_10577(MODDED_RECIPES_FIELD);
		}
		if (kServerNBT.method_10573(CUSTOM_RECIPES_FIELD, 1)) {
			kGameConfig.bUseCustomRecipes = kServerNBT.method_10577(CUSTOM_RECIPES_FIELD);
		}
		if (kServerNBT.method_10573(RECIPES_MOD_FIELD, 8)) {
			kGameConfig.szCustomRecipeMod = kServerNBT.method_10558(RECIPES_MOD_FIELD);
		}
		if (kServerNBT.method_10573(VANILLA_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseVanillaAdvancements = kServerNBT.method_10577(VANILLA_ADVANCEMENTS_FIELD);
		}
		if (kServerNBT.method_10573(MODDED_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseModdedAdvancements = kServerNBT.method_10577(MODDED_ADVANCEMENTS_FIELD);
		}
		if (kServerNBT.method_10573(CUSTOM_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseCustomAdvancements = kServerNBT.method_10577(CUSTOM_ADVANCEMENTS_FIELD);
		}
		if (kServerNBT.method_10573(ADVANCEMENTS_MOD_FIELD, 8)) {
			kGameConfig.szCustomAdvancementMod = kServerNBT.method_10558(ADVANCEMENTS_MOD_FIELD);
		}
		// The seed is checked as a long tag (type 4) rather than an int, matching the width
		// SaveToServerNBT uses when it writes ADV_SEED_FIELD.
		if (kServerNBT.method_10573(ADV_SEED_FIELD, 4)) {
			kGameConfig.iRandomSeed = kServerNBT.method_10537(ADV_SEED_FIELD);
			BingoUtilities.LogDebug("loaded-seed: " + kGameConfig.iRandomSeed);
		}
		if (kServerNBT.method_10573(ADV_COUNT_FIELD, 3)) {
			kGameConfig.iAdvancementsLoadedCount = kServerNBT.method_10550(ADV_COUNT_FIELD);
			BingoUtilities.LogDebug("load-count-server: " + kGameConfig.iAdvancementsLoadedCount);
		} else {
			BingoUtilities.LogDebug("load-count-server-error");
		}
		
	}

	/**
	 * Reuses an existing "bingo" compound from nbt when there is one, so keys in it that are not
	 * written below are kept; otherwise it starts an empty one. Every field listed below is then
	 * overwritten.
	 */
	public class_2487 SaveToServerNBT(class_2487 nbt)
	{
		class_2487 kServerNBT;
		if (nbt.method_10573("bingo", 10)) {
			kServerNBT = nbt.method_10562("bingo");
		} else {
			kServerNBT = new class_2487();	
		}
		
		kServerNBT.method_10556(GAME_BUSY_FIELD, bGameBusy);
		kServerNBT.method_10556(GAME_STARTED_FIELD, bGameStarted);
		kServerNBT.method_10556(GAME_ENDED_FIELD, bGameEnded);
		kServerNBT.method_10556(LOOT_ENABLED_FIELD, kGameConfig.bGenerateLoot);
		kServerNBT.method_10569(GAME_TYPE_FIELD, kGameConfig.iGameType);
		kServerNBT.method_10569(GAME_PROGRESS_FIELD, kGameConfig.iGameProgress);
		kServerNBT.method_10569(GAME_CARDS_FIELD, kGameConfig.iGameCards);
		kServerNBT.method_10556(VANILLA_RECIPES_FIELD, kGameConfig.bUseVanillaRecipes);
		kServerNBT.method_10556(MODDED_RECIPES_FIELD, kGameConfig.bUseModdedRecipes);
		kServerNBT.method_10556(CUSTOM_RECIPES_FIELD, kGameConfig.bUseCustomRecipes);
		kServerNBT.method_10582(RECIPES_MOD_FIELD, kGameConfig.szCustomRecipeMod);
		kServerNBT.method_10556(VANILLA_ADVANCEMENTS_FIELD, kGameConfig.bUseVanillaAdvancements);
		kServerNBT.method_10556(MODDED_ADVANCEMENTS_FIELD, kGameConfig.bUseModdedAdvancements);
		kServerNBT.method_10556(CUSTOM_ADVANCEMENTS_FIELD, kGameConfig.bUseCustomAdvancements);
		kServerNBT.method_10582(ADVANCEMENTS_MOD_FIELD, kGameConfig.szCustomAdvancementMod);
		kServerNBT.method_10544(ADV_SEED_FIELD, kGameConfig.iRandomSeed);
		kServerNBT.method_10569(ADV_COUNT_FIELD, kGameConfig.iAdvancementsLoadedCount);
		
		BingoUtilities.LogDebug("save-count-server: " + kGameConfig.iAdvancementsLoadedCount);
		
		// Returns the inner compound, not nbt. The caller must attach it under "bingo", as method_75
		// does.
		return kServerNBT;
	}
	
	public static BingoServerSavedData create() {
		return new BingoServerSavedData();
	}

	/**
	 * Passed to method_17924 as the loader. Without a "bingo" compound the result is the same as
	 * create(). LoadFromServerNBT must run before the player loop, because each player entry is
	 * loaded against the kGameConfig it fills.
	 */
	public static BingoServerSavedData load(class_2487 nbt) {
		
		BingoServerSavedData kSavedData = BingoServerSavedData.create();
		
		if (nbt.method_10573("bingo", 10)) {
		
			class_2487 kModData = nbt.method_10562("bingo");
			kSavedData.LoadFromServerNBT(kModData);	
			
			class_2487 kPlayersData = kModData.method_10562(PLAYERS_DATA);
			kPlayersData.method_10541().forEach(key -> {
				BingoClientSavedData kClientData = new BingoClientSavedData();
				kClientData.LoadFromClientNBT(kPlayersData.method_10562(key), kSavedData.kGameConfig); 	
				// Each key of the players compound must be a UUID string, because UUID.fromString
				// throws on anything else and ends the load.
				UUID kUUID = UUID.fromString(key);
				kSavedData.m_vkPlayersData.put(kUUID, kClientData);
			});
		}
		
		return kSavedData;
	}
	
	/**
	 * Rebuilds the players sub-compound from scratch on every save, so a player removed from
	 * m_vkPlayersData is also gone from disk. It then attaches the result under "bingo" in nbt.
	 */
	@Override
	public class_2487 method_75(class_2487 nbt) {

		class_2487 kServerNBT = SaveToServerNBT(nbt);
		class_2487 kPlayersNBT = new class_2487();
		m_vkPlayersData.forEach((kUUID, kSavedData) -> {
			class_2487 kPlayerNBT = kSavedData.SaveToClientNBT(this.kGameConfig); 	
			kPlayersNBT.method_10566(kUUID.toString(), kPlayerNBT);
		});
		
		kServerNBT.method_10566(PLAYERS_DATA, kPlayersNBT);
		nbt.method_10566("bingo", kServerNBT);

		return nbt;
	}
		
	/**
	 * Resolves the server through method_5682 and uses method_5667 as the map key, which the map's
	 * type requires to be the player's UUID.
	 */
	public static BingoClientSavedData GetPlayerSavedData(class_3222 kPlayer) {
		
		BingoServerSavedData kServerData = GetServerSavedData(kPlayer.method_5682());
		// The first lookup for a player inserts an entry made from the server's game config, so any
		// player queried becomes part of the saved map.
		BingoClientSavedData kPlayerData = kServerData.m_vkPlayersData.computeIfAbsent(kPlayer.method_5667(), (kUUID) -> {
			BingoClientSavedData kNewData = new BingoClientSavedData();
			kNewData.Init(kServerData.kGameConfig);
			return kNewData;
		});
						 
		return kPlayerData;
	}
	
	public static BingoServerSavedData GetServerSavedData(MinecraftServer kServer) {
		
		// stored in the overworld's data storage
		BingoServerSavedData kSavedData = kServer.method_30002().method_17983().method_17924(BingoServerSavedData::load, BingoServerSavedData::create, "bingo");
		// method_80 runs on every fetch, including fetches whose callers only read the data.
		kSavedData.method_80();
		return kSavedData;
	}
	
	/**
	 * Public entry point to Reset; the config and player entries survive.
	 */
	public void ResetGame() {
		
		Reset();
	}
	
}
