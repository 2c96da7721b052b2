/*
 * Handles bingo team by telling the calling player their team, using the same messages as bingo
 * joined. RunCommand checks the context and the player, returning -1 if either is missing. It then
 * looks up the team value through BingoCommonProxy.GetTeamColor and sends the display name with
 * the translated joined text, plus the team's translated name for TEAM_RED or TEAM_BLUE.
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

public class BingoCommandPlayerStatus 
{
    public BingoCommandPlayerStatus() {    }

    // Register our command tree //////////////////////////////////////////
    public static void RegisterCommand(CommandDispatcher<class_2168> kDispatcher, class_7157 kRegistryAccess, class_2170.class_5364 kEnvironment) 
    {
        // Command setup
        kDispatcher.register(class_2170.method_9247("bingo").then(class_2170.method_9247("team").executes(BingoCommandPlayerStatus::RunCommand))); 
    }
    public static int RunCommand(CommandContext<class_2168> kContext) throws CommandSyntaxException 
    {
        // Check for proper setup
        if (kContext == null)
            return -1;
        class_2168 kSource = kContext.getSource();
        class_3222 kPlayer = kSource.method_44023();
        // Unlike the joined command, this check runs before GetTeamColor, so the proxy is never
        // handed a null player from here.
        if (kPlayer == null)
            return -1;

        // Get the player team color
        int iTeamColor = BingoCommonProxy.GetTeamColor(kPlayer);

        String szUserName = kPlayer.method_5476().getString();

        switch (iTeamColor)
        {
            // Red
            case BingoGame.TEAM_RED:
                // The name and the team label share one class_124 constant per team, while the
                // GAME_JOINED_TRUE text between them uses field_1068; the TEAM_BLUE branch repeats
                // this layout with its own constant.
                kPlayer.method_43496(class_2561.method_43470(szUserName + " ").method_27692(class_124.field_1061).method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_JOINED_TRUE).method_27692(class_124.field_1068)).method_27693(" ").method_10852(class_2561.method_43471(BingoConstants.TextIDs.RED).method_27692(class_124.field_1061))); 
            break;
            // Blue
            case BingoGame.TEAM_BLUE:
                kPlayer.method_43496(class_2561.method_43470(szUserName + " ").method_27692(class_124.field_1078).method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_JOINED_TRUE).method_27692(class_124.field_1068)).method_27693(" ").method_10852(class_2561.method_43471(BingoConstants.TextIDs.BLUE).method_27692(class_124.field_1078))); 
            break;

            default:
                // Values other than the two team constants give only the name and the
                // GAME_JOINED_FALSE text, both in field_1068.
                kPlayer.method_43496(class_2561.method_43470(szUserName + " ").method_27692(class_124.field_1068).method_10852(class_2561.method_43471(BingoConstants.TextIDs.GAME_JOINED_FALSE).method_27692(class_124.field_1068))); 
            break;
        }

        // Returns 1 for all three branches, so the result does not show which team was reported.
        return 1;
    }
}
