package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

/** Run a gift test on the player */
public class BingoDebugCommandGetGift
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo get gift". Once Brigadier merges the nodes, it shares the "bingo
		// get" node with the other get commands.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("get")
						.then(class_2170.method_9247("gift").executes(
								BingoDebugCommandGetGift::RunCommand))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Run a gift test on the player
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
		// Both the player and the server are read before the checks, because GetSquareGiftTest
		// receives both and each must be non-null.
		MinecraftServer kServer = kCommandSource.method_9211();
		
		// If the player was the console - they aren't allowed to run this command.
		if (kPlayer == null)
			return -1;
		
		// The command must be called from the server
		if (kServer == null)
			return -1;
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
			return -1;
		
		// Run the gift test
		BingoCommonProxy.GetSquareGiftTest(kPlayer, kServer);
		
		// Success means the test was called. RunCommand does not inspect its outcome.
		return 1;
	}
}
