/*
 * Holds one player's bingo state (card, elimination flag, team color, square count, a copy of the
 * game settings and a list of stored item stacks) and moves it to and from a CompoundTag.
 * SaveToClientNBT writes the settings from the config passed in, plus the card squares and stored
 * items. LoadFromClientNBT reads them back and compares the recipe, advancement, game type,
 * progress and card settings with the current config, clearing bValidSettings on any mismatch.
 * Init clears all player state, while ResetGame refreshes only the game fields and keeps team
 * color and stored items.
 */
package com.allatix.bingo.data;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoSquare;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

/*
    NBT Data for an individual player
*/

public class BingoClientSavedData {
    /**
     * Keys for the player compound used by SaveToClientNBT and LoadFromClientNBT; renaming a key
     * that both use makes previously saved data read as missing.
     */
    public static final String GAME_TYPE_FIELD          = "game.type";
    public static final String GAME_PROGRESS_FIELD      = "game.progress";
    public static final String GAME_CARDS_FIELD         = "game.cards";
    public static final String GAME_JOINED_FIELD        = "game.joined";
    public static final String GAME_ELIMINATED_FIELD    = "game.eliminated";
    public static final String TEAM_COLOR_FIELD         = "team.color";
    public static final String SQUARE_COUNT_FIELD       = "square.count";
    public static final String VANILLA_RECIPES_FIELD    = "vanilla.recipes";
    public static final String MODDED_RECIPES_FIELD     = "modded.recipes";
    public static final String CUSTOM_RECIPES_FIELD     = "custom.recipes";
    public static final String RECIPES_MOD_FIELD        = "recipes.modid";
    public static final String VANILLA_ADVANCEMENTS_FIELD= "vanilla.advancements";
    public static final String MODDED_ADVANCEMENTS_FIELD = "modded.advancements";
    public static final String CUSTOM_ADVANCEMENTS_FIELD = "custom.advancements";
    public static final String ADVANCEMENTS_MOD_FIELD   = "advancements.modid";
    public static final String ADV_COUNT_FIELD          = "advancements.count";
    public static final String ADV_SEED_FIELD           = "advancements.seed";     
    public static final String CARDS_TEAM_FIELD         = "cards.team";
    public static final String CARDS_GLOBAL_FIELD       = "cards.global"; 
    public static final String PROGRESS_TEAM_FIELD      = "progress.team";
    public static final String PROGRESS_GLOBAL_FIELD    = "progress.global"; 
    public static final String BINGO_ID_FIELD           = "bingo.id";
    public static final String BINGO_DONE_FIELD         = "bingo.done";
    public static final String MINECRAFT_ID_FIELD       = "minecraft.id";
    /**
     * Per-square keys inside each I<i>.J<j> compound; when one of these string entries is missing
     * on load, the key text itself is stored in its place.
     */
    public static final String ADV_TITLE_FIELD          = "advancement.title";
    public static final String ADV_DESCR_FIELD          = "advancement.description";
    public static final String CARD_FIELD               = "bingo.card";
    public static final String CARD_CREATED_FIELD       = "card.created";
    
    /**
     * Used both as the key of the inventory compound and as the prefix of each entry key, e.g.
     * player.inventory.0, player.inventory.1.
     */
    public static final String PLAYER_INVENTORY         = "player.inventory";

    /**
     * Null when the player has no card; SaveToClientNBT records that as card.created false and
     * writes no card compound.
     */
    public BingoCard                kBingoCard;

    /*  
        False if the settings stored for the player do not match the
        server's settings.
    */
    public boolean                  bValidSettings;
    /**
     * Load sets this only when the eliminated key is present; otherwise it keeps its current
     * value.
     */
    public boolean                  bGameEliminated;
    /**
     * Own copy of the settings, filled by Init or Reset and overwritten field by field during load
     * before each comparison.
     */
    public BingoGameConfig          kGameConfig;
    /**
     * Saved as a single byte, so values outside -128..127 wrap; e.g. 200 saves as -56 and loads
     * back as -56.
     */
    public int                      iTeamColor;
    public int                      iSquareCount;
    /**
     * Items held for the player; load appends the entries it reads from the inventory compound and
     * Init empties the list.
     */
    public List<StoredItemStack>    vkPlayerInventory = new ArrayList<>();
    public boolean                  bStoringItems;

    /**
     * Starts from a default config, which draws a new random seed.
     */
    public BingoClientSavedData(){
        Init();
    }

    public void Init(){
        Init(new BingoGameConfig());
    }

