package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

/** Set the status of a player's bingo square */
public class BingoDebugCommandSetPlayerSquare
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo set square <player> <col> <row> <completed>", and "completed" takes
		// true or false. For example, "/bingo set square <player> 1 4 false" marks column 1, row 4
		// as not done.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("set")
						.then(class_2170.method_9247("square")
								.then(class_2170.method_9244("player", class_2186.method_9305())
										.then(class_2170.method_9244("col", IntegerArgumentType.integer())
												.then(class_2170.method_9244("row", IntegerArgumentType.integer())
														.then(class_2170.method_9244("completed", BoolArgumentType.bool())
																.executes(BingoDebugCommandSetPlayerSquare::RunCommand))))))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Set the status of a player's bingo square
	 * @param kContext The command contextual data.
	 * @return The command status - 1 for success, -1 for failure.
	 */
	public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
	{
		// Get the player and compare to see if they are allowed to run this debug command.
		class_2168 kCommandSource = kContext.getSource();
		class_3222 kAdmin = kCommandSource.method_44023();
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		if (BingoCommonProxy.DebugAllowed(kAdmin) == false)
			return -1;
		
		// Get the player whose bingo square will be set
		class_3222 kBingoPlayer = class_2186.method_9315(kContext, "player");
		
		// Get the position to set
		int iCol = IntegerArgumentType.getInteger(kContext, "col");
		// The column and row are not range-checked here and go to SetPlayerBingoAdvancement as
		// given.
		int iRow = IntegerArgumentType.getInteger(kContext, "row");
		
		// Get if they set the bingo square as completed or not
		boolean bDone = BoolArgumentType.getBool(kContext, "completed");
		
		// Set the bingo position
		MinecraftServer kServer = kCommandSource.method_9211();
		BingoCommonProxy.SetPlayerBingoAdvancement(kServer, kBingoPlayer, iCol, iRow, bDone);
		// This runs after the square is set, so the game update sees the square as just changed.
		BingoCommonProxy.UpdatePlayerGame(kServer, kBingoPlayer);
		
		// Success does not confirm that the square exists on the card.
		return 1;
	}
}
