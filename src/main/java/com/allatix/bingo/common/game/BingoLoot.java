/*
 * Rolls random item stacks for a player from two fixed 'bingo' loot tables, one for a completed
 * square and one for a winner. Both methods fetch the table by id through the server's
 * method_3857(). They build a context from the player's world, passing the value of method_19538()
 * and the player itself as parameters, and return the generated stacks.
 */
package com.allatix.bingo.common.game;

import java.util.List;

import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_8567;
import net.minecraft.server.MinecraftServer;

public class BingoLoot 
{		
	private static final class_2960 SQUARE_LOOT = new class_2960("bingo", "square");
	private static final class_2960 WINNER_LOOT = new class_2960("bingo", "winner");

	public static List<class_1799> GetSquareRandomLoot(class_3222 kPlayer, MinecraftServer kServer)
	{
		class_52 kLootTable = kServer.method_3857().getLootTable(SQUARE_LOOT);						
		
		class_8567 kLootContext = 
				new class_8567.class_8568(kPlayer.method_51469())		
					.method_51874(class_181.field_24424, kPlayer.method_19538())
					.method_51874(class_181.field_1226, kPlayer)
					.method_51875(class_173.field_16235);
										
		return kLootTable.method_51878(kLootContext);
	}
	
	// ----- //
	
	public static List<class_1799> GetWinnerRandomLoot(class_3222 kPlayer, MinecraftServer kServer)
	{
		class_52 kLootTable = kServer.method_3857().getLootTable(WINNER_LOOT);						
		
		class_8567 kLootContext = 
				new class_8567.class_8568(kPlayer.method_51469())		
					.method_51874(class_181.field_24424, kPlayer.method_19538())
					.method_51874(class_181.field_1226, kPlayer)
					.method_51875(class_173.field_16235);
										
		return kLootTable.method_51878(kLootContext);
	}
};
