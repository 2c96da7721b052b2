package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Command to turn debug mode on and off.
 * If this command is run by a player that is not allowed, it only sends them a failure message.
 * If this command is run by a player that is on list to be allowed to acquire items server side, it turn debug mode on and off.
 * If this command is run from the console, it does nothing.
 */
public class BingoDebugCommandToggleDebugMode
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo toggle debug".
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("toggle")
						.then(class_2170.method_9247("debug")
								.executes(BingoDebugCommandToggleDebugMode::RunCommand))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Turn debug mode on and off.
	 * If this command is run by a player that is not allowed, it only sends them a failure message.
	 * If this command is run by a player that is on list to be allowed to acquire items server side, it turn debug mode on and off.
	 * If this command is run from the console, it does nothing.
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
		
		// If the player is not allowed to run this command,
		// send them a message and return failure.
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
		{
			// Unlike the other debug commands, this one sends a rejected player a message.
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.TOGGLE_DEBUG_FAIL).method_27692(class_124.field_1061));
			return -1;
		}
		
		// DebugMode is not checked before toggling. Every other debug command needs debug mode on,
		// so requiring it here would leave no way to turn it on.
		BingoCommonProxy.ToggleDebugMode();
		// The state is read after the toggle, so the message reports the new mode: off becomes on
		// and prints DEBUG_MODE_TRUE.
		if (BingoCommonProxy.DebugMode() == true)
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.DEBUG_MODE_TRUE).method_27692(class_124.field_1060));
		else
			kPlayer.method_43496(class_2561.method_43471(BingoConstants.TextIDs.DEBUG_MODE_FALSE).method_27692(class_124.field_1061));
		
		// Each run flips the mode, so two runs leave it as it started.
		return 1;
	}
	
	
	
	
}
