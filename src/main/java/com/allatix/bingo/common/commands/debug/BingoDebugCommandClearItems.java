package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoServerSavedData;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Clear all items from a player - does NOT clear from the actual inventory,
 * Only from the saved data. Use this to reset the game of obtaining items!
 */
public class BingoDebugCommandClearItems
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The full path is "/bingo clear items <player>". The executor sits on the player
		// argument, so "/bingo clear items" on its own has no command and RunCommand always gets a
		// player argument.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("clear")
						.then(class_2170.method_9247("items")
								.then(class_2170.method_9244("player", class_2186.method_9305())
										.executes(BingoDebugCommandClearItems::RunCommand)))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Clear all items from a player - does NOT clear from the actual inventory,
	 * Only from the saved data. Use this to reset the game of obtaining items!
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
		// The target player is read only after these checks, so callers without debug access never
		// load or change anyone's saved data.
		if (BingoCommonProxy.DebugAllowed(kAdmin) == false)
			return -1;
		
		// Get the player whose saved items will be cleared
		class_3222 kBingoPlayer = class_2186.method_9315(kContext, "player");
		
		// Get their saved data
		BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kBingoPlayer);
		
		// Clear the player's saved inventory
		kPlayerData.vkPlayerInventory.clear();
		
		// The caller and the target may be the same player. Success is reported even when the
		// saved list was already empty.
		return 1;
	}
}
