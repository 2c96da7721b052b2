/*
 * Plain settings record for a bingo game: which recipe and advancement sources are used, custom
 * mod ids, game type, progress and card values, loaded advancement count, loot flag and a random
 * seed. The constructor fills defaults through Init, which also draws a new seed.
 */
package com.allatix.bingo.data;

import java.util.Random;

public class BingoGameConfig {
    public boolean  bUseVanillaRecipes;
    public boolean  bUseModdedRecipes;
    public boolean  bUseCustomRecipes;
    public String   szCustomRecipeMod;
    public boolean  bUseVanillaAdvancements;
    public boolean  bUseModdedAdvancements;
    public boolean  bUseCustomAdvancements;
    public String   szCustomAdvancementMod;
    public int      iGameType;
    public int      iGameProgress;
    public int      iGameCards;
    public int      iAdvancementsLoadedCount;
    public boolean  bGenerateLoot;
    public long     iRandomSeed;

    public BingoGameConfig(){
        Init();
    }

    public void Init(){
        // Which recipe types to include
        bUseVanillaRecipes      = true;
        bUseModdedRecipes       = true;
        bUseCustomRecipes       = true;
        szCustomRecipeMod       = "mod_id";
        
        // What advancement types to include
        bUseVanillaAdvancements = true;
        bUseModdedAdvancements  = true;
        bUseCustomAdvancements  = true;
        szCustomAdvancementMod  = "mod_id";
        
        iGameType               = 0;
        iGameProgress           = 2;
        iGameCards              = 0;
        iAdvancementsLoadedCount= 0;
        GenerateRandomSeed();
        bGenerateLoot           = false;
    }
  
    public void GenerateRandomSeed(){
        // Seeds Random with the bitwise complement of the current time and keeps one nextInt, made
        // non-negative; e.g. -7 becomes 7, and Integer.MIN_VALUE becomes 2147483648 because the
        // negation happens on a long.
        iRandomSeed = ~System.currentTimeMillis();
        iRandomSeed = new Random(iRandomSeed).nextInt();
        if( iRandomSeed < 0 ){
            iRandomSeed = -iRandomSeed;
        }
    }
};
