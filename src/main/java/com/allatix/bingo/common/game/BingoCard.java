/*
 * Holds one player's bingo board as a map from a row-major cell index to a BingoSquare. It fills
 * the board with randomly drawn advancements, checks it against the advancement list the proxy
 * reports as loaded, and tests the completed cells for winning patterns. Fill rebuilds the map
 * through Create and then writes each cell with SetSquare, which copies into the square already in
 * the map. The centre cell is free: Fill marks it done, and GetSquareCompleted reports it done
 * regardless of its flag, so every pattern check counts it.
 */
package com.allatix.bingo.common.game;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoServerSavedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BingoCard 
{
    /**
     * Keyed by Index(col, row). SetSquare, GetSquareBingoID and the pattern checks rely on Create
     * or Fill having put an entry at every index.
     */
    protected Map<Integer, BingoSquare> m_vkSquareMap = new HashMap<Integer, BingoSquare>();

    // ----- //
    
    public BingoCard() 
    {
    	Create();
    }

    // ----- //
    
    public BingoCard(Map<Integer, BingoAdvancement> vkBingoAdvancements, Random kRandGen) 
    {
    	Fill(vkBingoAdvancements, kRandGen);
    }

    // ----- //
    
    public BingoCard(BingoCard kBingoBoard) 
    {
    	Copy(kBingoBoard);
    }

    // ----- //
    
    public static int Index(int iCol, int iRow) 
    {
    	// Row-major layout: with MAX_COLS of 5, column 2 of row 3 maps to 17.
    	return (iRow * BingoGame.MAX_COLS) + iCol;
    }    
    
    // ----- //
    
    public int ValidSquares() 
    { 
    	return m_vkSquareMap.size(); 
    }

    // ----- //
    
    public boolean BoardFilled() 
    {
    	// Compares against a fixed 25, the cell count of a five-by-five board.
    	return ValidSquares() == 25;
    }

    // ----- //
    
    public void Copy(BingoCard kBingoBoard) 
    {
    	if ( kBingoBoard != null )
    	{
    		// Each square and its advancement are rebuilt as new objects, so later edits to either
    		// card do not touch the other.
    		m_vkSquareMap.clear();

    		for ( var iIndex : kBingoBoard.m_vkSquareMap.keySet() )
    		{
    			m_vkSquareMap.put(iIndex, new BingoSquare(kBingoBoard.m_vkSquareMap.get(iIndex)));
    		}
    	}
    }

    // ----- //

    public void Create() 
    {
        m_vkSquareMap.clear();
        
        for ( int j = 0; j < BingoGame.MAX_ROWS; ++j ) 
        {
            for ( int i = 0; i < BingoGame.MAX_COLS; ++i ) 
            {
                BingoSquare kSquare = new BingoSquare();
                m_vkSquareMap.put(Index(i, j), kSquare);
            }
        }    
    }

    // ----- //
    
    public boolean Fill(Map<Integer, BingoAdvancement> vkAdvancementMap, Random kRandGen) 
    {
 		int  iMaxAdv = vkAdvancementMap.size();
 		
 		// 5x5: 25
 		// DIVIDE RECIPE POOL INTO 5 PARTS AND LIMIT THEM TO THAT PORTION OF THE TOTAL POOL
 		// EVEN SPREAD ACROSS BOARD
 		int  iSpread = iMaxAdv / BingoGame.MAX_COLS;
 		int  iSpreadMin = 0;
 		int  iSpreadMax = iSpread;
 		List<BingoAdvancement> vkAvailableSquares = new ArrayList<BingoAdvancement>();

 		Create();
 		
 	    iSpreadMin = 0;
 	    iSpreadMax = iSpread ;
 	      
 		for ( int i = 0; i < BingoGame.MAX_COLS; ++i )
 		{
			vkAvailableSquares.clear();
			// Reads keys as consecutive integers from 1. Each range must supply one entry per
			// non-centre row of the column, since nextInt requires a positive bound.
			for ( int iKey = iSpreadMin + 1; iKey <= iSpreadMax; ++iKey )
			{
				vkAvailableSquares.add(vkAdvancementMap.get(iKey));
			}
			
			for ( int j = 0; j < BingoGame.MAX_ROWS; ++j )
	 		{
				BingoSquare kSquare = new BingoSquare();
				int iAdvIndex  = -1;
			    
				if ( i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE )
			    {
					kSquare.kAdvancement.iBingoID = -1;
					kSquare.bDone = true;
					kSquare.kAdvancement = new BingoAdvancement();
			    }
			    else
				{
					// Removing the picked entry keeps the same advancement from appearing twice in
					// one column.
					iAdvIndex = kRandGen.nextInt(vkAvailableSquares.size());
					kSquare.kAdvancement         = new BingoAdvancement(vkAvailableSquares.remove(iAdvIndex));
				    kSquare.bDone                = false;
				}
				
				 // The outer loop walks columns, so i is the column and j the row.
				 SetSquare(kSquare, i, j);
			}
			
			iSpreadMin  = iSpreadMax;									// set bottom of valid range
			iSpreadMax += iSpread; 									// set top of valid range			
			 
			if ( iSpreadMax > iMaxAdv )
			{
				iSpreadMax = iMaxAdv;
			}
 		}
 		
 		return true;
    }

    // ----- //
    
    public boolean Validate(MinecraftServer kServer, class_3222 kPlayer)
    {
    	// All three checks run before any result is tested. The if-chain only decides which
    	// failure gets logged: count first, then order, then ids.
    	boolean  bValidAdvancementCount = ValidateAdvancementCount(kServer, kPlayer);
    	boolean  bValidAdvancementIDs = ValidateAdvancementIDs(kServer, kPlayer);    	    	
    	boolean  bValidAdvancementOrder = ValidateAdvancementOrder(kServer, kPlayer);    	

    	if ( bValidAdvancementCount == false )
    	{
    		BingoUtilities.LogDebug("advancement-count-error");
    		return false;
    	}
    	else if ( bValidAdvancementOrder == false )
    	{
    		BingoUtilities.LogDebug("advancement-order-error");
    		return false;
    	}
    	else if ( bValidAdvancementIDs == false )
    	{
    		BingoUtilities.LogDebug("advancement-id-error");
    		return false;
    	}
    	
    	return true;
    }

    // ----- //
    
    private boolean ValidateAdvancementOrder(MinecraftServer kServer, class_3222 kPlayer) 
	{
    	BingoServerSavedData     kServerData         = BingoServerSavedData.GetServerSavedData(kServer);    	
    	BingoClientSavedData kPlayerData         = BingoServerSavedData.GetPlayerSavedData(kPlayer);
    	
    	BingoUtilities.LogDebug("advancement-order: " + kServerData.kGameConfig.iRandomSeed + "/" + kPlayerData.kGameConfig.iRandomSeed );
    	
    	// The draw order counts as matching only when the server's and the player's stored seeds
    	// are equal.
    	return kServerData.kGameConfig.iRandomSeed == kPlayerData.kGameConfig.iRandomSeed;
    }

    // ----- //
    
    private boolean ValidateAdvancementCount(MinecraftServer kServer, class_3222 kPlayer)
    {
    	BingoServerSavedData     kServerData         = BingoServerSavedData.GetServerSavedData(kServer);    	
    	BingoClientSavedData kPlayerData         = BingoServerSavedData.GetPlayerSavedData(kPlayer);
    	
    	// All three counts must be positive, and the server's and player's counts must each equal
    	// the proxy's count.
    	if ( kServerData.kGameConfig.iAdvancementsLoadedCount <= 0 )
    	{
    		return false;
    	}
    	
    	if ( kPlayerData.kGameConfig.iAdvancementsLoadedCount <= 0 )
    	{
    		return false;
    	}
    	
    	if ( BingoCommonProxy.GetAdvancementsLoadedCount() <= 0 )
    	{
    		return false;
    	}
    	
		if ( kServerData.kGameConfig.iAdvancementsLoadedCount != BingoCommonProxy.GetAdvancementsLoadedCount() )
		{
			return false;
		}
		
		if ( kPlayerData.kGameConfig.iAdvancementsLoadedCount != BingoCommonProxy.GetAdvancementsLoadedCount() )
		{
			return false;
		}
		
		return true;
    }
    
    // ----- //    
    	
	private boolean ValidateAdvancementIDs(MinecraftServer kServer, class_3222 kPlayer)
	{
		
		for ( int j = 0; j < BingoGame.MAX_ROWS; ++j )
		{
			for ( int i = 0; i < BingoGame.MAX_COLS; ++i )
			{
				// The centre holds a placeholder advancement and is skipped.
				if ( i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE )
			    {
					continue;
			    }
				
				BingoSquare kSquare = m_vkSquareMap.get(Index(i, j));
				
				if ( ValidateSquareAdvancement(kSquare.kAdvancement.iBingoID, kSquare.kAdvancement.szMinecraftID) == false )
				{
					BingoUtilities.LogDebug("advancement-id-mismatch (" + i + "," + j + "): (" + kSquare.kAdvancement.iBingoID + "/" + BingoCommonProxy.GetAdvancementsLoadedCount() + ") " + kSquare.kAdvancement.szMinecraftID);
					BingoUtilities.LogDebug("advancement-id-mismatch (" + i + "," + j + "): (" + kSquare.kAdvancement.iBingoID + "/" + BingoCommonProxy.GetAdvancementsLoadedCount() + ") " + BingoCommonProxy.GetAdvancementMinecraftID(kSquare.kAdvancement.iBingoID));
					return false;
				}	
			}
		}

	  	return true;
	}
    	
	// ----- //
	
	public boolean ValidateSquareAdvancement(int iBingoID, String szMinecraftID)
	{
		if ( BingoCommonProxy.GetAdvancementsLoadedCount() > 0 )
		{
			// Valid only when the stored Minecraft id equals the one the proxy returns for this
			// bingo id.
			return szMinecraftID.equals(BingoCommonProxy.GetAdvancementMinecraftID(iBingoID));			
		}
		
		BingoUtilities.LogDebug("advancements-loaded-error");
		return false;
	}
	
    // ----- // iBingoID based geter / seter    
    
    public int GetSquareBingoID(int i, int j)
    {
    	return m_vkSquareMap.get(Index(i, j)).kAdvancement.iBingoID;
    }
    
	public void SetSquareBingoID(int i, int j, int iBingoID)
	{
		m_vkSquareMap.get(Index(i, j)).kAdvancement.iBingoID = iBingoID;
	}

	// ----- // i,j position based geter / seter    
	
    public boolean GetSquareCompleted(int i, int j)
    {
    	// The centre cell counts as completed whatever its bDone says.
    	if ( i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE )
    	{
    		return true;
    	}
    	
		return m_vkSquareMap.get(Index(i, j)).bDone;
    }
    
    // ----- //
    
	public void SetSquareCompleted(int i, int j, boolean bDone)
	{
		GetSquare(i, j).bDone = bDone;
	}
	
	// ----- // // iBingoID based getter / seter
	
	public void SetSquareCompleted(int iBingoID, boolean bDone)
	{
		GetSquare(iBingoID).bDone = bDone;
	}
	
    // ----- //
    
	public BingoSquare GetSquare(int iBingoID) 
	{		
		// Linear scan in map order that returns the first square with the id, or null if none has
		// it. The centre and any default squares all carry -1.
		for ( var kSquare : m_vkSquareMap.values() )
		{
			if ( kSquare.kAdvancement.iBingoID == iBingoID )
			{
				return kSquare;
			}		
		}
		
		return null;
    }

	// ----- //
	
    public BingoSquare GetSquare(int i, int j)
    {
       if ( m_vkSquareMap.containsKey(Index(i, j)) )
       {
    	   return m_vkSquareMap.get(Index(i, j));
       }
       
       return null;
    }    

    // ----- //
    
    public void SetSquare(BingoSquare kNewSquare, int i, int j) 
    {    
    	// Updates the square already stored at this index in place, giving it a copy of the new
    	// advancement rather than the passed object.
    	BingoSquare  kOldSquare = GetSquare(i, j);
    	
    	kOldSquare.bDone       = kNewSquare.bDone;
	    kOldSquare.kAdvancement        = new BingoAdvancement(kNewSquare.kAdvancement);
	    kOldSquare.kAdvancement.iBingoID = kNewSquare.kAdvancement.iBingoID;
    	
    	// For the centre cell, the in-place update above is the whole effect.
    	if ( i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE )
    	{
    	    return;
    	}
    	
		if ( m_vkSquareMap.containsKey(Index(i, j)) )
		{
			m_vkSquareMap.replace(Index(i, j), kOldSquare);     	
		}
		else
		{
	    	m_vkSquareMap.put(Index(i, j), kOldSquare);
		}
    }

    // ----- //
    
    protected int CountRow(int iRow) 
    {
        int  iCount = 0;
        
        for ( int i = 0; i < BingoGame.MAX_COLS; ++i ) 
        {
            if ( GetSquareCompleted(i, iRow) ) 
            {
            	++iCount;
            }
        }
        
        return iCount;
    }

    // ----- //
     
	protected boolean CheckRow(int iRow) 
    {
		for ( int i = 0; i < BingoGame.MAX_COLS; ++i ) 
		{
            if ( GetSquareCompleted(i, iRow) == false ) 
            {
            	return false;
            }
        }
		
		return true;
	}

	// ----- //
    protected boolean CheckCol(int iCol) 
    {
         for ( int j = 0; j < BingoGame.MAX_ROWS; ++j ) 
         {
            if ( GetSquareCompleted(iCol, j) == false ) 
            {
                return false;
            }
        }
		
		return true;
	}

	// ----- //

	protected boolean CheckVertical() 
    {
        for (int i = 0; i < BingoGame.MAX_COLS; ++i) 
        {
            if (CheckCol(i))
            { 
            	return true;
            }
        }
        
        return false;
	}

	// ----- //
	
	protected boolean CheckHorizontal() 
    {
        for (int j = 0; j < BingoGame.MAX_ROWS; ++j) 
        {
           if (CheckRow(j)) 
           {
        	   return true;
           }
        }
        
        return false;
	}

  	// ----- //
	
	protected boolean CheckDiagonalForward() 
    {
        for ( int i = 0; i < BingoGame.MAX_COLS; ++i ) 
        {
            if ( GetSquareCompleted(i, i) == false ) 
            {
                return false;
            }
        }
		
		return true;
	}

	// ----- //
	
	protected boolean CheckDiagonalBackward() 
	{
	    for ( int i = 0; i < BingoGame.MAX_COLS; ++i ) 
	    {
	        // Pairs column i with row 4 - i, so on a five-wide board it runs from (0,4) to (4,0).
	        if ( GetSquareCompleted(i, 4 - i) == false ) 
	        {
	        	return false;
	        }
	    }
			
		return true;
		}

	// ----- //
		
	public boolean CheckWinner() 
    {
    	// A line only counts once all 25 cells exist in the map.
    	if ( BoardFilled() == false )
    	{
    		return false;
    	}
    	else if ( CheckVertical() ) 
    	{
    		return true;
    	}
    	else if ( CheckHorizontal() ) 
    	{
    		return true;
    	}
    	else if ( CheckDiagonalForward() ) 
    	{
    		return true;
    	}
    	else if ( CheckDiagonalBackward() ) 
    	{
    		return true;
    	}
    	
    	return false;
	}
	
	// ----- //

    public boolean CheckWinnerBlackout() 
	{
    	// A blackout needs every cell of rows 0 to 4 done, the centre included.
    	if ( CheckRow(0) == false )
    	{
    		return false;
    	}
    	else if ( CheckRow(1) == false )
    	{
    		return false;
    	}
    	else if ( CheckRow(2) == false )
    	{
    		return false;
    	}
    	else if ( CheckRow(3) == false )
    	{
    		return false;
    	}
    	else if ( CheckRow(4) == false )
    	{
    		return false;
    	}
    	
    	return true;
	}		

	// ----- //
	
	public boolean CheckWinnerTwenty() 
	{
		// True only when no full line exists and exactly 20 cells, the centre included, are done.
		if ( CheckVertical() )
		{
			return false;
		}
		else if ( CheckHorizontal() )
		{
			return false;
		}
		else if ( CheckDiagonalForward() )
		{
			return false;
		}
		else if ( CheckDiagonalBackward() )
		{
			return false;
		}
		
		return ( 20 == GetCountCompleted() );
	}

	// ----- //
	
	public int GetCountCompleted() 
	{
		int iCount = 0;
		
		// Sums CountRow over every row, so the always-done centre adds one.
		for ( int i = 0; i < BingoGame.MAX_ROWS; ++i )
		{
			iCount += CountRow(i);			
		}
		
		return iCount;
	}
			
	// ----- //
			
	public boolean CheckWinnerMultiple()  // VECTOR_OF_PATTERNS
	{
		return false;
	}
			
	// ----- //
	
	public boolean CheckWinnerBingo()
	{
	    return CheckWinner(); // Just want any line
	}
};
