package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/** Get a list of winners in the game */
public class BingoDebugCommandGetWinners
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo get winners". "/bingo test winners" is a separate command.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("get")
						.then(class_2170.method_9247("winners").executes(
								BingoDebugCommandGetWinners::RunCommand))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Get a list of winners in the game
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
		class_3222 kPlayer = kCommandSource.method_44023();
		
		// If the player was the console - they aren't allowed to run this command.
		if (kPlayer == null)
			return -1;
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		// No server is needed here. The winners come straight from BingoCommonProxy.
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
			return -1;
		
		// Send to the player the list of winners in the game
		kPlayer.method_43496(
				class_2561.method_43471(BingoUtilities.GetCommandID("winners.header"))
						.method_10852(class_2561.method_43470(" (" + BingoCommonProxy.GetBingoWinners().size() + "): ")));
		
		// Only the keys are printed, so the header count equals the key count. Two winners give "
		// (2): " followed by two name lines. The map's values are not shown.
		for (String szUserName : BingoCommonProxy.GetBingoWinners().keySet() )
			kPlayer.method_43496(class_2561.method_43470(szUserName));
		
		return 1;
	}
}
