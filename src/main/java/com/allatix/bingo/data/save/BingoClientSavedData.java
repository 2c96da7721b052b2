/*
 * Holds one player's bingo state on the client and converts it to and from an NBT compound. Init
 * and ResetGame copy a passed BingoGameConfig into a fresh kGameConfig. LoadFromClientNBT
 * overwrites that copy from stored keys, compares each setting with the caller's settings, and
 * clears bValidSettings on any mismatch. SaveToClientNBT writes the caller's settings, the card
 * and the stored inventory back under the key constants declared below. Both directions must agree
 * on key names and NBT types, because load skips a key whose stored type differs from the one it
 * checks for.
 */
package com.allatix.bingo.data.save;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.game.BingoSquare;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;

public class BingoClientSavedData {
	/**
	 * Key names for the player's compound, shared by SaveToClientNBT and LoadFromClientNBT;
	 * changing one means existing saves no longer supply that value.
	 */
	public static final String GAME_TYPE_FIELD				 = "game.type";
	public static final String GAME_PROGRESS_FIELD           = "game.progress";
	public static final String GAME_CARDS_FIELD              = "game.cards";
	public static final String GAME_JOINED_FIELD             = "game.joined";
	public static final String GAME_ELIMINATED_FIELD         = "game.eliminated";
	
	public static final String TEAM_COLOR_FIELD				 = "team.color";
	
	public static final String SQUARE_COUNT_FIELD            = "square.count";
	
	public static final String VANILLA_RECIPES_FIELD		= "vanilla.recipes";
	public static final String MODDED_RECIPES_FIELD			= "modded.recipes";
	public static final String CUSTOM_RECIPES_FIELD			= "custom.recipes";
	public static final String RECIPES_MOD_FIELD			= "recipes.modid";
	
	public static final String VANILLA_ADVANCEMENTS_FIELD	  = "vanilla.advancements";
	public static final String MODDED_ADVANCEMENTS_FIELD	  = "modded.advancements";
	public static final String CUSTOM_ADVANCEMENTS_FIELD	  = "custom.advancements";
	public static final String ADVANCEMENTS_MOD_FIELD		  = "advancements.modid";
	public static final String ADV_COUNT_FIELD				  ="advancements.count";
	public static final String ADV_SEED_FIELD				  ="advancements.seed";
	
	public static final String CARDS_TEAM_FIELD				  ="cards.team";
	public static final String CARDS_GLOBAL_FIELD			  ="cards.global";
	public static final String PROGRESS_TEAM_FIELD			  ="progress.team";
	public static final String PROGRESS_GLOBAL_FIELD		  ="progress.global";
	
	public static final String BINGO_ID_FIELD				  ="bingo.id";
	public static final String BINGO_DONE_FIELD				  ="bingo.done";
	public static final String MINECRAFT_ID_FIELD			  ="minecraft.id";
	public static final String ADV_TITLE_FIELD				  ="advancement.title";
	public static final String ADV_DESCR_FIELD				  ="advancement.description";
	
	public static final String CARD_FIELD					  ="bingo.card";
	public static final String CARD_CREATED_FIELD			  ="card.created";
	public static final String PLAYER_INVENTORY				  ="player.inventory";
	
	/**
	 * Null when no card exists; SaveToClientNBT stores card.created as whether this is non-null,
	 * and loading rebuilds the card only when that flag is true.
	 */
	public BingoCard kBingoCard;
	
	/**
	 * Cleared by LoadFromClientNBT when a stored setting differs from the settings passed in; the
	 * seed and the advancement count are never part of that comparison.
	 */
	public boolean bValidSettings;
	
	public boolean bGameEliminated;
	
	public BingoGameConfig kGameConfig;
	
	/**
	 * Saved as a single byte, so only values in -128..127 come back unchanged; 200 would load as
	 * -56.
	 */
	public int iTeamColor;
	public int iSquareCount;
	
	/**
	 * Items written under player.inventory; Init empties this list, but ResetGame leaves it as it
	 * is.
	 */
	public List<BingoStoredItemStack> vkPlayerInventory = new ArrayList<BingoStoredItemStack>();
	
