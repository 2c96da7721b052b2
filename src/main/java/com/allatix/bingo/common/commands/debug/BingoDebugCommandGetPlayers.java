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
import net.minecraft.server.MinecraftServer;

/** Get a list of players in the game */
public class BingoDebugCommandGetPlayers
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo get players".
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("get")
						.then(class_2170.method_9247("players").executes(
								BingoDebugCommandGetPlayers::RunCommand))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Get a list of players in the game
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
		// The server is read here but only checked after the permission checks. A null server then
		// fails with -1 and no message, like the other rejections.
		MinecraftServer kServer = kCommandSource.method_9211();
		class_3222 kPlayer = kCommandSource.method_44023();
		
		// If the player was the console - they aren't allowed to run this command.
		if (kPlayer == null)
			return -1;
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
			return -1;
		
		// The command must be called from the server
		if (kServer == null)
			return -1;
		
		// Send to the player the list of players in the game
		kPlayer.method_43496(
				class_2561.method_43471(BingoUtilities.GetCommandID("players.header"))
						.method_10852(class_2561.method_43470(" (" + BingoCommonProxy.GetGamePlayerNames(kServer).size() + "): ")));
		
		// The header count and this list come from two separate calls. With three players, the
		// header ends in " (3): " and is followed by one line per name.
		for (String szUserName : BingoCommonProxy.GetGamePlayerNames(kServer))
			kPlayer.method_43496(class_2561.method_43470(szUserName));
		
		// An empty game still prints the header, ending in " (0): ".
		return 1;
	}
}
