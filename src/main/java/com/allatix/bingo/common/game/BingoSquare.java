/*
 * Pairs one board cell's advancement with its done flag; copying a square also copies its
 * advancement object.
 */
package com.allatix.bingo.common.game;

public class BingoSquare 
{
	public boolean         bDone;
	public BingoAdvancement kAdvancement;
    
	// ----- //
    
    public BingoSquare() 
    {
        bDone = false;
        kAdvancement = new BingoAdvancement();
    }
    
    // ----- //
    
    public BingoSquare(BingoSquare kBingoSquare) 
    {
        bDone = kBingoSquare.bDone;
        kAdvancement = new BingoAdvancement(kBingoSquare.kAdvancement);
    }	
};