	public boolean bStoringItems;
	
	public BingoClientSavedData() {		
		Init();
	}
	
	public void Init() {		
		Init(new BingoGameConfig());
	}
	
	/**
	 * Copies each field of kGameSettings into a new BingoGameConfig instead of keeping the
	 * reference, so later changes to the caller's object don't reach kGameConfig; it also sets
	 * team to neutral and square count to 0, and empties the stored inventory.
	 */
	public void Init(BingoGameConfig kGameSettings) {
		kBingoCard = null;
		bValidSettings = true;
		
		bGameEliminated = false;
		
		kGameConfig = new BingoGameConfig();
		
		kGameConfig.bGenerateLoot = kGameSettings.bGenerateLoot;
		
		kGameConfig.bUseVanillaRecipes = kGameSettings.bUseVanillaRecipes;
		kGameConfig.bUseModdedRecipes = kGameSettings.bUseModdedRecipes;
		kGameConfig.bUseCustomRecipes = kGameSettings.bUseCustomRecipes;
		kGameConfig.szCustomRecipeMod = kGameSettings.szCustomRecipeMod;
		
		kGameConfig.bUseVanillaAdvancements = kGameSettings.bUseVanillaAdvancements;
		kGameConfig.bUseModdedAdvancements = kGameSettings.bUseModdedAdvancements;
		kGameConfig.bUseCustomAdvancements = kGameSettings.bUseCustomAdvancements;
		kGameConfig.szCustomAdvancementMod = kGameSettings.szCustomAdvancementMod;
		
		kGameConfig.iGameType = kGameSettings.iGameType;
		kGameConfig.iGameProgress = kGameSettings.iGameProgress;
		kGameConfig.iGameCards = kGameSettings.iGameCards;
		
		kGameConfig.iAdvancementsLoadedCount = kGameSettings.iAdvancementsLoadedCount;
		kGameConfig.iRandomSeed = kGameSettings.iRandomSeed;
		
		iTeamColor = BingoGame.TEAM_NEUTRAL;
		iSquareCount = 0;
		
		vkPlayerInventory.clear();
	}
	/**
	 * Same settings copy as Init, but iTeamColor and vkPlayerInventory keep their current values.
	 */
	private void Reset(BingoGameConfig kGameSettings) {
		kBingoCard = null;
		bValidSettings = true;
		
		bGameEliminated = false;
		iSquareCount = 0;
		
		kGameConfig = new BingoGameConfig();
		
		kGameConfig.bGenerateLoot = kGameSettings.bGenerateLoot;
		
		kGameConfig.bUseVanillaRecipes = kGameSettings.bUseVanillaRecipes;
		kGameConfig.bUseModdedRecipes = kGameSettings.bUseModdedRecipes;
		kGameConfig.bUseCustomRecipes = kGameSettings.bUseCustomRecipes;
		kGameConfig.szCustomRecipeMod = kGameSettings.szCustomRecipeMod;
		
		kGameConfig.bUseVanillaAdvancements = kGameSettings.bUseVanillaAdvancements;
		kGameConfig.bUseModdedAdvancements = kGameSettings.bUseModdedAdvancements;
		kGameConfig.bUseCustomAdvancements = kGameSettings.bUseCustomAdvancements;
		kGameConfig.szCustomAdvancementMod = kGameSettings.szCustomAdvancementMod;
		
		kGameConfig.iGameType = kGameSettings.iGameType;
		kGameConfig.iGameProgress = kGameSettings.iGameProgress;
		kGameConfig.iGameCards = kGameSettings.iGameCards;
		
		kGameConfig.iAdvancementsLoadedCount = kGameSettings.iAdvancementsLoadedCount;
		kGameConfig.iRandomSeed = kGameSettings.iRandomSeed;
	}	
	
