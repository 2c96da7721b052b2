/*
 * Holds the client's copy of bingo game state in static fields, opens the bingo screens and plays
 * sound cues for the client player. Setters store what other client code passes in. The list, map
 * and board setters build a new container from the argument, but every getter returns the stored
 * object itself, so changes made through a returned list, map or board alter the shared state. The
 * screen and sound methods look up the client through m_91087_ on each call and return quietly
 * when there is no client or no player.
 */
package com.allatix.bingo.data;

import com.allatix.bingo.client.screens.BingoCardScreen;
import com.allatix.bingo.client.screens.BingoStartScreen;
import com.allatix.bingo.client.screens.BingoWinnersScreen;
import com.allatix.bingo.common.game.BingoCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

public class BingoClientProxy
{
	////private constructor to hide the implicit public one///
	private BingoClientProxy()
	{
	}
	
	////Fields////
	protected static BingoCard m_kBingoBoard;
	protected static Map<String,Integer> m_vkWinnerCounts = new HashMap<String,Integer>();
	protected static Map<String,Integer> m_vkBingoWinners = new HashMap<String,Integer>();
	protected static Map<String,Integer> m_vkBingoPlayers = new HashMap<String,Integer>();
	protected static List<String> m_vkSessionPlayers = new ArrayList<String>();
	
	protected static int m_iTeamColor        = 0;
	protected static int m_iGameType         = 0;
	/**
	 * Starts at 2, unlike the other ints, so callers see 2 until SetGameProgress is called.
	 */
	protected static int m_iGameProgress     = 2;
	protected static int m_iGameCards        = 0;
	
	protected static boolean m_bGameStarted         = false;
	protected static boolean m_bGameEnded           = false;
	protected static boolean m_bUseVanillaRecipes   = false;
	protected static boolean m_bUseModdedRecipes    = false;
	protected static boolean m_bUseCustomRecipes    = false;
	/**
	 * Both mod-id strings read "bingo" until their setters replace them.
	 */
	protected static String  m_szCustomRecipesMod   = "bingo";
	protected static boolean m_bUseVanillaAdvancements  = false;
	protected static boolean m_bUseModdedAdvancements   = false;
	protected static boolean m_bUseCustomAdvancements   = false;
	protected static String  m_szCustomAdvancementsMod  = "bingo";
	protected static boolean m_bGenerateLoot        = false;
	protected static boolean m_bHasWinnerGift		= false;
	/**
	 * m_bUpdateFrame and m_bCardDirty are plain flags: nothing in this class clears them, so
	 * whoever sets them must also reset them.
	 */
	protected static boolean m_bUpdateFrame			= false;
	protected static boolean m_bCardDirty			= false;
	
	////Methods////
	public static Player GetClientPlayer( )
	{
		// Returns null when there is no client instance or when its f_91074_ field is null, and
		// every sound method relies on this to skip playback.
		if( Minecraft.m_91087_() == null )
		{
			return null;
		}
		
		Minecraft kClient = Minecraft.m_91087_();
		return kClient.f_91074_;
	}
	
	public static void SetGameType( int iGameType )
	{
		m_iGameType = iGameType;
	}
	
	public static int GetGameType( )
	{
		return m_iGameType;
	}
	
	public static void SetGameProgress( int iGameProgress )
	{
		m_iGameProgress = iGameProgress;
	}
	
	public static int GetGameProgress( )
	{
		return m_iGameProgress;
	}
	
	public static void SetGameCards( int iGameCards )
	{
		m_iGameCards = iGameCards;
	}
	
	public static int GetGameCards()
	{
		return m_iGameCards;
	}
	
	public static void SetTeamColor( int iTeamColor )
	{
		m_iTeamColor = iTeamColor;
	}
	
	public static int GetTeamColor()
	{
		return m_iTeamColor;
	}
	
	public static void SetGameStarted( boolean bGameStarted )
	{
		m_bGameStarted = bGameStarted;
	}
	
	public static boolean GetGameStarted( )
	{
		return m_bGameStarted;
	}
	
	public static void SetGameEnded( boolean bGameEnded )
	{
		m_bGameEnded = bGameEnded;
	}
	
	public static boolean GetGameEnded( )
	{
		return m_bGameEnded;
	}
	
	public static void SetSessionPlayers( List<String> vkSessionPlayers )
	{
		// Builds a new ArrayList from the argument, so later changes to the caller's list do not
		// reach the proxy; a null argument throws NullPointerException from that constructor.
		m_vkSessionPlayers = new ArrayList<String>( vkSessionPlayers );
	}
	
	public static List<String> GetSessionPlayers()
	{
		// Returns the stored list itself, not a copy.
		return m_vkSessionPlayers;
	}
	
	public static void SetWinnerCounts( Map<String,Integer> vkWinnerCounts )
	{
		// Uses the same rule as SetSessionPlayers: a new HashMap is built from the argument, and a
		// null argument throws.
		m_vkWinnerCounts = new HashMap<String,Integer>( vkWinnerCounts );
	}
	
	public static Map<String,Integer> GetWinnerCounts()
	{
		return m_vkWinnerCounts;
	}
	
	public static void SetBingoWinners( Map<String,Integer> vkBingoWinners )
	{
		m_vkBingoWinners = new HashMap<String,Integer>( vkBingoWinners );
	}
	
	public static Map<String,Integer> GetBingoWinners()
	{
		return m_vkBingoWinners;
	}
	
	public static void SetBoard( BingoCard kBingoBoard )
	{
		// Stores a new BingoCard built from the argument rather than the caller's object.
		m_kBingoBoard = new BingoCard( kBingoBoard );
	}
	
	public static BingoCard GetBoard( )
	{
		// Returns null until SetBoard has been called at least once.
		return m_kBingoBoard;
	}
	
