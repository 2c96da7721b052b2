/*
 * Client-side static store for the bingo game, holding game state, settings, the card and winner
 * tables in static fields. Each value has a setter and a getter, so code that receives data writes
 * it in and screens read it back. The list and map setters store new collections built from their
 * arguments, and the card setter passes its argument to a BingoCard constructor, while every
 * getter returns the stored object itself. The other methods act on the running client: they open
 * one of three screens, or play a sound at the local player. They do nothing when the client or
 * player is absent.
 */
package com.allatix.bingo.data.proxy;

import com.allatix.bingo.client.screens.BingoCardScreen;
import com.allatix.bingo.client.screens.BingoStartScreen;
import com.allatix.bingo.client.screens.BingoWinnersScreen;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class BingoClientProxy
{
    /**
     * Private, so the class is used only through its static members.
     */
    private BingoClientProxy() {}

    /**
     * Returns null when method_1551 yields nothing; otherwise returns field_1724, which the sound
     * methods still null-check before use.
     */
    public static class_1657 GetClientPlayer()
    {
        if (class_310.method_1551() == null)
        {
            return null;
        }

        class_310 kClient = class_310.method_1551();
        return kClient.field_1724;
    }

    /**
     * Stores the raw int with no range check; until set it holds BingoGame.BINGO.
     */
    public static void SetGameType(int iGameType)
    {
        m_iGameType = iGameType;
    }

    public static int GetGameType()
    {
        return m_iGameType;
    }

    /**
     * No validation; the value starts as BingoGame.GLOBAL.
     */
    public static void SetGameProgress(int iGameProgress)
    {
        m_iGameProgress = iGameProgress;
    }

    public static int GetGameProgress()
    {
        return m_iGameProgress;
    }

    /**
     * No validation; the value starts as BingoGame.INDIVIDUAL.
     */
    public static void SetGameCards(int iGameCards)
    {
        m_iGameCards = iGameCards;
    }

    public static int GetGameCards()
    {
        return m_iGameCards;
    }

    /**
     * No validation; the value starts as BingoGame.TEAM_NEUTRAL.
     */
    public static void SetTeamColor(int iTeamColor)
    {
        m_iTeamColor = iTeamColor;
    }

    public static int GetTeamColor()
    {
        return m_iTeamColor;
    }

    public static void SetGameStarted(boolean bGameStarted)
    {
        m_bGameStarted = bGameStarted;
    }

    public static boolean GetGameStarted()
    {
        return m_bGameStarted;
    }

    public static void SetGameEnded(boolean bGameEnded)
    {
        m_bGameEnded = bGameEnded;
    }

    public static boolean GetGameEnded()
    {
        return m_bGameEnded;
    }

    /**
     * A new ArrayList is built from the argument, so later edits to the caller's list don't show
     * here; a null argument makes the constructor throw NullPointerException.
     */
    public static void SetSessionPlayers(List<String> vkSessionPlayers)
    {
        m_vkSessionPlayers = new ArrayList<>(vkSessionPlayers);
    }

    /**
     * Hands out the stored list itself, so a caller's edits change this state until the next
     * SetSessionPlayers.
     */
    public static List<String> GetSessionPlayers()
    {
        return m_vkSessionPlayers;
    }

    /**
     * Copies the entries into a new HashMap; a null argument throws NullPointerException.
     */
    public static void SetWinnerCounts(Map<String, Integer> vkWinnerCounts)
    {
        m_vkWinnerCounts = new HashMap<>(vkWinnerCounts);
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public static Map<String, Integer> GetWinnerCounts()
    {
        return m_vkWinnerCounts;
    }

    /**
     * Copies the entries into a new HashMap; a null argument throws NullPointerException.
     */
    public static void SetBingoWinners(Map<String, Integer> vkBingoWinners)
    {
        m_vkBingoWinners = new HashMap<>(vkBingoWinners);
    }

    public static Map<String, Integer> GetBingoWinners()
    {
        return m_vkBingoWinners;
    }

    /**
     * Stores a card built from the argument through a BingoCard constructor, not the argument
     * itself.
     */
    public static void SetBoard(BingoCard kBingoBoard)
    {
        m_kBingoBoard = new BingoCard(kBingoBoard);
    }

    /**
     * Null until SetBoard has run, since the field has no initializer.
     */
    public static BingoCard GetBoard()
    {
        return m_kBingoBoard;
    }

    /**
     * Only stored and read here; this class never sets or clears it by itself.
     */
    public static void SetCardDirty(boolean bCardDirty)
    {
        m_bCardDirty = bCardDirty;
    }

    public static boolean GetCardDirty()
    {
        return m_bCardDirty;
    }

    /**
     * Replaces the current screen through method_1507; returns early when method_1551 gives null.
     */
    public static void OpenBingoStartScreen()
    {
        class_310 kClient = class_310.method_1551();

        if (kClient == null)
        {
            return;
        }

        kClient.method_1507(new BingoStartScreen());
    }

    /**
     * Same pattern as OpenBingoStartScreen, with a new BingoWinnersScreen.
     */
    public static void OpenBingoWinnersScreen()
    {
        class_310 kClient = class_310.method_1551();

        if (kClient == null)
        {
            return;
        }

        kClient.method_1507(new BingoWinnersScreen());
    }

    /**
     * Same pattern as OpenBingoStartScreen, with a new BingoCardScreen.
     */
    public static void OpenBingoCardScreen()
    {
        class_310 kClient = class_310.method_1551();

        if (kClient == null)
        {
            return;
        }

        kClient.method_1507(new BingoCardScreen());
    }

    /**
     * BingoCommonProxy's six sound codes each select a sound; any other value plays nothing. The
     * start and won codes play the same sound, as do the cancelled and quit codes.
     */
    public static void PlaySound(int iTrackType)
    {
        // Arrow cases don't fall through, so a matching code calls exactly one method.
        switch (iTrackType)
        {
            case BingoCommonProxy.OPEN_CARD_SOUND -> PlayOpenCardSound();
            case BingoCommonProxy.START_GAME_SOUND -> PlayBingoStartSound();
            case BingoCommonProxy.GAME_WON_SOUND -> PlayBingoWonSound();
            case BingoCommonProxy.PLAYER_ADDED_SOUND -> PlayAddPlayerSound();
            case BingoCommonProxy.GAME_CANCELLED_SOUND -> PlayGameCancelledSound();
            case BingoCommonProxy.PLAYER_QUIT_SOUND -> PlayPlayerQuitSound();
        }
    }

    /**
     * Plays field_15195 at volume 0.9 and pitch 1.0 through the local player; silent when
     * GetClientPlayer returns null.
     */
    public static void PlayBingoWonSound()
    {
        // Get player
        class_1657 kPlayer = GetClientPlayer();

        if (kPlayer == null)
        {
            return;
        }

        kPlayer.method_5783(class_3417.field_15195, 0.9f, 1.0f);
    }

    /**
     * Identical to PlayBingoWonSound, so start and win sound the same.
     */
    public static void PlayBingoStartSound()
    {
        // Get player
        class_1657 kPlayer = GetClientPlayer();

        if (kPlayer == null)
        {
            return;
        }

        kPlayer.method_5783(class_3417.field_15195, 0.9f, 1.0f);
    }

    /**
     * Plays field_15081, the same sound as PlayPlayerQuitSound.
     */
    public static void PlayGameCancelledSound()
    {
        // Get player
        class_1657 kPlayer = GetClientPlayer();

        if (kPlayer == null)
        {
            return;
        }

        kPlayer.method_5783(class_3417.field_15081, 0.9f, 1.0f);
    }

    public static void PlayAddPlayerSound()
    {
        // Get player
        class_1657 kPlayer = GetClientPlayer();

        if (kPlayer == null)
        {
            return;
        }

        // This sound is passed as field_14725.comp_349() instead of a field passed directly as in
        // the other sound methods.
        kPlayer.method_5783(class_3417.field_14725.comp_349(), 0.9f, 1.0f);
    }

    public static void PlayOpenCardSound()
    {
        // Get player
        class_1657 kPlayer = GetClientPlayer();

        if (kPlayer == null)
        {
            return;
        }

        kPlayer.method_5783(class_3417.field_15226, 0.9f, 1.0f);
    }

    public static void PlayPlayerQuitSound()
    {
        // Get player
        class_1657 kPlayer = GetClientPlayer();

        if (kPlayer == null)
        {
            return;
        }

        kPlayer.method_5783(class_3417.field_15081, 0.9f, 1.0f);
    }

    /**
     * Recipe settings: three separate flags, all false at first, plus a mod id; no check here ties
     * the flags together.
     */
    public static void SetUseVanillaRecipes(boolean bUseRecipes)
    {
        m_bUseVanillaRecipes = bUseRecipes;
    }

    public static void SetUseModdedRecipes(boolean bUseRecipes)
    {
        m_bUseModdedRecipes = bUseRecipes;
    }

    public static void SetUseCustomRecipes(boolean bUseRecipes)
    {
        m_bUseCustomRecipes = bUseRecipes;
    }

    /**
     * Stores the id as given, null included; it starts as "bingo".
     */
    public static void SetCustomRecipesMod(String szModID)
    {
        m_szCustomRecipesMod = szModID;
    }

    public static boolean GetUseVanillaRecipes()
    {
        return m_bUseVanillaRecipes;
    }

    public static boolean GetUseModdedRecipes()
    {
        return m_bUseModdedRecipes;
    }

    public static boolean GetUseCustomRecipes()
    {
        return m_bUseCustomRecipes;
    }

    public static String GetCustomRecipesMod()
    {
        return m_szCustomRecipesMod;
    }

    /**
     * Advancement settings mirror the recipe ones: three flags starting false, plus a mod id.
     */
    public static void SetUseVanillaAdvancements(boolean bUseVanilla)
    {
        m_bUseVanillaAdvancements = bUseVanilla;
    }

    public static void SetUseModdedAdvancements(boolean bUseModded)
    {
        m_bUseModdedAdvancements = bUseModded;
    }

    public static void SetUseCustomAdvancements(boolean bUseCustom)
    {
        m_bUseCustomAdvancements = bUseCustom;
    }

    /**
     * Stores the id as given; it starts as "bingo".
     */
    public static void SetCustomAdvancementsMod(String szModID)
    {
        m_szCustomAdvancementsMod = szModID;
    }

    public static boolean GetUseVanillaAdvancements()
    {
        return m_bUseVanillaAdvancements;
    }

    public static boolean GetUseModdedAdvancements()
    {
        return m_bUseModdedAdvancements;
    }

    public static boolean GetUseCustomAdvancements()
    {
        return m_bUseCustomAdvancements;
    }

    public static String GetCustomAdvancementsMod()
    {
        return m_szCustomAdvancementsMod;
    }

    /**
     * Starts false until SetLootGeneration is called.
     */
    public static boolean GetLootGeneration()
    {
        return m_bGenerateLoot;
    }

    public static void SetLootGeneration(boolean bGenerateLoot)
    {
        m_bGenerateLoot = bGenerateLoot;
    }

    /**
     * Plain flag, starting false; this class never changes it by itself.
     */
    public static boolean GetUpdateFrame()
    {
        return m_bUpdateFrame;
    }

    public static void SetUpdateFrame(boolean bUpdateFrame)
    {
        m_bUpdateFrame = bUpdateFrame;
    }

    /**
     * Plain flag, starting false until SetHasWinnerGift is called.
     */
    public static boolean GetHasWinnerGift()
    {
        return m_bHasWinnerGift;
    }

    public static void SetHasWinnerGift(boolean bHasWinnerGift)
    {
        m_bHasWinnerGift = bHasWinnerGift;
    }

    /**
     * All fields are static, so one set of values is shared by every caller in the client and
     * lasts until overwritten.
     */
    protected static BingoCard m_kBingoBoard;
    protected static Map<String, Integer> m_vkWinnerCounts = new HashMap<>();
    protected static Map<String, Integer> m_vkBingoWinners = new HashMap<>();
    protected static Map<String, Integer> m_vkBingoPlayers = new HashMap<>();
    protected static List<String> m_vkSessionPlayers = new ArrayList<>();
    /**
     * These initial values apply before any setter runs: neutral team, BINGO type, GLOBAL
     * progress, INDIVIDUAL cards.
     */
    protected static int m_iTeamColor = BingoGame.TEAM_NEUTRAL;
    protected static int m_iGameType = BingoGame.BINGO;
    protected static int m_iGameProgress = BingoGame.GLOBAL;
    protected static int m_iGameCards = BingoGame.INDIVIDUAL;
    /**
     * A fresh client reports the game as neither started nor ended.
     */
    protected static boolean m_bGameStarted = false;
    protected static boolean m_bGameEnded = false;
    protected static boolean m_bUseVanillaRecipes = false;
    protected static boolean m_bUseModdedRecipes = false;
    protected static boolean m_bUseCustomRecipes = false;
    /**
     * Custom recipes and custom advancements both default to the mod id "bingo".
     */
    protected static String m_szCustomRecipesMod = "bingo";
    protected static boolean m_bUseVanillaAdvancements = false;
    protected static boolean m_bUseModdedAdvancements = false;
    protected static boolean m_bUseCustomAdvancements = false;
    protected static String m_szCustomAdvancementsMod = "bingo";
    protected static boolean m_bGenerateLoot = false;
    protected static boolean m_bHasWinnerGift = false;
    protected static boolean m_bUpdateFrame = false;
    protected static boolean m_bCardDirty = false;
}
