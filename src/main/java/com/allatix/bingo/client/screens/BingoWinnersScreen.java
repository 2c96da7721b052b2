/*
 * Shows the end-of-game winners over a 192-pixel card texture. Setup centres the card and caches
 * three values from BingoClientProxy: the map of winning player to team value, the per-player win
 * counts, and the game type. Rendering lists a translated header, then one centred line per
 * winner, styled by that winner's team.
 */
package com.allatix.bingo.client.screens;

import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class BingoWinnersScreen extends class_437
{
    public BingoWinnersScreen() {
        super(class_2561.method_43471(BingoConstants.ScreenIDs.Winners.TITLE));
    }

    private static final class_2960 WINNER_CARD = new class_2960("bingo", "textures/screen/winner_card.png");

    protected static final int CARD_SIZE = 192;
    protected static final int SQUARE_SIZE = 24;
    protected static final int LINE_SIZE = 3;

    protected int x;
    protected int y;
    protected int iGameType;
    protected Map<String, Integer> vkBingoWinners;
    protected Map<String, Integer> vkWinnerCounts;

    public int Half(int iValue)
    {
        return iValue >> 1;
    }

    protected void method_25426(){
        // Same placement as the card screen: centred horizontally and 16 pixels above the vertical
        // centre.
        x = Half(this.field_22789 - CARD_SIZE);
        y = Half(this.field_22790 - CARD_SIZE) - 16;

        vkBingoWinners = BingoClientProxy.GetBingoWinners();
        vkWinnerCounts = BingoClientProxy.GetWinnerCounts();
        iGameType = BingoClientProxy.GetGameType();
    }

    @Override
    public void method_25394(class_332 kContext, int mouseX, int mouseY, float delta) {
        super.method_25394(kContext, mouseX, mouseY, delta);

        kContext.method_25302(this.WINNER_CARD, x, y, 0, 0, CARD_SIZE
                , CARD_SIZE);

        // Rows run downward from 32 pixels below the card's top: the header, a 24-pixel gap, then
        // 12 pixels per winner. With y = 23 the header is at 55 and the winners are at 79, 91, 103
        // and so on.
        int iNamePos = y + 32;
        kContext.method_35719(field_22793
                , class_2561.method_43471(BingoConstants.ScreenIDs.Winners.HEADER).method_27692(class_124.field_1077)
                        .method_30937()
                , this.field_22789 >> 1, iNamePos, 0xFFFFFF);

        iNamePos += 24;

        // Rows follow the key iteration order of the map returned by the proxy.
        for(String szPlayerID : vkBingoWinners.keySet())
        {
            String szWinnerText = szPlayerID;


            // Appends the win count, giving "name (3)". A player missing from vkWinnerCounts
            // prints "(null)", because String.valueOf(Object) renders null that way.
            szWinnerText += (" (" + String.valueOf(vkWinnerCounts.get(szPlayerID)) + ")");

            // The team value picks the formatting: TEAM_RED and TEAM_BLUE get their team styles,
            // and any other value goes to default. The switch unboxes the Integer, so a null value
            // throws NullPointerException.
            switch(vkBingoWinners.get(szPlayerID))
            {
                case BingoGame.TEAM_RED:
                    // Red Team
                    kContext.method_35719(field_22793
                            , class_2561.method_43470(szWinnerText).method_27692(class_124.field_1061)
                                    .method_30937()
                            , this.field_22789 >> 1, iNamePos
                            , 0xFFFFFF);
                    break;
                case BingoGame.TEAM_BLUE:
                    // Blue Team
                    kContext.method_35719(field_22793
                            , class_2561.method_43470(szWinnerText).method_27692(class_124.field_1078)
                                    .method_30937()
                            , this.field_22789 >> 1, iNamePos
                            , 0xFFFFFF);
                    break;
                default:
                kContext.method_35719(field_22793
                        , class_2561.method_43470(szWinnerText).method_27692(class_124.field_1068)
                                .method_30937()
                        , this.field_22789 >> 1, iNamePos
                        , 0xFFFFFF);
            }

            iNamePos += 12;
        }
    }
}
