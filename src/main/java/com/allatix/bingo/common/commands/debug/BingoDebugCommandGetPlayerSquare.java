package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoServerSavedData;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/** Get the status of a player's bingo square */
public class BingoDebugCommandGetPlayerSquare
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo get square <player> <col> <row>". The column comes before the row,
		// as in the set command, so "/bingo get square <player> 2 0" reads column 2, row 0.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("get")
						.then(class_2170.method_9247("square")
								.then(class_2170.method_9244("player", class_2186.method_9305())
										.then(class_2170.method_9244("col", IntegerArgumentType.integer())
												.then(class_2170.method_9244("row", IntegerArgumentType.integer())
														.executes(BingoDebugCommandGetPlayerSquare::RunCommand)))))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================
	/** 
	 * Get the status of a player's bingo square
	 * @param kContext The command contextual data.
	 * @return The command status - 1 for success, -1 for failure.
	 */
	public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
	{
		// Invalid context
		if (kContext == null)
			return -1;
		
		// Get the player and compare to see if they are allowed to run this debug command.
		class_2168 kCommandSource = kContext.getSource();
		class_3222 kAdmin = kCommandSource.method_44023();
		
		// If the player was the console - they aren't allowed to run this command.
		if (kAdmin == null)
			return -1;
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		if (BingoCommonProxy.DebugAllowed(kAdmin) == false)
			return -1;
		
		// Get the player from whom we will check the bingo status
		class_3222 kBingoPlayer = class_2186.method_9315(kContext, "player");
		
		// Get the position to check
		int iCol = IntegerArgumentType.getInteger(kContext, "col");
		// Neither value is range-checked here. Any int, negative included, is passed straight to
		// the card.
		int iRow = IntegerArgumentType.getInteger(kContext, "row");
		
		// Get their saved data
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kBingoPlayer);
		
		// Get the status of the position in the players bingo card
		boolean bDone = false;
		// This stays -1 when the player has no card. The output is then "-1" in the not-completed
		// style rather than an error.
		int iBingoID = -1;
		if (kPlayerData.kBingoCard != null)
		{
			bDone = kPlayerData.kBingoCard.GetSquareCompleted(iCol, iRow);
			iBingoID = kPlayerData.kBingoCard.GetSquareBingoID(iCol, iRow);
		}
		
		// If the bingo square was completed, draw it in green.
		class_2561 kTextLine;
		// A completed square prints its ID in field_1060 and anything else in field_1061. For ID
		// 42 the text is just "42".
		if (bDone == true)
			kTextLine = class_2561.method_43470("" + iBingoID).method_27692(class_124.field_1060);
		else
			kTextLine = class_2561.method_43470("" + iBingoID).method_27692(class_124.field_1061);
		
		// Print the text line (and its contents) to the player
		kAdmin.method_43496(kTextLine);		
		// This returns 1 even when the player had no card.
		return 1;
	}
}
