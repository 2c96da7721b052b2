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

/**
 * Force a status check of the game and all players
 * 
 */
public class BingoDebugCommandCheckGame
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// Registers "/bingo check". Brigadier merges literal nodes with the same name, so each
		// debug command can register its own "bingo" root and all of them end up under one tree.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("check")
						.executes(BingoDebugCommandCheckGame::RunCommand)));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Runs the command to check the status of the game and all players.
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
		// Null here means no player is behind the source. The check below rejects that case before
		// anything else runs.
		class_3222 kPlayer = kCommandSource.method_44023();
		MinecraftServer kServer = kCommandSource.method_9211();
		
		// If the player was the console - they aren't allowed to run this command.
		if (kPlayer == null)
			return -1;
		
		// Ensure server is valid to get game information
		if (kServer == null)
			return -1;
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
			return -1;
		
		// This is reached only when debug mode is on and the caller passes DebugAllowed. The
		// server is already known to be non-null here.
		BingoCommonProxy.UpdateGameAllPlayers(kServer);
		
		return 1;
	}
}
