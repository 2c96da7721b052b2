/*
 * Carries the settings that decide how a bingo game is built and that saved player data is
 * compared against; construction fills defaults and draws a new seed.
 */
package com.allatix.bingo.data.save;

import com.allatix.bingo.common.game.BingoGame;

import java.util.Random;

public class BingoGameConfig {
	public boolean bUseVanillaRecipes;
	public boolean bUseModdedRecipes;
	public boolean bUseCustomRecipes;
	public String szCustomRecipeMod;
	
	public boolean bUseVanillaAdvancements;
	public boolean bUseModdedAdvancements;
	public boolean bUseCustomAdvancements;
	public String szCustomAdvancementMod;
	
	public int iGameType;
	public int iGameProgress;
	public int iGameCards;
	
	public int iAdvancementsLoadedCount;
	public boolean bGenerateLoot;
	
	public long iRandomSeed;
	
	public BingoGameConfig() {
		Init();
	}
	
	public void Init() {
		bUseVanillaRecipes = true;
		bUseModdedRecipes = true;
		bUseCustomRecipes = true;
		szCustomRecipeMod = "mod_id";
		
		bUseVanillaAdvancements = true;
		bUseModdedAdvancements = true;
		bUseCustomAdvancements = true;
		szCustomAdvancementMod = "mod_id";
		
		iGameType = BingoGame.BINGO;
		iGameProgress = BingoGame.GLOBAL;
		iGameCards = BingoGame.INDIVIDUAL;
		
		iAdvancementsLoadedCount = 0;
		
		GenerateRandomSeed();
		
		bGenerateLoot = false;
	}
	
	/**
	 * Seeds Random from the bitwise-inverted clock and keeps one nextInt, negated if negative; as
	 * iRandomSeed is a long, even Integer.MIN_VALUE turns into 2147483648, so the seed is never
	 * negative.
	 */
	public void GenerateRandomSeed() {
		iRandomSeed = System.currentTimeMillis();
		iRandomSeed = ~iRandomSeed;		
		iRandomSeed = new Random(iRandomSeed).nextInt();
		if(iRandomSeed < 0) {
			iRandomSeed = -iRandomSeed;
		}
	}

}