	// NBT type ids: 1 = byte, 3 = int, 4 = long, 8 = string, 10 = compound
	public void LoadFromClientNBT(class_2487 kPlayerNBT, BingoGameConfig kGameSettings) {		
		// Each key is applied only when it exists with the expected type id; a missing key keeps
		// the current kGameConfig value, which is still compared to kGameSettings, so a save with
		// no game.type stays valid when the existing iGameType already equals the caller's.
		bValidSettings = true;
		
		kBingoCard = null;
		
		// Booleans are stored as bytes, hence type id 1.
		if(kPlayerNBT.method_10573(GAME_ELIMINATED_FIELD, 1)) {
			bGameEliminated = kPlayerNBT.method_10577(GAME_ELIMINATED_FIELD);
		}
		
		if(kPlayerNBT.method_10573(TEAM_COLOR_FIELD, 1)) {
			iTeamColor = kPlayerNBT.method_10571(TEAM_COLOR_FIELD);
		}
		
		if(kPlayerNBT.method_10573(SQUARE_COUNT_FIELD, 1)) {
			iSquareCount = kPlayerNBT.method_10571(SQUARE_COUNT_FIELD);
		}
		if(kPlayerNBT.method_10573(VANILLA_RECIPES_FIELD, 1)) {
			kGameConfig.bUseVanillaRecipes = kPlayerNBT.method_10577(VANILLA_RECIPES_FIELD);
		}
		
		// Each setting is checked right after it is read and each mismatch is logged with the
		// stored value; the flag is only ever cleared here, so one mismatch anywhere marks the
		// whole load invalid.
		if(kGameConfig.bUseVanillaRecipes != kGameSettings.bUseVanillaRecipes) {
			BingoUtilities.LogDebug("use-vanilla-recipes: " + kGameConfig.bUseVanillaRecipes);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(MODDED_RECIPES_FIELD, 1)) {
			kGameConfig.bUseModdedRecipes = kPlayerNBT.method_10577(MODDED_RECIPES_FIELD);
		}
		
		if(kGameConfig.bUseModdedRecipes != kGameSettings.bUseModdedRecipes) {
			BingoUtilities.LogDebug("use-modded-recipes: " + kGameConfig.bUseModdedRecipes);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(CUSTOM_RECIPES_FIELD, 1)) {
			kGameConfig.bUseCustomRecipes = kPlayerNBT.method_10577(CUSTOM_RECIPES_FIELD);
		}
		
		if(kGameConfig.bUseCustomRecipes != kGameSettings.bUseCustomRecipes) {
			BingoUtilities.LogDebug("use-custom-recipes: " + kGameConfig.bUseCustomRecipes);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(RECIPES_MOD_FIELD, 8)) {
			kGameConfig.szCustomRecipeMod = kPlayerNBT.method_10558(RECIPES_MOD_FIELD);
		}
		
		// Mod ids are compared by content with equals, not by reference.
		if(!kGameConfig.szCustomRecipeMod.equals(kGameSettings.szCustomRecipeMod)) {
			BingoUtilities.LogDebug("custom-recipe-modid: " + kGameConfig.szCustomRecipeMod);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(VANILLA_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseVanillaAdvancements = kPlayerNBT.method_10577(VANILLA_ADVANCEMENTS_FIELD);
		}
		
		if(kGameConfig.bUseVanillaAdvancements != kGameSettings.bUseVanillaAdvancements) {
			BingoUtilities.LogDebug("use-vanilla-advancements: " + kGameConfig.bUseVanillaAdvancements);
			bValidSettings = false;
		}	
		
		if(kPlayerNBT.method_10573(MODDED_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseModdedAdvancements = kPlayerNBT.method_10577(MODDED_ADVANCEMENTS_FIELD);
		}
		
		if(kGameConfig.bUseModdedAdvancements != kGameSettings.bUseModdedAdvancements) {
			BingoUtilities.LogDebug("use-modded-advancements: " + kGameConfig.bUseModdedAdvancements);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(CUSTOM_ADVANCEMENTS_FIELD, 1)) {
			kGameConfig.bUseCustomAdvancements = kPlayerNBT.method_10577(CUSTOM_ADVANCEMENTS_FIELD);
		}
		
		if(kGameConfig.bUseCustomAdvancements != kGameSettings.bUseCustomAdvancements) {
			BingoUtilities.LogDebug("use-custom-advancements: " + kGameConfig.bUseCustomAdvancements);
			bValidSettings = false;
		}	
		
		if(kPlayerNBT.method_10573(ADVANCEMENTS_MOD_FIELD, 8)) {
			kGameConfig.szCustomAdvancementMod = kPlayerNBT.method_10558(ADVANCEMENTS_MOD_FIELD);
		}
		
		if(!kGameConfig.szCustomAdvancementMod.equals(kGameSettings.szCustomAdvancementMod)) {
			BingoUtilities.LogDebug("custom-advancements-modid: " + kGameConfig.szCustomAdvancementMod);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(GAME_TYPE_FIELD, 1)) {
			kGameConfig.iGameType = kPlayerNBT.method_10571(GAME_TYPE_FIELD);
		}
		
		if(kGameConfig.iGameType != kGameSettings.iGameType) {
			BingoUtilities.LogDebug("game-type: " + kGameConfig.iGameType);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(GAME_PROGRESS_FIELD, 1)) {
			kGameConfig.iGameProgress = kPlayerNBT.method_10571(GAME_PROGRESS_FIELD);
		}
		
		if(kGameConfig.iGameProgress != kGameSettings.iGameProgress) {
			BingoUtilities.LogDebug("game-progress: " + kGameConfig.iGameProgress);
			bValidSettings = false;
		}
		
		if(kPlayerNBT.method_10573(GAME_CARDS_FIELD, 1)) {
			kGameConfig.iGameCards = kPlayerNBT.method_10571(GAME_CARDS_FIELD);
		}
		
		if(kGameConfig.iGameCards != kGameSettings.iGameCards) {
			BingoUtilities.LogDebug("game-cards: " + kGameConfig.iGameCards);
			bValidSettings = false;
		}
		
		// Seed and count are taken over without comparison; type 4 (long) and type 3 (int) match
		// how SaveToClientNBT writes them.
		if(kPlayerNBT.method_10573(ADV_SEED_FIELD, 4)) {
			kGameConfig.iRandomSeed = kPlayerNBT.method_10537(ADV_SEED_FIELD);
			BingoUtilities.LogDebug("loaded-seed: " + kGameConfig.iRandomSeed);
		}		
		
		if(kPlayerNBT.method_10573(ADV_COUNT_FIELD, 3)) {
			kGameConfig.iAdvancementsLoadedCount = kPlayerNBT.method_10550(ADV_COUNT_FIELD);
			
			BingoUtilities.LogDebug("load-count-player: " + kGameConfig.iAdvancementsLoadedCount);
		}	
		else {
			BingoUtilities.LogDebug("load-count-player-error");
		}
		
		// Without a card.created key the method returns here, so neither the card nor the stored
		// inventory below is loaded.
		if(!kPlayerNBT.method_10573(CARD_CREATED_FIELD, 1)) {
			kBingoCard = null;
			return;
		}
		
		if(kPlayerNBT.method_10577(CARD_CREATED_FIELD)) {			
			if(kBingoCard == null)
				kBingoCard = new BingoCard();
			
			if(kPlayerNBT.method_10573(CARD_FIELD, 10)) {
				class_2487 kCardNBT = kPlayerNBT.method_10562(CARD_FIELD);
				// Rows j outer, columns i inner; each cell gets a fresh square that replaces
				// whatever the card held at that position.
				for(int j = 0; j < BingoGame.MAX_ROWS; j ++)
				for(int i = 0; i < BingoGame.MAX_COLS; i ++) {
					BingoSquare kSquare = new BingoSquare();
					
					// the centre square is a free space
					if(i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE) {
						// The centre is marked done without reading anything, matching
						// SaveToClientNBT, which never writes it.
						kSquare.bDone = true;
					}
					else {
						// Key puts column before row, e.g. i = 2, j = 0 gives "I2.J0"; it must
						// match the key built in SaveToClientNBT.
						String szSquareID = "I" + i + ".J" + j;
						
						// If the square compound is absent, the cell keeps a new BingoSquare's
						// defaults.
						if(kCardNBT.method_10573(szSquareID, 10)) {
							class_2487 kSquareNBT = kCardNBT.method_10562(szSquareID);
							
							if(kSquareNBT.method_10573(BINGO_DONE_FIELD, 1)) {
								kSquare.bDone = kSquareNBT.method_10577(BINGO_DONE_FIELD);
							}
							else {
								kSquare.bDone = false;
							}
							
							if(kSquareNBT.method_10573(BINGO_ID_FIELD, 3)) {
								kSquare.kAdvancement.iBingoID = kSquareNBT.method_10550(BINGO_ID_FIELD);
							}
							else {
								// -1 marks a square whose bingo id was not stored.
								kSquare.kAdvancement.iBingoID = -1;
							}
							
							if(kSquareNBT.method_10573(MINECRAFT_ID_FIELD, 8)) {
								kSquare.kAdvancement.szMinecraftID = kSquareNBT.method_10558(MINECRAFT_ID_FIELD);
							}
							else {
								// Missing strings fall back to the text of the key constant
								// itself, e.g. "minecraft.id", so the field is never left unset.
								kSquare.kAdvancement.szMinecraftID = MINECRAFT_ID_FIELD;
							}
								
							if(kSquareNBT.method_10573(ADV_TITLE_FIELD, 8))
							{
								kSquare.kAdvancement.szTitle = kSquareNBT.method_10558(ADV_TITLE_FIELD);
							}							
							else {
								kSquare.kAdvancement.szTitle = ADV_TITLE_FIELD;
							}
							
							if(kSquareNBT.method_10573(ADV_DESCR_FIELD, 8))
							{
								kSquare.kAdvancement.szDescription = kSquareNBT.method_10558(ADV_DESCR_FIELD);
							}	
							else {
								kSquare.kAdvancement.szDescription = ADV_DESCR_FIELD;
							}
							
							
							
						}
						
					}
					kBingoCard.SetSquare(kSquare, i, j);
				}				
			}
		}
		else {
			kBingoCard = null;
		}
		
		// Reached when card.created is false as well as true. Entries are added to whatever
		// vkPlayerInventory already holds; only Init empties it.
		class_2487 kPlayersInventory = kPlayerNBT.method_10562(PLAYER_INVENTORY);
		kPlayersInventory.method_10541().forEach(key -> {
			BingoStoredItemStack kItemStack = new BingoStoredItemStack();
			// Each entry is a compound with id, path, size, damage, damagable and an optional nbt
			// compound, the same layout SaveToClientNBT writes.
			kItemStack.szItemID = kPlayersInventory.method_10562(key).method_10558("id");
			kItemStack.szItemPath = kPlayersInventory.method_10562(key).method_10558("path");
			kItemStack.iStackSize = kPlayersInventory.method_10562(key).method_10550("size");
			kItemStack.iDamage = kPlayersInventory.method_10562(key).method_10550("damage");
			kItemStack.bDamagable = kPlayersInventory.method_10562(key).method_10577("damagable");
			if(kPlayersInventory.method_10562(key).method_10573("nbt", 10)) {
				kItemStack.kNBT = kPlayersInventory.method_10562(key).method_10562("nbt");
			}
			vkPlayerInventory.add(kItemStack);
		});
		
			
		
	}
	
	/**
	 * Settings are written from kGameSettings, not kGameConfig, so loading this compound later
	 * with the same settings object compares equal on every checked field.
	 */
	public class_2487 SaveToClientNBT(BingoGameConfig kGameSettings) {
		class_2487 kPlayerNBT = new class_2487();
		
		kPlayerNBT.method_10556(GAME_ELIMINATED_FIELD, bGameEliminated);
		
		// Narrowed to a byte to match the type id 1 check on load.
		kPlayerNBT.method_10567(TEAM_COLOR_FIELD, (byte)iTeamColor);
		
		kPlayerNBT.method_10567(SQUARE_COUNT_FIELD, (byte)iSquareCount);
		
		kPlayerNBT.method_10556(VANILLA_RECIPES_FIELD, kGameSettings.bUseVanillaRecipes);
		kPlayerNBT.method_10556(MODDED_RECIPES_FIELD, kGameSettings.bUseModdedRecipes);
		kPlayerNBT.method_10556(CUSTOM_RECIPES_FIELD, kGameSettings.bUseCustomRecipes);
		kPlayerNBT.method_10582(RECIPES_MOD_FIELD, kGameSettings.szCustomRecipeMod);
		
		kPlayerNBT.method_10556(VANILLA_ADVANCEMENTS_FIELD, kGameSettings.bUseVanillaAdvancements);
		kPlayerNBT.method_10556(MODDED_ADVANCEMENTS_FIELD, kGameSettings.bUseModdedAdvancements);
		kPlayerNBT.method_10556(CUSTOM_ADVANCEMENTS_FIELD, kGameSettings.bUseCustomAdvancements);
		kPlayerNBT.method_10582(ADVANCEMENTS_MOD_FIELD, kGameSettings.szCustomAdvancementMod);
		
		kPlayerNBT.method_10567(GAME_TYPE_FIELD, (byte)kGameSettings.iGameType);
		kPlayerNBT.method_10567(GAME_PROGRESS_FIELD, (byte)kGameSettings.iGameProgress);
		kPlayerNBT.method_10567(GAME_CARDS_FIELD, (byte)kGameSettings.iGameCards);
		
		kPlayerNBT.method_10544(ADV_SEED_FIELD, kGameSettings.iRandomSeed);
		kPlayerNBT.method_10569(ADV_COUNT_FIELD, kGameSettings.iAdvancementsLoadedCount);
		BingoUtilities.LogDebug("save-count-player: " + kGameSettings.iAdvancementsLoadedCount);
		
		// Written even when there is no card, so load sees false, sets the card to null and still
		// goes on to read the inventory.
		kPlayerNBT.method_10556(CARD_CREATED_FIELD, kBingoCard != null);
		
		if(kBingoCard != null) {
			class_2487 kCardNBT = new class_2487();
			
			for(int j = 0; j < BingoGame.MAX_ROWS; j ++)
			for(int i = 0; i < BingoGame.MAX_COLS; i ++) {
				// The centre square is skipped; load recreates it as done.
				if(i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE) continue;
				
				String szSquareID = "I" + i + ".J" + j;
				class_2487 kSquareNBT = new class_2487();
				
				BingoSquare kSquare = kBingoCard.GetSquare(i, j);
				kSquareNBT.method_10556(BINGO_DONE_FIELD, kSquare.bDone);
				kSquareNBT.method_10569(BINGO_ID_FIELD, kSquare.kAdvancement.iBingoID);
				kSquareNBT.method_10582(MINECRAFT_ID_FIELD, kSquare.kAdvancement.szMinecraftID);
				kSquareNBT.method_10582(ADV_TITLE_FIELD, kSquare.kAdvancement.szTitle);
				kSquareNBT.method_10582(ADV_DESCR_FIELD, kSquare.kAdvancement.szDescription);
				
				kCardNBT.method_10566(szSquareID, kSquareNBT);
			}
			
			kPlayerNBT.method_10566(CARD_FIELD, kCardNBT);
		}
		
		int iItemCount = 0;
		class_2487 kInventoryNBT = new class_2487();
		for(BingoStoredItemStack kItemStack : vkPlayerInventory) {
			class_2487 kStackNBT = new class_2487();
			kStackNBT.method_10582("id", kItemStack.szItemID);
			kStackNBT.method_10582("path", kItemStack.szItemPath);
			kStackNBT.method_10569("size", kItemStack.iStackSize);
			kStackNBT.method_10569("damage", kItemStack.iDamage);
			kStackNBT.method_10556("damagable", kItemStack.bDamagable);
			if(kItemStack.kNBT != null) {
				kStackNBT.method_10566("nbt", kItemStack.kNBT);
			}
			// Keys run player.inventory.0, player.inventory.1 and so on in list order; load reads
			// every key it finds, whatever its name.
			kInventoryNBT.method_10566(PLAYER_INVENTORY + "." + iItemCount, kStackNBT);
			iItemCount++;
		}
		kPlayerNBT.method_10566(PLAYER_INVENTORY, kInventoryNBT);
		
		return kPlayerNBT;
	}

	/**
	 * Only public way to reach Reset, which keeps team color and stored inventory.
	 */
	public void ResetGame(BingoGameConfig kGameSettings) {
		Reset(kGameSettings);
	}
}
