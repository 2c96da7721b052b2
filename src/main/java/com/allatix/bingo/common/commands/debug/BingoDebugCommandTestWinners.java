package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/** Test the method that send winning list to players */
public class BingoDebugCommandTestWinners
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo test winners". It is distinct from "/bingo get winners", which only
		// lists winners to the caller.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("test")
						.then(class_2170.method_9247("winners").executes(
								BingoDebugCommandTestWinners::RunCommand))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Test the method that sends winning list to players
	 * @param kContext The command contextual data.
	 * @return The command status - 1 for success, -1 for failure.
	 */
	public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException
	{
		// Get the player and compare to see if they are allowed to run this debug command.
		class_2168 kCommandSource = kContext.getSource();
		class_3222 kPlayer = kCommandSource.method_44023();
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
			return -1;
		
		// Run the test
		BingoCommonProxy.TestWinners(kCommandSource.method_9211());
		
		// The server is passed straight from the source. Success is returned once TestWinners
		// returns, and the caller gets no message.
		return 1;
	}
}
