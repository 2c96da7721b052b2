package com.allatix.bingo.common.commands.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/** Command to get an advancement name from the key */
public class BingoDebugCommandGetAdvancement
{
	//============================================
	// 	REGISTER COMMAND
	//============================================	
	/** Register the command */
	public static void RegisterCommand(CommandDispatcher<class_2168> kCommandDispatcher, class_7157 kBuildContext, class_2170.class_5364 kCommandSelection)
	{
		// The path is "/bingo get advancement <id>". The integer argument has no bounds, so
		// negative or out-of-range IDs reach GetDebugAdvancement unchanged.
		kCommandDispatcher.register(class_2170.method_9247("bingo")
				.then(class_2170.method_9247("get")
						.then(class_2170.method_9244("advancement", IntegerArgumentType.integer())
								.executes(BingoDebugCommandGetAdvancement::RunCommand))));
	}
	
	//============================================
	// 	RUN COMMAND
	//============================================	
	/** 
	 * Get an advancement name from the key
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
		
		// Get the advancement ID from the context
		int iBingoID = IntegerArgumentType.getInteger(kContext, "advancement");
		
		// If the game is not in debug mode or the player is not allowed - exit with error
		if (BingoCommonProxy.DebugMode() == false)
			return -1;
		// The ID was parsed above, before these checks. The command tree requires the argument, so
		// reading it early has no effect when the checks reject the caller.
		if (BingoCommonProxy.DebugAllowed(kPlayer) == false)
			return -1;
		
		// Get the advancement
		for (class_2561 kTextLine: BingoCommonProxy.GetDebugAdvancement(iBingoID))
			kPlayer.method_43496(kTextLine);
		
		// An empty result list prints nothing but still reports success.
		return 1;
	}
}
