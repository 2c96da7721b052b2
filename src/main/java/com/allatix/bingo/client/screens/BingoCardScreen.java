/*
 * Draws the player's bingo card as a screen: a 192-pixel card texture, a grid of squares marked
 * done or not, and a pop-up for one selected square. Setup computes the card origin, the grid
 * origin and the tooltip wrap width, and fetches the board from BingoClientProxy. Each tick swaps
 * in a new board when the proxy flags it dirty. A mouse click turns the pointer into cell indices
 * iTipI and iTipJ and sets bToolTip, which rendering then reads to highlight that square and draw
 * its title and description.
 */
package com.allatix.bingo.client.screens;

import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.game.BingoAdvancement;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.game.BingoSquare;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class BingoCardScreen extends class_437
{
    public BingoCardScreen() {
        super(class_2561.method_43471(BingoConstants.ScreenIDs.Card.TITLE));
    }

    /**
     * Texture atlas: the card face sits at u 0, v 0, and the 24-pixel square sprites are drawn
     * from u 192 or 216 at v 0 or 24.
     */
    private static final class_2960 BINGO_CARD = new class_2960("bingo", "textures/screen/bingo_card.png");

    protected static final int CARD_SIZE = 192;
    protected static final int SQUARE_SIZE = 24;
    /**
     * The grid pitch is SQUARE_SIZE + LINE_SIZE = 27 pixels, and each square is drawn LINE_SIZE
     * pixels into its cell, after the border.
     */
    protected static final int LINE_SIZE = 3;
    /**
     * Pixel width assumed per character, used only to turn three quarters of the screen width into
     * a wrap length for tooltip text.
     */
    protected static final int CHAR_W = 12;

    private int iMaxStringLength = 0;

    protected int x;
    protected int y;
    /**
     * Selected column and row; -1 after setup, and only meaningful while bToolTip is true.
     */
    protected int iTipI;
    protected int iTipJ;
    /**
     * Top-left corner of grid cell (0,0), one pitch right of and below the card origin; every
     * square, label and tooltip position is measured from here.
     */
    protected int iGridX;
    protected int iGridY;
    protected boolean bToolTip;

    protected BingoCard kBingoBoard;

    /**
     * An arithmetic shift rounds toward negative infinity, so Half(-5) is -3 when the window is
     * narrower than the card.
     */
    public int Half(int iValue)
    {
        return iValue >> 1;
    }

    public int Quarter(int iValue)
    {
        return iValue >> 2;
    }

    /**
     * Example for a 480 by 270 window: x = (480 - 192) >> 1 = 144 and y = ((270 - 192) >> 1) - 16
     * = 23, so the card is centred horizontally and lifted 16 pixels.
     */
    protected void method_25426(){

        x = Half(this.field_22789 - CARD_SIZE);
        y = Half(this.field_22790 - CARD_SIZE) - 16;

        // Each grid cell is one square plus its border line
        iGridX = x + SQUARE_SIZE + LINE_SIZE;
        // With x = 144 the grid origin is 171, so column i's square starts at 171 + 27i + 3, which
        // is 174 for column 0.
        iGridY = y + SQUARE_SIZE + LINE_SIZE;
        // Clears any earlier selection so each setup starts with no tooltip.
        iTipI = -1;
        iTipJ = -1;

        // Wrap length in characters: ((3 * 480) >> 2) / 12 = 30 for a 480-wide window. Widths
        // under 16 give 0, which puts every word on its own line.
        iMaxStringLength = Quarter(3 * this.field_22789) / CHAR_W;
        bToolTip = false;

        // The loop below reads kAdvancement from every square, so the board and each of its
        // squares must be non-null by this point.
        kBingoBoard = BingoClientProxy.GetBoard();

        for(int j = 0; j < BingoGame.MAX_ROWS; j++)
            for(int i = 0; i < BingoGame.MAX_COLS; i++)
                BingoUtilities.LogDebug("card (" + i + ","
                        + j + "): " + kBingoBoard.GetSquare(i, j).kAdvancement.szMinecraftID);
    }

    /**
     * Polls the proxy each tick. Clearing the flag after taking the board means each update is
     * picked up once.
     */
    public void method_25393()
    {
        if(BingoClientProxy.GetCardDirty())
        {
            kBingoBoard = BingoClientProxy.GetBoard();
            BingoClientProxy.SetCardDirty(false);
        }
    }

    protected void renderBg(class_332 kContext)
    {
        kContext.method_25302(this.BINGO_CARD, x, y, 0, 0
                , CARD_SIZE, CARD_SIZE);

        // Free square in the middle of the card
        kContext.method_25302(this.BINGO_CARD, x + Half(CARD_SIZE - SQUARE_SIZE), y + Half(CARD_SIZE - SQUARE_SIZE)
                , CARD_SIZE, 0, SQUARE_SIZE, SQUARE_SIZE);
    }

    @Override
    public void method_25394(class_332 kContext, int mouseX, int mouseY, float delta) {
        // The superclass render runs first, so the card, the squares and the tooltip are painted
        // over whatever it draws.
        super.method_25394(kContext, mouseX, mouseY, delta);
        this.renderBg(kContext);

        for(int j = 0; j < BingoGame.MAX_ROWS; j++)
            for(int i = 0; i < BingoGame.MAX_COLS; i++)
            {
                // The centre cell is skipped because renderBg already placed the free-square
                // sprite there. Both positions land at x + 84, since (192 - 24) >> 1 = 84 and 27 +
                // 27 * 2 + 3 = 84.
                if(i != BingoGame.CENTER_SQUARE || j != BingoGame.CENTER_SQUARE)
                {
                    DrawUserSquare(kContext, i, j);
                    if(bToolTip)
                        DrawToolTip(kContext, iTipI, iTipJ);
                }
            }
    }

    /**
     * Chooses a sprite from the done state and the selection. Done squares use v 24, at u 216 when
     * selected and u 192 otherwise. A selected open square uses u 216, v 0, and an unselected open
     * square draws no sprite, so the card face shows through. The advancement's numeric bingo ID
     * is then centred on the square, 8 pixels down, grey when selected and white otherwise.
     */
    protected void DrawUserSquare(class_332 kContext, int i, int j)
    {
        BingoSquare kSquare = kBingoBoard.GetSquare(i,j);

        if(kSquare.bDone)
        {
            if(bToolTip && i == iTipI && j == iTipJ)
                kContext.method_25302(this.BINGO_CARD, iGridX + (SQUARE_SIZE + LINE_SIZE) * i + LINE_SIZE
                        , iGridY + (SQUARE_SIZE + LINE_SIZE) * j + LINE_SIZE, CARD_SIZE + SQUARE_SIZE
                        , SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE);
            else
            {
                kContext.method_25302(this.BINGO_CARD, iGridX + (SQUARE_SIZE + LINE_SIZE) * i + LINE_SIZE
                        , iGridY + (SQUARE_SIZE + LINE_SIZE) * j + LINE_SIZE, CARD_SIZE
                        , SQUARE_SIZE, SQUARE_SIZE, SQUARE_SIZE);
            }
        }
        else
        {
            if (bToolTip && i == iTipI && j == iTipJ)
                kContext.method_25302(this.BINGO_CARD, iGridX + (SQUARE_SIZE + LINE_SIZE) * i + LINE_SIZE
                        , iGridY + (SQUARE_SIZE + LINE_SIZE) * j + LINE_SIZE, CARD_SIZE + SQUARE_SIZE
                        , 0, SQUARE_SIZE, SQUARE_SIZE);
        }

        if(bToolTip && i == iTipI && j == iTipJ)
            kContext.method_35719(field_22793
                    , class_2561.method_43470("" + kSquare.kAdvancement.iBingoID).method_30937()
                    , iGridX + (SQUARE_SIZE + LINE_SIZE) * i + LINE_SIZE + Half(SQUARE_SIZE)
                    , iGridY + (SQUARE_SIZE + LINE_SIZE) * j + LINE_SIZE + 8
                    , 0XAAAAAA);
        else
            kContext.method_35719(field_22793
                    , class_2561.method_43470("" + kSquare.kAdvancement.iBingoID).method_30937()
                    , iGridX + (SQUARE_SIZE + LINE_SIZE) * i + LINE_SIZE + Half(SQUARE_SIZE)
                    , iGridY + (SQUARE_SIZE + LINE_SIZE) * j + LINE_SIZE + 8
                    , 0XFFFFFF);
    }

    /**
     * Greedy word wrap: a word is added to the current line while the line length, plus one
     * separating space, stays within iMaxLength. A newline does not force a break, and a word
     * longer than the limit stays whole on its own line. With limit 8, "Get some wood now" gives
     * "Get some" (3 + 1 + 4 = 8), then "wood now". An empty sentence yields an empty list.
     */
    public static List<String> SplitSentenceByLength(String sentence, int iMaxLength) {
        List<String> vkLines = new ArrayList<>();
        String[] words = sentence.split("[ \n]");
        StringBuilder currentLine = new StringBuilder();

        for (String word : words) {
            // Adjacent separators produce empty words, and each adds a space when a line is open,
            // so interior runs of spaces are kept.
            if (currentLine.length() + word.length() + (currentLine.length() > 0 ? 1 : 0) <= iMaxLength) {
                if (currentLine.length() > 0) {
                    currentLine.append(" ");
                }
                currentLine.append(word);
            } else {
                if (currentLine.length() > 0) {
                    vkLines.add(currentLine.toString());
                }
                currentLine = new StringBuilder(word);
            }
        }

        if (!currentLine.isEmpty()) {
            vkLines.add(currentLine.toString());
        }

        return vkLines;
    }

    /**
     * Builds the pop-up for cell (i, j): the wrapped title lines come first, styled by whether the
     * square is done, then the unstyled description lines. Both are wrapped to iMaxStringLength
     * and drawn 16 pixels right of and 28 pixels below the square's corner.
     */
    protected void DrawToolTip(class_332 kContext, int i, int j)
    {
        BingoSquare kSquare = kBingoBoard.GetSquare(i, j);
        BingoAdvancement kAdvancement = kSquare.kAdvancement;
        List<class_2561> vkToolTip = new ArrayList<>();

        List<String> vkTitle = SplitSentenceByLength(kAdvancement.szTitle, iMaxStringLength);
        for(String szLine : vkTitle)
        {
            if(kSquare.bDone)
                vkToolTip.add(class_2561.method_43470(szLine).method_27692(class_124.field_1060));
            else
                vkToolTip.add(class_2561.method_43470(szLine).method_27692(class_124.field_1061));
        }

        List<String> vkDescription = SplitSentenceByLength(kAdvancement.szDescription, iMaxStringLength);
        for(String szLine: vkDescription)
            vkToolTip.add(class_2561.method_43470(szLine));

        kContext.method_51434(field_22793, vkToolTip
                , iGridX + (SQUARE_SIZE + LINE_SIZE) * i + LINE_SIZE + 16
                , iGridY + (SQUARE_SIZE + LINE_SIZE) * j + LINE_SIZE + 28);
    }

    @Override
    public boolean method_25402(double fMouseX, double fMouseY, int iButton) {
        // Pointer offset from the grid origin, truncated to whole pixels. Dividing it by the
        // 27-pixel pitch gives the cell, so a click on a cell's 3-pixel border counts as that
        // cell.
        int iPosX = (int) (fMouseX - iGridX);
        int iPosY = (int) (fMouseY - iGridY);
        iTipI = iPosX / (SQUARE_SIZE + LINE_SIZE);
        iTipJ = iPosY / (SQUARE_SIZE + LINE_SIZE);
        bToolTip = true;
        // Java division truncates toward zero, so a click 10 pixels left of the grid gives -10 /
        // 27 = 0. It is these offset checks, not the index checks, that reject such a click.
        if(iPosX < 0)
            bToolTip = false;
        if(iPosY < 0)
            bToolTip = false;
        if(iTipI < 0 )
            bToolTip = false;
        if(iTipJ < 0)
            bToolTip = false;
        // Only indices 0 to 4 are accepted. An offset of 140 gives 140 / 27 = 5 and is rejected.
        if(iTipI > 4)
            bToolTip = false;
        if(iTipJ > 4)
            bToolTip = false;

        if(iTipI == BingoGame.CENTER_SQUARE && iTipJ == BingoGame.CENTER_SQUARE)
            bToolTip = false;

        // The selection is recomputed on every click of any button before the superclass handles
        // the event, so a click off the grid clears the tooltip.
        return super.method_25402(fMouseX, fMouseY, iButton);
    }
}