	public static void SetCardDirty( boolean bCardDirty )
	{
		m_bCardDirty = bCardDirty;
	}
	
	public static boolean GetCardDirty( )
	{
		return m_bCardDirty;
	}
	
	
	public static void OpenBingoStartScreen( )
	{
		Minecraft kClient = Minecraft.m_91087_();
		if ( kClient == null )
		{
			return;
		}
		
		// Each call builds a fresh screen, so no screen object is reused between openings.
		kClient.m_91152_( new BingoStartScreen() );
	}

	public static void OpenBingoWinnersScreen( )
	{
		Minecraft kClient = Minecraft.m_91087_();
		if ( kClient == null )
		{
			return;
		}
		
		kClient.m_91152_( new BingoWinnersScreen() );
	}

	public static void OpenBingoCardScreen( )
	{
		Minecraft kClient = Minecraft.m_91087_();
		if ( kClient == null )
		{
			return;
		}
		
		kClient.m_91152_( new BingoCardScreen() );
	}
	
	public static void PlaySound( int iTrackType )
	{
		// Codes 1 to 6 each pick one cue, and any other value, including 0 and negatives, plays
		// nothing. Codes 2 and 3 both end in SoundEvents.f_12496_, and codes 5 and 6 both end in
		// SoundEvents.f_11983_, so each of those pairs sounds the same.
		switch( iTrackType )
		{
			case 1:
			{
				PlayOpenCardSound( );
				break;
			}
			case 2:
			{
				PlayBingoStartSound( );
				break;
			}
			case 3:
			{
				PlayBingoWonSound( );
				break;
			}
			case 4:
			{
				PlayAddPlayerSound( );
				break;
			}
			case 5:
			{
				PlayGameCancelledSound( );
				break;
			}
			case 6:
			{
				PlayPlayerQuitSound( );
				break;
			}
			default:
			{
				break;
			}
		}
	}
	
	public static void PlayBingoWonSound( )
	{
		Player kPlayer = GetClientPlayer();
		if ( kPlayer == null )
		{
			return;
		}
		
		// Every cue method passes the same 0.9F and 1.0F after the sound event, so only the event
		// differs between cues.
		kPlayer.m_5496_( SoundEvents.f_12496_, 0.9F, 1.0F );
	}
	
	public static void PlayBingoStartSound( )
	{
		Player kPlayer = GetClientPlayer();
		if ( kPlayer == null )
		{
			return;
		}
		
		kPlayer.m_5496_( SoundEvents.f_12496_, 0.9F, 1.0F );
	}
	
	public static void PlayGameCancelledSound()
	{
		Player kPlayer = GetClientPlayer();
		if ( kPlayer == null )
		{
			return;
		}
		
		kPlayer.m_5496_( SoundEvents.f_11983_, 0.9F, 1.0F );
	}
	
	public static void PlayAddPlayerSound()
	{
		Player kPlayer = GetClientPlayer();
		if ( kPlayer == null )
		{
			return;
		}
		
		// Unlike the other cues, f_12211_ is read through get(), so the event is fetched from a
		// holder at the moment of the call.
		kPlayer.m_5496_( SoundEvents.f_12211_.get(), 0.9F, 1.0F );
	}
	
	public static void PlayOpenCardSound()
	{
		Player kPlayer = GetClientPlayer();
		if ( kPlayer == null )
		{
			return;
		}
		
		kPlayer.m_5496_( SoundEvents.f_12642_, 0.9F, 1.0F );
	}
	
	public static void PlayPlayerQuitSound()
	{
		Player kPlayer = GetClientPlayer();
		if ( kPlayer == null )
		{
			return;
		}
		
		kPlayer.m_5496_( SoundEvents.f_11983_, 0.9F, 1.0F );
	}
	
	/**
	 * The recipe and advancement accessors only store and return values: nothing here stops
	 * vanilla, modded and custom flags from all being true at once, or checks the mod id strings.
	 */
	public static void SetUseVanillaRecipes( boolean bUseRecipes )
	{
		m_bUseVanillaRecipes = bUseRecipes;
	}
	
	public static void SetUseModdedRecipes( boolean bUseRecipes )
	{
		m_bUseModdedRecipes = bUseRecipes;
	}
	
	public static void SetUseCustomRecipes( boolean bUseRecipes )
	{
		m_bUseCustomRecipes = bUseRecipes;
	}
	
	public static void SetCustomRecipesMod( String szModID )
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
	
	public static void SetUseVanillaAdvancements( boolean bUseVanilla )
	{
		m_bUseVanillaAdvancements = bUseVanilla;
	}
	
	public static void SetUseModdedAdvancements( boolean bUseModded )
	{
		m_bUseModdedAdvancements = bUseModded;
	}
	
	public static void SetUseCustomAdvancements( boolean bUseModded )
	{
		m_bUseCustomAdvancements = bUseModded;
	}
	
	public static void SetCustomAdvancementsMod( String szModID )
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

	public static boolean GetLootGeneration()
	{
		return m_bGenerateLoot;
	}

	public static void SetLootGeneration( boolean bGenerateLoot )
	{
		m_bGenerateLoot = bGenerateLoot;
	}
	
	public static boolean GetUpdateFrame()
	{
		return m_bUpdateFrame;
	}

	public static void SetUpdateFrame( boolean bUpdateFrame )
	{
		m_bUpdateFrame = bUpdateFrame;
	}
	
	public static boolean GetHasWinnerGift()
	{
		return m_bHasWinnerGift;
	}

	/**
	 * Like the other flags, the winner-gift flag changes only through a later SetHasWinnerGift
	 * call.
	 */
	public static void SetHasWinnerGift( boolean bHasWinnerGift )
	{
		m_bHasWinnerGift = bHasWinnerGift;
	}
}