    /**
     * Clears all player state, including team color and stored items, and copies each setting from
     * kGameSettings into a new config so later changes to the caller's object do not reach this
     * one.
     */
    public void Init(BingoGameConfig kGameSettings){
        kBingoCard          = null;
        bValidSettings      = true;
        bGameEliminated     = false;
        kGameConfig         = new BingoGameConfig();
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
        iTeamColor          = 0; 
        iSquareCount        = 0;
        vkPlayerInventory.clear();
        return;
    }    

    /**
     * Copies the settings the same way as Init but leaves iTeamColor and vkPlayerInventory
     * untouched, so a new game keeps the team and the stored items.
     */
    private void Reset(BingoGameConfig kGameSettings){
        kBingoCard          = null;
        bValidSettings      = true;
        bGameEliminated     = false;
        iSquareCount        = 0;
        kGameConfig         = new BingoGameConfig();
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
        return;
    }

    /**
     * Rebuilds state from a saved compound and checks it against kGameSettings. A setting is taken
     * only when its key holds the expected tag type; otherwise the value already in kGameConfig
     * stays and is what gets compared. Seed and advancement count are loaded but not compared, so
     * they cannot mark the settings invalid.
     */
    public void LoadFromClientNBT( CompoundTag kPlayerNBT, BingoGameConfig kGameSettings ) {
        // Starts valid; any single mismatch below turns it false, and nothing in this call sets it
        // back to true.
        bValidSettings = true;
        kBingoCard = null;
        // Missing elimination, team color or square count keys keep the value the object already
        // holds instead of resetting it.
        if( kPlayerNBT.m_128425_(GAME_ELIMINATED_FIELD, Tag.TAG_BYTE) ) {
            bGameEliminated = kPlayerNBT.m_128471_(GAME_ELIMINATED_FIELD);
        }
        if( kPlayerNBT.m_128425_(TEAM_COLOR_FIELD, Tag.TAG_BYTE) ) {
            iTeamColor = kPlayerNBT.m_128445_(TEAM_COLOR_FIELD);
        }
        if( kPlayerNBT.m_128425_(SQUARE_COUNT_FIELD, Tag.TAG_BYTE) ) {
            iSquareCount = kPlayerNBT.m_128445_(SQUARE_COUNT_FIELD);
        }
        if( kPlayerNBT.m_128425_(VANILLA_RECIPES_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.bUseVanillaRecipes = kPlayerNBT.m_128471_(VANILLA_RECIPES_FIELD);
        }
        // Example: saved true and server now false logs the saved value and sets bValidSettings
        // false; loading still continues with the remaining fields.
        if( kGameConfig.bUseVanillaRecipes != kGameSettings.bUseVanillaRecipes ){
            BingoUtilities.LogDebug(
                "use-vanilla-recipes: " + kGameConfig.bUseVanillaRecipes
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(MODDED_RECIPES_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.bUseModdedRecipes = kPlayerNBT.m_128471_(MODDED_RECIPES_FIELD);
        }
        if( kGameConfig.bUseModdedRecipes != kGameSettings.bUseModdedRecipes ){
            BingoUtilities.LogDebug(
                "use-modded-recipes: " + kGameConfig.bUseModdedRecipes
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(CUSTOM_RECIPES_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.bUseCustomRecipes = kPlayerNBT.m_128471_(CUSTOM_RECIPES_FIELD);
        }
        if( kGameConfig.bUseCustomRecipes != kGameSettings.bUseCustomRecipes ){
            BingoUtilities.LogDebug(
                "use-custom-recipes: " + kGameConfig.bUseCustomRecipes
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(RECIPES_MOD_FIELD,Tag.TAG_STRING) ) {
            kGameConfig.szCustomRecipeMod = kPlayerNBT.m_128461_(RECIPES_MOD_FIELD);
        }
        // String settings compare by content with equals, not by reference.
        if( !kGameConfig.szCustomRecipeMod.equals( kGameSettings.szCustomRecipeMod )){
            BingoUtilities.LogDebug(
                "custom-recipe-modid: " + kGameConfig.szCustomRecipeMod
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(VANILLA_ADVANCEMENTS_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.bUseVanillaAdvancements = kPlayerNBT.m_128471_(VANILLA_ADVANCEMENTS_FIELD);
        }
        if( kGameConfig.bUseVanillaAdvancements != kGameSettings.bUseVanillaAdvancements ){
            BingoUtilities.LogDebug(
                "use-vanilla-advancements: " + kGameConfig.bUseVanillaAdvancements
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(MODDED_ADVANCEMENTS_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.bUseModdedAdvancements = kPlayerNBT.m_128471_(MODDED_ADVANCEMENTS_FIELD);
        }
        if( kGameConfig.bUseModdedAdvancements != kGameSettings.bUseModdedAdvancements ){
            BingoUtilities.LogDebug(
                "use-modded-advancements: " + kGameConfig.bUseModdedAdvancements
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(CUSTOM_ADVANCEMENTS_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.bUseCustomAdvancements = kPlayerNBT.m_128471_(CUSTOM_ADVANCEMENTS_FIELD);
        }
        if( kGameConfig.bUseCustomAdvancements != kGameSettings.bUseCustomAdvancements ){
            BingoUtilities.LogDebug(
                "use-custom-advancements: " + kGameConfig.bUseCustomAdvancements
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(ADVANCEMENTS_MOD_FIELD,Tag.TAG_STRING) ) {
            kGameConfig.szCustomAdvancementMod = kPlayerNBT.m_128461_(ADVANCEMENTS_MOD_FIELD);
        }
        if( !kGameConfig.szCustomAdvancementMod.equals( kGameSettings.szCustomAdvancementMod )){
            BingoUtilities.LogDebug(
                "custom-advancements-modid: " + kGameConfig.szCustomAdvancementMod
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(GAME_TYPE_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.iGameType = kPlayerNBT.m_128445_(GAME_TYPE_FIELD);
        }
        if( kGameConfig.iGameType != kGameSettings.iGameType ){
            BingoUtilities.LogDebug(
                "game-type: " + kGameConfig.iGameType
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(GAME_PROGRESS_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.iGameProgress = kPlayerNBT.m_128445_(GAME_PROGRESS_FIELD);
        }
        if( kGameConfig.iGameProgress != kGameSettings.iGameProgress ){
            BingoUtilities.LogDebug(
                "game-progress: " + kGameConfig.iGameProgress
            );
            bValidSettings = false;
        }
        if( kPlayerNBT.m_128425_(GAME_CARDS_FIELD,Tag.TAG_BYTE) ) {
            kGameConfig.iGameCards = kPlayerNBT.m_128445_(GAME_CARDS_FIELD);
        }
        if( kGameConfig.iGameCards != kGameSettings.iGameCards ){
            BingoUtilities.LogDebug(
                "game-cards: " + kGameConfig.iGameCards
            );
            bValidSettings = false;
        }
        // The seed is stored as a long; a missing or differently typed entry leaves the seed
        // copied in by Init or Reset.
        if( kPlayerNBT.m_128425_(ADV_SEED_FIELD, Tag.TAG_LONG)){
            kGameConfig.iRandomSeed = kPlayerNBT.m_128454_(ADV_SEED_FIELD);
            BingoUtilities.LogDebug(
                "loaded-seed: " + kGameConfig.iRandomSeed
            );
        }
        // A missing count only logs an error line; the earlier count stays.
        if( kPlayerNBT.m_128425_(ADV_COUNT_FIELD, Tag.TAG_INT)){
            kGameConfig.iAdvancementsLoadedCount = kPlayerNBT.m_128451_(ADV_COUNT_FIELD);
            BingoUtilities.LogDebug("load-count-player: " + kGameConfig.iAdvancementsLoadedCount);
        } else {
            BingoUtilities.LogDebug("load-count-player-error");
        }
        // Without the card.created key the method returns here, so neither a card nor the stored
        // inventory is read.
        if( !kPlayerNBT.m_128425_( CARD_CREATED_FIELD, Tag.TAG_BYTE ) ) {
            kBingoCard = null;
            return;
        }
        // If a card was created, load it.
        if( kPlayerNBT.m_128471_( CARD_CREATED_FIELD ) ) {
            // kBingoCard was set to null at the start of this method, so a new card is created
            // here every time.
            if( kBingoCard == null ) {
                kBingoCard = new BingoCard();
            }
            // Read all squares
            if( kPlayerNBT.m_128425_( CARD_FIELD, Tag.TAG_COMPOUND ) ) {
                CompoundTag kCardNBT = kPlayerNBT.m_128469_( CARD_FIELD );
                // Walks the fixed 5x5 grid, passing i as the first and j as the second index to
                // SetSquare.
                for (int j = 0; j < 5; j++) {
                    for (int i = 0; i < 5; i++) {
                        BingoSquare kSquare = new BingoSquare();
                        // The center (2,2) is never saved, so it is rebuilt here as done rather
                        // than read.
                        if(i == 2 && j == 2){
                            // Make sure free center square is set to done.
                            kSquare.bDone = true;
                        } else {
                            // Key format matches SaveToClientNBT, e.g. i=3, j=1 gives I3.J1.
                            String szSquareID = "I" + i + ".J" + j;
                            // A missing square compound still places a new BingoSquare with its
                            // default values.
                            if (kCardNBT.m_128425_(szSquareID, Tag.TAG_COMPOUND)) {
                                CompoundTag kSquareNBT = kCardNBT.m_128469_(szSquareID);
                                if (kSquareNBT.m_128425_(BINGO_DONE_FIELD, Tag.TAG_BYTE)) {
                                    kSquare.bDone = kSquareNBT.m_128471_(BINGO_DONE_FIELD);
                                } else {
                                    kSquare.bDone = false;
                                }
                                if (kSquareNBT.m_128425_(BINGO_ID_FIELD, Tag.TAG_INT)) {
                                    kSquare.kAdvancement.iBingoID = kSquareNBT.m_128451_(BINGO_ID_FIELD);
                                } else {
                                    // -1 marks a square whose id entry is missing.
                                    kSquare.kAdvancement.iBingoID = -1;
                                }
                                if (kSquareNBT.m_128425_(MINECRAFT_ID_FIELD, Tag.TAG_STRING)) {
                                    kSquare.kAdvancement.szMinecraftID = kSquareNBT.m_128461_(MINECRAFT_ID_FIELD);
                                } else {
                                    // Falls back to the key text minecraft.id itself as the id
                                    // string.
                                    kSquare.kAdvancement.szMinecraftID = MINECRAFT_ID_FIELD;
                                }
                                if (kSquareNBT.m_128425_(ADV_TITLE_FIELD, Tag.TAG_STRING)) {
                                    kSquare.kAdvancement.szTitle = kSquareNBT.m_128461_(ADV_TITLE_FIELD);
                                } else {
                                    kSquare.kAdvancement.szTitle = ADV_TITLE_FIELD;
                                }
                                if (kSquareNBT.m_128425_(ADV_DESCR_FIELD, Tag.TAG_STRING)) {
                                    kSquare.kAdvancement.szDescription = kSquareNBT.m_128461_(ADV_DESCR_FIELD);
                                } else {
                                    kSquare.kAdvancement.szDescription = ADV_DESCR_FIELD;
                                }
                            }
                        }
                        kBingoCard.SetSquare( kSquare, i, j );
                    }
                }
            }
        } else {
            // A card was not created.
            kBingoCard = null;
        }

        // Each child compound becomes one StoredItemStack appended to vkPlayerInventory; the
        // numeric suffix that save puts in each key is not parsed.
        CompoundTag kPlayersInventory;
        kPlayersInventory = kPlayerNBT.m_128469_(PLAYER_INVENTORY);
        kPlayersInventory.m_128431_().forEach( key -> {
            StoredItemStack kItemStack = new StoredItemStack();
            kItemStack.szItemID = kPlayersInventory.m_128469_(key).m_128461_("id");
            kItemStack.szItemPath = kPlayersInventory.m_128469_(key).m_128461_("path");
            kItemStack.iStackSize = kPlayersInventory.m_128469_(key).m_128451_("size");
            kItemStack.iDamage = kPlayersInventory.m_128469_(key).m_128451_("damage");
            kItemStack.bDamagable = kPlayersInventory.m_128469_(key).m_128471_("damagable");
            // nbt is optional on save, so kNBT is set only when that compound is present.
            if( kPlayersInventory.m_128469_(key).m_128425_("nbt", Tag.TAG_COMPOUND)){
                kItemStack.kNBT = kPlayersInventory.m_128469_(key).m_128469_("nbt");
            }
            vkPlayerInventory.add(kItemStack);
        });

        return;
    }

    /**
     * Settings are written from kGameSettings, not from kGameConfig, so the next load compares
     * against what the caller passed at save time.
     */
    public CompoundTag SaveToClientNBT( BingoGameConfig kGameSettings ) {
        CompoundTag kPlayerNBT = new CompoundTag();
                    
        kPlayerNBT.m_128379_(GAME_ELIMINATED_FIELD, bGameEliminated);
        // Team color, square count, game type, progress and cards are cast to byte, keeping only
        // the low eight bits.
        kPlayerNBT.m_128344_(TEAM_COLOR_FIELD, (byte)iTeamColor);
        kPlayerNBT.m_128344_(SQUARE_COUNT_FIELD, (byte)iSquareCount);
        kPlayerNBT.m_128379_(VANILLA_RECIPES_FIELD, kGameSettings.bUseVanillaRecipes );
        kPlayerNBT.m_128379_(MODDED_RECIPES_FIELD, kGameSettings.bUseModdedRecipes);
        kPlayerNBT.m_128379_(CUSTOM_RECIPES_FIELD, kGameSettings.bUseCustomRecipes);
        kPlayerNBT.m_128359_(RECIPES_MOD_FIELD, kGameSettings.szCustomRecipeMod);
        kPlayerNBT.m_128379_(VANILLA_ADVANCEMENTS_FIELD, kGameSettings.bUseVanillaAdvancements );
        kPlayerNBT.m_128379_(MODDED_ADVANCEMENTS_FIELD, kGameSettings.bUseModdedAdvancements);
        kPlayerNBT.m_128379_(CUSTOM_ADVANCEMENTS_FIELD, kGameSettings.bUseCustomAdvancements);
        kPlayerNBT.m_128359_(ADVANCEMENTS_MOD_FIELD, kGameSettings.szCustomAdvancementMod);
        kPlayerNBT.m_128344_(GAME_TYPE_FIELD, (byte)kGameSettings.iGameType );
        kPlayerNBT.m_128344_(GAME_PROGRESS_FIELD, (byte)kGameSettings.iGameProgress);
        kPlayerNBT.m_128344_(GAME_CARDS_FIELD, (byte)kGameSettings.iGameCards);
        // The seed is the only long and the advancement count the only int among the settings;
        // load checks for exactly these tag types.
        kPlayerNBT.m_128356_(ADV_SEED_FIELD, kGameSettings.iRandomSeed );
        kPlayerNBT.m_128405_(ADV_COUNT_FIELD, kGameSettings.iAdvancementsLoadedCount);
        BingoUtilities.LogDebug("save-count-player: " + kGameSettings.iAdvancementsLoadedCount);
        // Always written, so data produced here passes the card.created check on load and reaches
        // the inventory section.
        kPlayerNBT.m_128379_( CARD_CREATED_FIELD, kBingoCard != null );
        
        if( kBingoCard != null ) {
            CompoundTag kCardNBT = new CompoundTag();
            for (int j = 0; j < 5; j++) {
                for (int i = 0; i < 5; i++) {
                    // The center square is skipped; load recreates it as done.
                    if(i == 2 && j == 2){
                        continue;
                    }
                    String szSquareID = "I" + i + ".J" + j;
                    CompoundTag kSquareNBT = new CompoundTag();
                    // Fields of the returned square are read directly, so GetSquare must return a
                    // square for every non-center cell.
                    BingoSquare kSquare = kBingoCard.GetSquare( i, j );
                    kSquareNBT.m_128379_(BINGO_DONE_FIELD, kSquare.bDone);
                    kSquareNBT.m_128405_(BINGO_ID_FIELD, kSquare.kAdvancement.iBingoID);
                    kSquareNBT.m_128359_(MINECRAFT_ID_FIELD, kSquare.kAdvancement.szMinecraftID);
                    kSquareNBT.m_128359_(ADV_TITLE_FIELD, kSquare.kAdvancement.szTitle);
                    kSquareNBT.m_128359_(ADV_DESCR_FIELD, kSquare.kAdvancement.szDescription);
                    kCardNBT.m_128365_(szSquareID, kSquareNBT); 
                }
            }
            kPlayerNBT.m_128365_(CARD_FIELD, kCardNBT);
        }

        /*  Store the list of items stored for the player. */
        int iItemCount = 0;
        // Written even when the list is empty, leaving an empty compound under player.inventory.
        CompoundTag kInventoryNBT = new CompoundTag();
        for (StoredItemStack kItemStack : vkPlayerInventory) {
            CompoundTag kStackNBT = new CompoundTag();
            kStackNBT.m_128359_("id", kItemStack.szItemID );
            kStackNBT.m_128359_("path", kItemStack.szItemPath );
            kStackNBT.m_128405_("size", kItemStack.iStackSize );
            kStackNBT.m_128405_("damage", kItemStack.iDamage );
            kStackNBT.m_128379_("damagable", kItemStack.bDamagable);
            if( kItemStack.kNBT != null ){
                kStackNBT.m_128365_("nbt",kItemStack.kNBT);
            }
            // Entry keys use a running index, e.g. the third item goes under player.inventory.2.
            kInventoryNBT.m_128365_(PLAYER_INVENTORY + "." + iItemCount,kStackNBT);
            iItemCount++;
        }
        kPlayerNBT.m_128365_(PLAYER_INVENTORY,kInventoryNBT);
        return kPlayerNBT;
    }

    /**
     * Starts a new game with fresh settings while keeping team color and stored items; see Reset.
     */
    public void ResetGame(BingoGameConfig kGameSettings) {
        Reset( kGameSettings );
        return;
    }
}
