/*
 * Answers bingo joined by telling the calling player which team they are on. RunCommand reads the
 * player from the command source and asks BingoCommonProxy.GetTeamColor for their team value. It
 * then sends back a chat message built from the player's display name and translated text, with
 * one layout for TEAM_RED and TEAM_BLUE and a shorter one for any other value.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class BingoCommandJoined 
{
    public BingoCommandJoined() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("joined").executes(BingoCommandJoined::RunCommand)));  
    }
    /**
     * Returns -1 when the context or player is missing, and 1 once a message has been sent,
     * whatever the team value was.
     */
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        if (kContext == null)
            return -1;

        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();

        // Get team color
        int iTeamColor = BingoCommonProxy.GetTeamColor(kPlayer);
        
        // This check comes after the GetTeamColor call, so it guards only the name lookup and the
        // message steps below it.
        if (kPlayer == null)
            return -1;

        String szUserName = kPlayer.method_5476().getString();

        // Any value other than TEAM_RED or TEAM_BLUE takes the default branch, which uses the
        // GAME_JOINED_FALSE text.
        switch (iTeamColor)
        {
            // Red
            case BingoGame.TEAM_RED:
                // The message is the name plus a space, a GAME_JOINED_TRUE text in field_1068,
                // another space, and then the team's translated name. The name and the team label
                // share one class_124 constant per team, and the blue branch below follows the
                // same layout with its own constant.
                kPlayer.method_43496(class_2561.method_43470(szUserName + " ").method_27692(class_124.field_1061).method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_JOINED_TRUE).method_27692(class_124.field_1068)).method_27693(" ").method_10852(class_2561.method_43471(BingoConstants.TextIDs.RED).method_27692(class_124.field_1061))); 
            break;
            // Blue
            case BingoGame.TEAM_BLUE:
                kPlayer.method_43496(class_2561.method_43470(szUserName + " ").method_27692(class_124.field_1078).method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_JOINED_TRUE).method_27692(class_124.field_1068)).method_27693(" ").method_10852(class_2561.method_43471(BingoConstants.TextIDs.BLUE).method_27692(class_124.field_1078))); 
            break;

            default:
                // No team label is added here, and the name and the text share the field_1068
                // style.
                kPlayer.method_43496(class_2561.method_43470(szUserName + " ").method_27692(class_124.field_1068).method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_JOINED_FALSE).method_27692(class_124.field_1068))); 
            break;
        }
        return 1;
    }
}
