/*
 * Client-side bingo setup menu, drawn as a fixed 192-pixel dialog that shows one set of widgets
 * per tab: main menu, game type, options, unlocks, recipe sources, advancement sources, card
 * sharing, progress sharing and team choice. Button callbacks only change local fields: they
 * switch iGameTab, or they record a choice with a pending flag and set bDirty. Each tick
 * UpdateScreen pulls settings from BingoClientProxy unless bDirty is set, rebuilds the widgets
 * when the tab changed, then runs that tab's update method. The update method greys out the
 * current choice and, for pending flags or changed checkboxes, writes the proxy and sends a packet
 * through BingoNetwork. Rendering draws the dialog texture and then lets the base class draw the
 * widgets.
 */
package com.allatix.bingo.client.screens;

import com.allatix.bingo.BingoConstants;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toserver.BingoPacketSendJoinTeamToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendStartToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendStopToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateClientDataToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateGameSettingsToServer;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.proxy.BingoClientProxy;
import com.allatix.bingo.data.save.BingoGameConfig;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

/**
 * Every setting lives both in the fields below and in BingoClientProxy. The proxy wins on every
 * tick except the one right after a click sets bDirty, which gives the click's update method time
 * to write the proxy and notify the server.
 */
public class BingoStartScreen extends class_437
{
    /* *** CONSTRUCTOR *** */
    public BingoStartScreen()
    {
        // Only the title is set here; no widgets exist until method_25426 runs and UpdateScreen
        // builds the first tab.
        super(class_2561.method_43471(BingoConstants.ScreenIDs.Start.TITLE));
    }

	/* *** MEMBER VARIABLES *** */

    // Game constants
    private static final class_2960 DIALOG_BOX = new class_2960("bingo", "textures/screen/lg-dialog.png");
    protected static final int CHECK_X = 192;
    protected static final int CHECK_Y = 20;
    /**
     * Width and height in pixels of the square dialog texture; dialog_x and dialog_y centre this
     * square on screen.
     */
    protected static final int DIALOG_SIZE = 192;
    protected static final int SQUARE_SIZE = 24;
    protected static final int LINE_SIZE = 3;
    protected static final int CHECK_SIZE = 20;
    /**
     * Each width is subtracted from the screen width before halving, so each width has its own
     * centred x field: BUTTON_W gives iButton_x, SBUTTON_W gives sButton_x, LBUTTON_W gives
     * lButton_x and checkbox_x, and XLBUTTON_W gives xlButton_x.
     */
    protected static final int OPTION_W = 64;
    protected static final int BUTTON_W = 64;
    protected static final int BUTTON_H = 20;
    protected static final int LBUTTON_W = 96;
    protected static final int XLBUTTON_W = 128;
    protected static final int SBUTTON_W = 48;
    /**
     * Vertical step between the option rows computed in method_25426.
     */
    protected static final int CHECK_SPACE = 32;
    protected static final int BUTTON_SPACE = 8;
    /**
     * Vertical step between button rows, equal in value to BUTTON_H plus BUTTON_SPACE (20 + 8), so
     * stacked buttons leave an 8-pixel gap.
     */
    protected static final int BUTTON_SPAN = 28;

    // Game screen tabs
	protected static final int LOADING_TABS = -1;
    /**
     * The tab ids serve only as distinct keys for switches and equality checks. Their numeric
     * values are never combined or compared by size, so any change must keep them unique.
     */
    protected static final int MAIN_TAB = 0;
    protected static final int GAME_TAB = 256;
	protected static final int OPTIONS_TAB = 512;
    protected static final int UNLOCKS_TAB = 528;
    protected static final int RECIPES_TAB = 529;
    protected static final int ADVANCEMENTS_TAB = 530;
    protected static final int CARDS_TAB = 544;
    protected static final int PROGRESS_TAB = 560;
    protected static final int TEAMS_TAB = 784;

    // Main buttons
    protected class_4185 kBackButton;
	protected class_4185 kGameButton;
    protected class_4185 kOptionsButton;
    protected class_4185 kTeamButton;
    protected class_4185 kPlayButton;

    // Options buttons
    protected class_4185 kUnlocksButton;
    protected class_4185 kCardsButton;
    protected class_4185 kProgressButton;

    // Unlocks buttons
    protected class_4185 kRecipesButton;
    protected class_4185 kAdvancementsButton;

    // Game buttons
    protected class_4185 kBingoButton;
    protected class_4185 kBlackoutButton;
    protected class_4185 kTwentyButton;

    // Cards buttons
    protected class_4185 kPersonalCardsButton;
    protected class_4185 kTeamCardsButton;
    protected class_4185 kGlobalCardsButton;

    // Progress buttons
    protected class_4185 kPersonalProgressButton;
    protected class_4185 kTeamProgressButton;
    protected class_4185 kGlobalProgressButton;

    // Team join buttons
	protected class_4185 kNeutralButton;
	protected class_4185 kRedButton;
    protected class_4185 kBlueButton;

    // Toggle recipe buttons
    protected class_4185 kVanillaOptionsButton;
    protected class_4185 kModdedOptionsButton;

    // Recipe checkboxes
    protected class_4286 kUseVanillaRecipesOption;
    protected class_4286 kUseModdedRecipesOption;
    protected class_4286 kUseCustomRecipesOption;
    protected class_342 kCustomRecipesTextBox;

    // Advancement checkboxes
    protected class_4286 kUseVanillaAdvancementsOption;
    protected class_4286 kUseModdedAdvancementsOption;
    protected class_4286 kUseCustomAdvancementsOption;
    protected class_342 kCustomAdvancementsTextBox;

    // Card checkboxes
    protected class_4286 kUseTeamCardsOption;
    protected class_4286 kUseGlobalCardsOption;

    // Progress checkboxes
    protected class_4286 kUseTeamProgressOption;
    protected class_4286 kUseGlobalProgressOption;
    protected class_4286 kUseLootGenerationOption;

    // Join team buttons
    protected class_4185 kJoinTeamRedButton;
    protected class_4185 kJoinTeamBlueButton;
    protected class_4185 kJoinNeutralButton;

    // Spacial values
    protected int checkbox_x;
    protected int checkbox_y;
    /**
     * Same formula as iButton_y, so checkbox rows and button rows share one vertical centre.
     */
    protected int iCheckCenter;
    protected int iButton_x;
    protected int iButton_y;

    protected int sButton_x;
    protected int lButton_x;
    protected int xlButton_x;
    
    /**
     * Y positions for a four-row layout, placed symmetrically around iButton_y.
     */
    protected int iButton0_4y;
    protected int iButton1_4y;
    protected int iButton2_4y;
    protected int iButton3_4y;

    /**
     * Y positions for a five-row layout; the middle row sits exactly at iButton_y.
     */
    protected int iButton0_5y;
    protected int iButton1_5y;
    protected int iButton2_5y;
    protected int iButton3_5y;
    protected int iButton4_5y;

    /**
     * Y positions for three option rows spaced CHECK_SPACE apart around iCheckCenter.
     */
    protected int iTopOption_y;
    protected int iMiddleOption_y;
    protected int iBottomOption_y;

    /**
     * Top-left corner of the dialog texture on screen.
     */
    protected int dialog_x;
    protected int dialog_y;

    // Game config
    protected int iPrevTab = MAIN_TAB;
	/**
	 * Tab the player is on. Click handlers change it, and the widgets follow on the next tick.
	 */
	protected int iGameTab = MAIN_TAB;

    // Game options
    protected boolean bUseVanillaRecipes = false;
    protected boolean bUseModdedRecipes = false;
    protected boolean bUseCustomRecipes = false;
    protected boolean bUseVanillaAdvancements = false;
    protected boolean bUseModdedAdvancements = false;
    protected boolean bUseCustomAdvancements = false;
    /**
     * Mod id used for custom recipes. UpdateRecipeOptions replaces it only with non-empty text
     * typed while the custom checkbox is checked.
     */
    protected String szCustomRecipeMod = "bingo";
    protected String szCustomAdvancementMod = "bingo";
    protected boolean bGenerateLoot = false;

    // Game data
    protected boolean bGameStarted = false;
    protected boolean bGameEnded = false;
    /**
     * Team the player belongs to, compared against BingoGame.TEAM_RED and TEAM_BLUE; any other
     * value is treated as neutral in UpdateTeamsButtons.
     */
    protected int iTeamColor = BingoGame.TEAM_NEUTRAL;
	protected int iGameType = BingoGame.BINGO;
    protected int iGameProgress = BingoGame.GLOBAL;
    protected int iGameCards = BingoGame.INDIVIDUAL;

	// Game flow
	protected boolean bStartButtonClicked;
	protected boolean bStopButtonClicked;
	protected boolean bLeaveButtonClicked;
	protected boolean bGameButtonClicked;
    protected boolean bCardsButtonClicked;
    protected boolean bProgressButtonClicked;

	// Join team
    protected boolean bJoinNeutralClicked = false;
	protected boolean bJoinTeamRedClicked = false;
    protected boolean bJoinTeamBlueClicked = false;
    /**
     * Set by handlers that change a local choice. It makes the next UpdateScreen skip the proxy
     * pull, so the change is not overwritten before its update method sends it. UpdateScreen
     * clears it at the end of every tick.
     */
    protected boolean bDirty = false;


	/* *** PUBLIC FUNCTIONS *** */

    // Helper functions
    public int Eighth(int iValue) {
        // Arithmetic shift, so the result is floored: Eighth(20) = 2 and Eighth(-9) = -2.
        return iValue>>3;
    }

    public int Quarter(int iValue) {
        // Floored like Eighth: Quarter(10) = 2 and Quarter(-1) = -1.
        return iValue>>2;
    }

    public int Half(int iValue) {
        // Used for centring. The shift rounds toward negative infinity, so Half(235) = 117 and
        // Half(-3) = -2; a screen narrower than a widget gives a negative x.
        return iValue>>1;
    }

    public int Double(int iValue) {
        // Left shift, so it wraps on overflow in the same way as multiplying by two.
        return iValue<<1;
    }

    public int ThreeQuarter(int iValue) {
        // Each part is floored separately before adding, so ThreeQuarter(7) = 3 + 1 = 4, while
        // ThreeQuarter(8) = 4 + 2 = 6.
        return Half(iValue)+Quarter(iValue);
    }

    public int ThreeEighth(int iValue) {
        // Each part is floored separately: ThreeEighth(16) = 4 + 2 = 6, but ThreeEighth(7) = 1 + 0
        // = 1.
        return Quarter(iValue)+Eighth(iValue);
    }

    // Internal Minecraft init.
	@Override
    protected void method_25426()
    {
        // Layout is recomputed from the screen width and height each time this runs. For a 427 by
        // 240 screen, dialog_x = (427 - 192) >> 1 = 117 and dialog_y = ((240 - 192) >> 1) - 16 =
        // 8; the -16 lifts the dialog above the true centre.
        this.dialog_x = Half(this.field_22789 - DIALOG_SIZE);
        this.dialog_y = Half(this.field_22790 - DIALOG_SIZE) - 16;

        // For a width of 427 these give iButton_x = 181, sButton_x = 189, lButton_x = 165 and
        // xlButton_x = 149, so every button of a given width shares one centre line.
        this.iButton_x = this.Half(this.field_22789 - BUTTON_W);
        this.sButton_x = this.Half(this.field_22789 - SBUTTON_W);
        this.lButton_x = this.Half(this.field_22789 - LBUTTON_W);
        this.xlButton_x = this.Half(this.field_22789 - XLBUTTON_W);
        // For a height of 240, iButton_y = ((240 - 20) >> 1) - 16 = 94, and iCheckCenter gets the
        // same 94.
        this.iButton_y = this.Half(this.field_22790 - BUTTON_H) - 16;
		this.iCheckCenter = this.Half(this.field_22790 - BUTTON_H) - 16;
        
        // Four rows 28 apart, straddling iButton_y by half a span: with iButton_y = 94 they fall
        // at 52, 80, 108 and 136.
        this.iButton0_4y = this.iButton_y - BUTTON_SPAN - this.Half(BUTTON_SPAN);
        this.iButton1_4y = this.iButton_y - this.Half(BUTTON_SPAN);
        this.iButton2_4y = this.iButton_y + this.Half(BUTTON_SPAN);
        this.iButton3_4y = this.iButton_y + BUTTON_SPAN + this.Half(BUTTON_SPAN);

        // Five rows 28 apart, centred on the middle row: with iButton_y = 94 they fall at 38, 66,
        // 94, 122 and 150.
        this.iButton0_5y = this.iButton_y - this.Double(BUTTON_SPAN);
        this.iButton1_5y = this.iButton_y - BUTTON_SPAN;
        this.iButton2_5y = this.iButton_y;
        this.iButton3_5y = this.iButton_y + BUTTON_SPAN;
        this.iButton4_5y = this.iButton_y + this.Double(BUTTON_SPAN);

        // With CHECK_Y = 20, checkbox_y takes the same value as iButton_y.
        this.checkbox_x = this.Half(this.field_22789 - LBUTTON_W);
		this.checkbox_y = this.Half(this.field_22790 - CHECK_Y) - 16;

        // With iCheckCenter = 94, the middle option row is 94 - ((32 + 20) >> 1) = 68, the top row
        // 36 and the bottom row 100.
        this.iMiddleOption_y = this.iCheckCenter - Half(CHECK_SPACE + CHECK_SIZE);
        this.iTopOption_y = this.iMiddleOption_y - CHECK_SPACE;
		this.iBottomOption_y = this.iMiddleOption_y + CHECK_SPACE;

        // The -1 guarantees a tab change on the first UpdateScreen, so widgets get built.
        // Resetting iGameTab returns the player to the main tab every time this runs.
        this.iPrevTab = LOADING_TABS;
		this.iGameTab = MAIN_TAB;

		// Drops pending actions, so a click recorded before this point does not fire on the next
		// tick.
		this.bStartButtonClicked = false;
		this.bStopButtonClicked = false;
		this.bLeaveButtonClicked = false;
        this.bCardsButtonClicked = false;
        this.bProgressButtonClicked = false;

        this.bJoinNeutralClicked = false;
		this.bJoinTeamRedClicked = false;
        this.bJoinTeamBlueClicked = false;
        
        this.bDirty = false;

        // Loads the proxy values first, so the Create methods seed checkboxes and text boxes with
        // the current settings.
        this.UpdateDataFromClient();

		// Builds the main tab widgets right away, so they exist before the first tick or render.
		this.UpdateScreen();
	}

	@Override
	public void method_25394(class_332 kContext, int mouseX, int mouseY, float delta)
	{
		// The background is drawn first so that the base class, called last, draws the widgets on
		// top of the dialog texture.
		this.RenderDialogBackground(kContext, mouseX, mouseY, delta);
        this.RenderTabWidgets(kContext, mouseX, mouseY, delta);
		super.method_25394(kContext, mouseX, mouseY, delta);
	}
	
	@Override
	public void method_25393() {
		// All syncing and network sends happen here rather than in the click callbacks, so a click
		// takes effect at most one tick later.
		this.UpdateScreen();
	}

    protected void FreePrevTabWidgets()
    {
        // Removes the current tab's widgets from the screen before the next tab adds its own.
        this.method_37067();

        // Nulling these makes the Loaded checks fail until CreateNewTabWidgets fills them again.
        // Members not cleared here, such as kGameButton, kUnlocksButton or the game type buttons,
        // keep their old reference, so each Loaded check depends on at least one of its tested
        // members being nulled here.
        this.kCustomRecipesTextBox = null;
        this.kCustomAdvancementsTextBox = null;

        this.kUseVanillaRecipesOption = null;
        this.kUseModdedRecipesOption = null;
        
        this.kUseVanillaAdvancementsOption = null;
        this.kUseModdedAdvancementsOption = null;
        
        this.kBackButton = null;
        
        this.kUseTeamCardsOption = null;
        this.kUseGlobalCardsOption = null;

        this.kUseTeamProgressOption = null;
        this.kUseGlobalProgressOption = null;
        this.kUseLootGenerationOption = null;

        this.kJoinTeamRedButton = null;
        this.kJoinTeamBlueButton = null;
        this.kNeutralButton = null;
        this.kRedButton = null;
        this.kBlueButton = null;

        this.kAdvancementsButton = null;
		this.kRecipesButton = null;
		this.kCardsButton = null;
		this.kProgressButton = null;

		this.kOptionsButton = null;
        this.kTeamButton = null;

        this.kPlayButton = null;

        this.kPersonalCardsButton = null;
        this.kTeamCardsButton = null;
        this.kGlobalCardsButton = null;
        this.kPersonalProgressButton = null;
        this.kTeamProgressButton = null;
        this.kGlobalProgressButton = null;
    }

    protected void CreateNewTabWidgets()
    {
        // LOADING_TABS or any unknown value builds nothing, which leaves the screen with no
        // widgets.
        switch (this.iGameTab) {
            case MAIN_TAB:
                this.CreateMainButtons();
                break;
            case GAME_TAB:
                this.CreateGameButtons();
                break;
            case OPTIONS_TAB:
                this.CreateOptionsButtons();
                break;
            case UNLOCKS_TAB:
                this.CreateUnlocksWidgets();
                break;
            case RECIPES_TAB:
                this.CreateRecipesWidgets();
                break;
            case ADVANCEMENTS_TAB:
                this.CreateAdvancementsWidgets();
                break;
            case CARDS_TAB:
                this.CreateCardsButtons();
                break;
            case PROGRESS_TAB:
                this.CreateProgressButtons();
                break;
            case TEAMS_TAB:
                this.CreateTeamButtons();
                break;
            default:
                break;
        }
    }

    protected void RenderTabWidgets(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        // None of the Render*Dialog methods draws anything; they only report whether the tab's
        // widgets exist, and their return value is ignored here.
        switch (this.iGameTab) {
            case MAIN_TAB:
                this.RenderMainDialog(kContext, mouseX, mouseY, delta);
                break;
            case GAME_TAB:
                this.RenderGameDialog(kContext, mouseX, mouseY, delta);
                break;
            case OPTIONS_TAB:
                this.RenderOptionsDialog(kContext, mouseX, mouseY, delta);
                break;
            case UNLOCKS_TAB:
                this.RenderUnlocksDialog(kContext, mouseX, mouseY, delta);
                break;
            case RECIPES_TAB:
                this.RenderRecipesDialog(kContext, mouseX, mouseY, delta);
                break;
            case ADVANCEMENTS_TAB:
                this.RenderAdvancementsDialog(kContext, mouseX, mouseY, delta);
                break;
            case CARDS_TAB:
                this.RenderCardsDialog(kContext, mouseX, mouseY, delta);
                break;
            case PROGRESS_TAB:
                this.RenderProgressDialog(kContext, mouseX, mouseY, delta);
                break;
            case TEAMS_TAB:
                this.RenderTeamsDialog(kContext, mouseX, mouseY, delta);
                break;
            default:
                break;
        }
    }

    /**
     * Root tab with four wide buttons on the four-row layout and no back button. The callbacks
     * only route to handlers that change iGameTab or set a pending flag.
     */
    protected void CreateMainButtons()
    {
        // Create game button (MAIN_TAB)
        this.kGameButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_GAME),
        (button) -> {
            this.HandleGameButtonClick();
        }).method_46433(this.lButton_x, this.iButton0_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create options button (MAIN_TAB)
        this.kOptionsButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_OPTIONS),
        (button) -> {
            this.HandleOptionsButtonClick();
        }).method_46433(this.lButton_x, this.iButton1_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create teams button (MAIN_TAB)
		this.kTeamButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_TEAMS),
		(button) -> {
			this.HandleTeamsButtonClick();
		}).method_46433(this.lButton_x, this.iButton2_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create play button (MAIN_TAB)
        this.kPlayButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_START),
        (button) -> {
            this.HandlePlayButtonClick();
        }).method_46433(this.lButton_x, this.iButton3_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Game type choices on rows 0 to 2, with a narrower back button on row 3 centred by iButton_x.
     */
    protected void CreateGameButtons()
    {
        // Create bingo button (GAME_TAB)
        this.kBingoButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Game.BUTTON_BINGO),
        (button) -> {
            this.HandleBingoButtonClick();
        }).method_46433(this.lButton_x, this.iButton0_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create blackout button (GAME_TAB)
        this.kBlackoutButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Game.BUTTON_BLACKOUT),
        (button) -> {
            this.HandleBlackoutButtonClick();
        }).method_46433(this.lButton_x, this.iButton1_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create twenty button (GAME_TAB)
        this.kTwentyButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Game.BUTTON_TWENTY),
        (button) -> {
            this.HandleTwentyButtonClick();
        }).method_46433(this.lButton_x, this.iButton2_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());
		
        // Create back button (GAME_TAB)
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton3_4y).method_46437(BUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Entry points to the unlocks, cards and progress sub-tabs, followed by back on row 3.
     */
    protected void CreateOptionsButtons()
    {
        // Create unlocks options button
        this.kUnlocksButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Options.BUTTON_UNLOCKS),
        (button) -> {
            this.HandleUnlocksButtonClick();
        }).method_46433(this.lButton_x, this.iButton0_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create cards options button
        this.kCardsButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Options.BUTTON_CARDS),
        (button) -> {
            this.HandleCardsButtonClick();
        }).method_46433(this.lButton_x, this.iButton1_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create progress options button
        this.kProgressButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Options.BUTTON_PROGRESS),
        (button) -> {
            this.HandleProgressButtonClick();
        }).method_46433(this.lButton_x, this.iButton2_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create back button (OPTIONS_TAB)
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton3_4y).method_46437(BUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Advancements sits on row 0, above recipes on row 1, and row 2 stays empty. Both use the
     * extra-wide width.
     */
    protected void CreateUnlocksWidgets()
    {
        // Create recipes button
        this.kRecipesButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_RECIPES),
        (button) -> {
            this.HandleRecipesButtonClick();
        }).method_46433(this.xlButton_x, this.iButton1_4y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create advancements button
        this.kAdvancementsButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_ADVANCEMENTS),
        (button) -> {
            this.HandleAdvancementsButtonClick();
        }).method_46433(this.xlButton_x, this.iButton0_4y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create back button
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton3_4y).method_46437(BUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Each checkbox starts from its field, so it shows the setting pulled from the proxy. The
     * three checkboxes take rows 0 to 2, the text box row 3 and back row 4 of the five-row layout.
     */
    protected void CreateRecipesWidgets()
    {
        // Create checkboxes for use vanilla, modded, custom recipes
        this.kUseVanillaRecipesOption = this.method_37063(new class_4286(this.checkbox_x, this.iButton0_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_VANILLA), this.bUseVanillaRecipes));

        this.kUseModdedRecipesOption = this.method_37063(new class_4286(this.checkbox_x, this.iButton1_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_MODDED), this.bUseModdedRecipes));

        this.kUseCustomRecipesOption = this.method_37063(new class_4286(this.checkbox_x, this.iButton2_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_CUSTOM), this.bUseCustomRecipes));

        // Create edit box for custom recipe mod ID
        this.kCustomRecipesTextBox = this.method_37063(new class_342(this.field_22793, this.xlButton_x, this.iButton3_5y, XLBUTTON_W, BUTTON_H, 
        class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_CUSTOM)));

        // Create back button (RECIPES_TAB)
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton4_5y).method_46437(BUTTON_W, BUTTON_H).method_46431());

        // Filling the box with the current mod id means the first UpdateRecipeOptions sees equal
        // strings and sends nothing.
        this.kCustomRecipesTextBox.method_1852(this.szCustomRecipeMod);
    }

    /**
     * Same layout and seeding as the recipes tab, but bound to the advancement fields.
     */
    protected void CreateAdvancementsWidgets()
    {
        // Create checkboxes for use vanilla, modded, custom advancements
        this.kUseVanillaAdvancementsOption = this.method_37063(new class_4286(this.checkbox_x, this.iButton0_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_VANILLA), this.bUseVanillaAdvancements));

        this.kUseModdedAdvancementsOption = this.method_37063(new class_4286(this.checkbox_x, this.iButton1_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_MODDED), this.bUseModdedAdvancements));

        this.kUseCustomAdvancementsOption = this.method_37063(new class_4286(this.checkbox_x, this.iButton2_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_CUSTOM), this.bUseCustomAdvancements));

        // Create edit box for custom advancement mod ID
        this.kCustomAdvancementsTextBox = this.method_37063(new class_342(this.field_22793, this.xlButton_x, this.iButton3_5y, XLBUTTON_W, BUTTON_H, 
        class_2561.method_43471(BingoConstants.ScreenIDs.Start.Unlocks.BUTTON_CUSTOM)));

        // Create back button (ADVANCEMENTS_TAB)
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton4_5y).method_46437(BUTTON_W, BUTTON_H).method_46431());

        // Starting with the stored id keeps UpdateAdvancementOptions from treating the new box as
        // an edit.
        this.kCustomAdvancementsTextBox.method_1852(this.szCustomAdvancementMod);
    }

    /**
     * Card-sharing choices on rows 0 to 2; UpdateCardsButtons disables whichever one is current.
     */
    protected void CreateCardsButtons()
    {
        // Create personal button
        this.kPersonalCardsButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Cards.BUTTON_PERSONAL),
        (button) -> {
            this.HandlePersonalCardsButtonClick();
        }).method_46433(this.xlButton_x, this.iButton0_4y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create team button
        this.kTeamCardsButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Cards.BUTTON_TEAM),
        (button) -> {
            this.HandleTeamCardsButtonClick();
        }).method_46433(this.xlButton_x, this.iButton1_4y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create global button
        this.kGlobalCardsButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Cards.BUTTON_GLOBAL),
        (button) -> {
            this.HandleGlobalCardsButtonClick();
        }).method_46433(this.xlButton_x, this.iButton2_4y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create back button
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton3_4y).method_46437(BUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Uses the five-row layout: three progress-sharing choices, then the loot checkbox on row 3
     * aligned with the buttons at xlButton_x, then back on row 4.
     */
    protected void CreateProgressButtons()
    {
        // Create personal button
        this.kPersonalProgressButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Progress.BUTTON_PERSONAL),
        (button) -> {
            this.HandlePersonalProgressButtonClick();
        }).method_46433(this.xlButton_x, this.iButton0_5y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create team button
        this.kTeamProgressButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Progress.BUTTON_TEAM),
        (button) -> {
            this.HandleTeamProgressButtonClick();
        }).method_46433(this.xlButton_x, this.iButton1_5y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create global button
        this.kGlobalProgressButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Progress.BUTTON_GLOBAL),
        (button) -> {
            this.HandleGlobalProgressButtonClick();
        }).method_46433(this.xlButton_x, this.iButton2_5y).method_46437(XLBUTTON_W, BUTTON_H).method_46431());

        // Create use loot generation button
        this.kUseLootGenerationOption = this.method_37063(new class_4286(this.xlButton_x, this.iButton3_5y, 
        CHECK_SIZE, CHECK_SIZE, class_2561.method_43471(BingoConstants.ScreenIDs.Start.Progress.BUTTON_LOOT), this.bGenerateLoot));

        // Create back button (PROGRESS_TAB)
        this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton4_5y).method_46437(BUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Neutral, red and blue join buttons on rows 0 to 2; UpdateTeamsButtons disables the one
     * matching iTeamColor.
     */
    protected void CreateTeamButtons()
    {
        // Create join neutral button (TEAMS_TAB)
        this.kJoinNeutralButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Join.BUTTON_NEUTRAL),
        (button) -> {
            this.HandleJoinNeutralButtonClick();
        }).method_46433(this.lButton_x, this.iButton0_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create join red button (TEAMS_TAB)
        this.kJoinTeamRedButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Join.BUTTON_TEAM_RED),
        (button) -> {
            this.HandleJoinRedButtonClick();
        }).method_46433(this.lButton_x, this.iButton1_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

		// Create join blue button (TEAMS_TAB)
	    this.kJoinTeamBlueButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Join.BUTTON_TEAM_BLUE),
		(button) -> {
			this.HandleJoinBlueButtonClick();
		}).method_46433(this.lButton_x, this.iButton2_4y).method_46437(LBUTTON_W, BUTTON_H).method_46431());

        // Create back button (TEAMS_TAB)
		this.kBackButton = this.method_37063(class_4185.method_46430(class_2561.method_43471(BingoConstants.ScreenIDs.Start.BUTTON_BACK),
        (button) -> {
            this.HandleBackButtonClick();
        }).method_46433(this.iButton_x, this.iButton3_4y).method_46437(BUTTON_W, BUTTON_H).method_46431());
    }

    /**
     * Draws the DIALOG_SIZE square from the top-left corner of DIALOG_BOX at dialog_x, dialog_y.
     */
    protected void RenderDialogBackground(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        kContext.method_25302(DIALOG_BOX, this.dialog_x, this.dialog_y, 0, 0, DIALOG_SIZE, DIALOG_SIZE);
    }

    /**
     * True only when this tab's widgets exist. The matching update method returns early otherwise,
     * so it never dereferences a cleared widget.
     */
    protected boolean UnlocksDialogLoaded()
    {
        if (this.kAdvancementsButton == null) {
            return false;
        }
        if (this.kRecipesButton == null) {
            return false;
        }
        if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    /**
     * Checks all four recipe widgets and back; after a tab switch kBackButton is null until the
     * rebuild.
     */
    protected boolean RecipesDialogLoaded() {
        if (this.kUseVanillaRecipesOption == null) {
            return false;
        }
        if (this.kUseModdedRecipesOption == null) {
            return false;
        }
        if (this.kUseCustomRecipesOption == null) {
            return false;
        }
        if (this.kCustomRecipesTextBox == null) {
            return false;
        }
		if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    /**
     * Same check as for recipes, applied to the advancement widgets.
     */
    protected boolean AdvancementsDialogLoaded() {
        if (this.kUseVanillaAdvancementsOption == null) {
            return false;
        }
        if (this.kUseModdedAdvancementsOption == null) {
            return false;
        }
        if (this.kUseCustomAdvancementsOption == null) {
            return false;
        }
        if (this.kCustomAdvancementsTextBox == null) {
            return false;
        }
		if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    /**
     * Draws nothing; the result only reports whether the widgets are present.
     */
    protected boolean RenderUnlocksDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.UnlocksDialogLoaded()) {
			return false;
        }
		return true;
    }

    protected boolean RenderRecipesDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.RecipesDialogLoaded()) {
			return false;
        }
		return true;
    }

    protected boolean RenderAdvancementsDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.AdvancementsDialogLoaded()) {
			return false;
        }
		return true;
    }

    /**
     * Checks the three card choices and back before UpdateCardsButtons touches them.
     */
    protected boolean CardsDialogLoaded()
    {
        if (this.kPersonalCardsButton == null) {
            return false;
        }
        if (this.kTeamCardsButton == null) {
            return false;
        }
        if (this.kGlobalCardsButton == null) {
            return false;
        }
        if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    /**
     * Draws nothing; the result only reports whether the widgets are present.
     */
    protected boolean RenderCardsDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.CardsDialogLoaded()) {
			return false;
        }
		return true;
    }

    /**
     * Also requires the loot checkbox, which UpdateProgressButtons reads every tick.
     */
    protected boolean ProgressDialogLoaded()
    {
        if (this.kPersonalProgressButton == null) {
            return false;
        }
        if (this.kTeamProgressButton == null) {
            return false;
        }
        if (this.kGlobalProgressButton == null) {
            return false;
        }
        if (this.kUseLootGenerationOption == null) {
            return false;
        }
        if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    protected boolean RenderProgressDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.ProgressDialogLoaded()) {
			return false;
        }
		return true;
    }

    /**
     * Does not test kJoinNeutralButton, which UpdateTeamsButtons also uses; CreateTeamButtons
     * builds it together with the tested members.
     */
    protected boolean TeamsDialogLoaded()
    {
		if (this.kJoinTeamRedButton == null) {
            return false;
        }
        if (this.kJoinTeamBlueButton == null) {
            return false;
        }
        if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    protected boolean RenderTeamsDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.TeamsDialogLoaded()) {
			return false;
        }
		return true;
    }

    /**
     * Checks the three sub-tab buttons and back before UpdateOptionsButtons toggles them.
     */
    protected boolean OptionsDialogLoaded()
    {
        if (this.kUnlocksButton == null) {
            return false;
        }
		if (this.kCardsButton == null) {
            return false;
        }
        if (this.kProgressButton == null) {
            return false;
        }
        if (this.kBackButton == null) {
            return false;
        }
        return true;
    }

    protected boolean RenderOptionsDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.OptionsDialogLoaded()) {
			return false;
        }
		return true;
    }

    /**
     * Checks the three game type buttons and back before UpdateGameButtons toggles them.
     */
    protected boolean GameDialogLoaded()
    {
        if (this.kBingoButton == null) {
            return false;
        }
        if (this.kBlackoutButton == null) {
            return false;
        }
        if (this.kTwentyButton == null) {
            return false;
        }
        if (this.kBackButton == null) {
            return false;
        }
		return true;
    }

    protected boolean RenderGameDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.GameDialogLoaded()) {
			return false;
        }
		return true;
    }

	/**
	 * The main tab has no back button, so only its four own buttons are tested.
	 */
	protected boolean MainDialogLoaded()
    {
        // Main buttons
        if (this.kGameButton == null) {
            return false;
        }
        if (this.kOptionsButton == null) {
            return false;
        }
		if (this.kTeamButton == null) {
            return false;
        }
        if (this.kPlayButton == null) {
            return false;
        }
        return true;
    }

	protected boolean RenderMainDialog(class_332 kContext, int mouseX, int mouseY, float delta)
    {
        if (!this.MainDialogLoaded()) {
			return false;
        }
		return true;
    }

    /**
     * The order matters: pull from the proxy, rebuild widgets so they are seeded from fresh
     * values, run the tab update, then clear bDirty. For example, clicking Red sets iTeamColor and
     * bDirty; the next tick skips the pull, UpdateTeamsButtons sends the team, and bDirty is
     * cleared. The tick after that pulls a proxy that UpdatePlayerTeamToServer has already
     * updated.
     */
    protected void UpdateScreen()
    {
        // Skipping the pull on a dirty tick keeps the clicked value from being replaced by the old
        // proxy value.
        if (!this.bDirty)
			this.UpdateDataFromClient();

        // Rebuilds only on a change, so widgets and any text typed into a box survive from tick to
        // tick.
        if (this.iPrevTab != this.iGameTab)
        {
            this.FreePrevTabWidgets();
            this.CreateNewTabWidgets();
            this.iPrevTab = this.iGameTab;
        }

        switch (this.iGameTab) {
            case MAIN_TAB:
                UpdateMainButtons();
                break;
            case GAME_TAB:
                UpdateGameButtons();
                break;
            case OPTIONS_TAB:
                UpdateOptionsButtons();
                break;
            case UNLOCKS_TAB:
                UpdateUnlocksTab();
                break;
            case RECIPES_TAB:
                UpdateRecipeOptions();
                break;
            case ADVANCEMENTS_TAB:
                UpdateAdvancementOptions();
                break;
            case CARDS_TAB:
                UpdateCardsButtons();
                break;
            case PROGRESS_TAB:
                UpdateProgressButtons();
                break;
            case TEAMS_TAB:
                UpdateTeamsButtons();
                break;
            default:
                break;
        }

        // Cleared unconditionally, so a dirty mark protects local changes for exactly one tick.
        this.bDirty = false;
    }

    /**
     * Bundles every game setting plus the team color into one packet on the client-data channel.
     * It leaves BingoClientProxy untouched and sends neither the started nor the ended state.
     */
    protected void UpdateClientDataToServer()
    {
		BingoPacketDataClient kClientData = new BingoPacketDataClient();
        BingoGameConfig kGameConfig = new BingoGameConfig();

        kGameConfig.bGenerateLoot = this.bGenerateLoot;

        kGameConfig.iGameType = this.iGameType;
        kGameConfig.iGameCards = this.iGameCards;
        kGameConfig.iGameProgress = this.iGameProgress;

        kGameConfig.bUseVanillaRecipes = this.bUseVanillaRecipes;
        kGameConfig.bUseModdedRecipes = this.bUseModdedRecipes;
        kGameConfig.bUseCustomRecipes = this.bUseCustomRecipes;
        kGameConfig.szCustomRecipeMod = this.szCustomRecipeMod;

        kGameConfig.bUseVanillaAdvancements = this.bUseVanillaAdvancements;
        kGameConfig.bUseModdedAdvancements = this.bUseModdedAdvancements;
        kGameConfig.bUseCustomAdvancements = this.bUseCustomAdvancements;
        kGameConfig.szCustomAdvancementMod = this.szCustomAdvancementMod;
    
        kClientData.kGameConfig = kGameConfig;

        kClientData.iTeamColor = this.iTeamColor;

        BingoNetwork.SendToServer(BingoNetwork.UPDATE_CLIENT_DATA_TO_SERVER, BingoPacketUpdateClientDataToServer.Encode(kClientData));
    }

	/**
	 * Overwrites every local setting, including the started, ended and team state, from
	 * BingoClientProxy. Because this runs on every clean tick, any local change not written back
	 * through UpdateClientFromData or a proxy setter is lost on the next tick.
	 */
	protected void UpdateDataFromClient()
    {
        this.iGameType = BingoClientProxy.GetGameType();
        this.iGameCards = BingoClientProxy.GetGameCards();
        this.iGameProgress = BingoClientProxy.GetGameProgress();

        this.bUseVanillaRecipes = BingoClientProxy.GetUseVanillaRecipes();
        this.bUseModdedRecipes = BingoClientProxy.GetUseModdedRecipes();
        this.bUseCustomRecipes = BingoClientProxy.GetUseCustomRecipes();
        this.szCustomRecipeMod = BingoClientProxy.GetCustomRecipesMod();

        this.bUseVanillaAdvancements = BingoClientProxy.GetUseVanillaAdvancements();
        this.bUseModdedAdvancements = BingoClientProxy.GetUseModdedAdvancements();
        this.bUseCustomAdvancements = BingoClientProxy.GetUseCustomAdvancements();
        this.szCustomAdvancementMod = BingoClientProxy.GetCustomAdvancementsMod();

        this.bGameStarted = BingoClientProxy.GetGameStarted();
        this.bGameEnded = BingoClientProxy.GetGameEnded();

        this.iTeamColor = BingoClientProxy.GetTeamColor();

        this.bGenerateLoot = BingoClientProxy.GetLootGeneration();
    }

    /**
     * Writes the local settings, team and loot flag into the proxy, but not the started or ended
     * state, which SendStartFromClient and SendStopFromClient set directly.
     */
    protected void UpdateClientFromData()
    {
        BingoClientProxy.SetGameType(this.iGameType);
        BingoClientProxy.SetGameCards(this.iGameCards);
        BingoClientProxy.SetGameProgress(this.iGameProgress);

        BingoClientProxy.SetUseVanillaRecipes(this.bUseVanillaRecipes);
        BingoClientProxy.SetUseModdedRecipes(this.bUseModdedRecipes);
        BingoClientProxy.SetUseCustomRecipes(this.bUseCustomRecipes);
        BingoClientProxy.SetCustomRecipesMod(this.szCustomRecipeMod);

        BingoClientProxy.SetUseVanillaAdvancements(this.bUseVanillaAdvancements);
        BingoClientProxy.SetUseModdedAdvancements(this.bUseModdedAdvancements);
        BingoClientProxy.SetUseCustomAdvancements(this.bUseCustomAdvancements);
        BingoClientProxy.SetCustomAdvancementsMod(this.szCustomAdvancementMod);

        BingoClientProxy.SetTeamColor(this.iTeamColor);

        BingoClientProxy.SetLootGeneration(this.bGenerateLoot);
    }

    /**
     * The button for the current mode is made inactive to show it as selected. The default branch
     * covers INDIVIDUAL and any unknown value. Running every tick keeps the buttons in step with
     * settings pulled from the proxy.
     */
    protected void UpdateCardsButtons()
    {
        if (!this.CardsDialogLoaded()) {
            return;
        }
        switch (this.iGameCards) {
            case BingoGame.TEAM: {
                this.kPersonalCardsButton.field_22763 = true;
                this.kTeamCardsButton.field_22763 = false;
                this.kGlobalCardsButton.field_22763 = true;
                break;
            }
            case BingoGame.GLOBAL: {
                this.kPersonalCardsButton.field_22763 = true;
                this.kTeamCardsButton.field_22763 = true;
                this.kGlobalCardsButton.field_22763 = false;
                break;
            }
            default: {
                this.kPersonalCardsButton.field_22763 = false;
                this.kTeamCardsButton.field_22763 = true;
                this.kGlobalCardsButton.field_22763 = true;
                break;
            }
        }

        // The pending click is sent once and then cleared, so later ticks do not resend it.
        if (this.bCardsButtonClicked) {
            this.UpdateGameSettingsFromClient();
            this.bCardsButtonClicked = false;
        }
    }

    /**
     * Both sub-tabs are locked while a game is running.
     */
    protected void UpdateUnlocksTab()
    {
        if (!this.UnlocksDialogLoaded()) {
            return;
        }
        if (this.bGameStarted) {
            this.kAdvancementsButton.field_22763 = false;
            this.kRecipesButton.field_22763 = false;
        }
        else {
            this.kAdvancementsButton.field_22763 = true;
            this.kRecipesButton.field_22763 = true;
        }
    }

    /**
     * Runs every tick on the progress tab: it reflects the sharing mode in the buttons and sends a
     * settings packet when the loot checkbox or a mode button changes.
     */
    protected void UpdateProgressButtons()
    {
        if (!this.ProgressDialogLoaded()) {
            return;
        }
        // This local flag shadows the field and records only a change of the loot checkbox.
        boolean bDirty = false;
        switch (this.iGameProgress) {
            case BingoGame.TEAM: {
                this.kPersonalProgressButton.field_22763 = true;
                this.kTeamProgressButton.field_22763 = false;
                this.kGlobalProgressButton.field_22763 = true;
                break;
            }
            case BingoGame.GLOBAL: {
                this.kPersonalProgressButton.field_22763 = true;
                this.kTeamProgressButton.field_22763 = true;
                this.kGlobalProgressButton.field_22763 = false;
                break;
            }
            default: {
                this.kPersonalProgressButton.field_22763 = false;
                this.kTeamProgressButton.field_22763 = true;
                this.kGlobalProgressButton.field_22763 = true;
                break;
            }
        }

        // A toggle is copied into the field and sent at once. UpdateGameSettingsFromClient also
        // writes it into the proxy, so the next pull returns the same value instead of undoing it.
        if (this.bGenerateLoot != this.kUseLootGenerationOption.method_20372()) {
            this.bGenerateLoot = this.kUseLootGenerationOption.method_20372();
            bDirty = true;
        }

        if (bDirty)
            this.UpdateGameSettingsFromClient();

        // When a loot toggle and a mode click land in the same tick, two settings packets carrying
        // the same values are sent.
        if (this.bProgressButtonClicked) {
            this.UpdateGameSettingsFromClient();
            this.bProgressButtonClicked = false;
        }
    }

    /**
     * Compares each widget with its field every tick and sends one settings packet if anything
     * differs.
     */
    protected void UpdateRecipeOptions()
    {
        if (!this.RecipesDialogLoaded()) {
            return;
        }
        boolean bDirty = false;
        if (this.bUseVanillaRecipes != this.kUseVanillaRecipesOption.method_20372()) {
            this.bUseVanillaRecipes = this.kUseVanillaRecipesOption.method_20372();
            bDirty = true;
        }
        if (this.bUseModdedRecipes != this.kUseModdedRecipesOption.method_20372()) {
            this.bUseModdedRecipes = this.kUseModdedRecipesOption.method_20372();
            bDirty = true;
        }
        if (this.bUseCustomRecipes != this.kUseCustomRecipesOption.method_20372()) {
            this.bUseCustomRecipes = this.kUseCustomRecipesOption.method_20372();
            bDirty = true;
        }

        // The typed id is adopted only while the custom checkbox is checked and the text is
        // non-empty. Clearing the box to "" leaves szCustomRecipeMod at its previous value, for
        // example "bingo", and sends nothing. Text typed while unchecked is adopted on the tick
        // the box gets checked.
        if (this.szCustomRecipeMod.compareTo(this.kCustomRecipesTextBox.method_1882()) != 0) {
            if (this.kUseCustomRecipesOption.method_20372() && !this.kCustomRecipesTextBox.method_1882().isEmpty()) {
                this.szCustomRecipeMod = this.kCustomRecipesTextBox.method_1882();
                bDirty = true;
            }
        }
        
        if (bDirty)
            this.UpdateGameSettingsFromClient();
    }

    /**
     * Same comparison logic as UpdateRecipeOptions, applied to the advancement widgets and fields.
     */
    protected void UpdateAdvancementOptions()
    {
        if (!this.AdvancementsDialogLoaded()) {
            return;
        }
        boolean bDirty = false;
        if (this.bUseVanillaAdvancements != this.kUseVanillaAdvancementsOption.method_20372()) {
            this.bUseVanillaAdvancements = this.kUseVanillaAdvancementsOption.method_20372();
            bDirty = true;
        }
        if (this.bUseModdedAdvancements != this.kUseModdedAdvancementsOption.method_20372()) {
            this.bUseModdedAdvancements = this.kUseModdedAdvancementsOption.method_20372();
            bDirty = true;
        }
        if (this.bUseCustomAdvancements != this.kUseCustomAdvancementsOption.method_20372()) {
            this.bUseCustomAdvancements = this.kUseCustomAdvancementsOption.method_20372();
            bDirty = true;
        }
        // The same rule as for recipes applies: only non-empty text, and only while custom
        // advancements are checked.
        if (this.kCustomAdvancementsTextBox.method_1882().compareTo(this.szCustomAdvancementMod) != 0) {
            if (this.kUseCustomAdvancementsOption.method_20372() && !this.kCustomAdvancementsTextBox.method_1882().isEmpty()) {
                this.szCustomAdvancementMod = this.kCustomAdvancementsTextBox.method_1882();
                bDirty = true;
            }
        }
        if (bDirty)
            this.UpdateGameSettingsFromClient();
    }

    /**
     * Disables the button of the current team; the default branch treats any value other than red
     * or blue as neutral.
     */
    protected void UpdateTeamsButtons()
    {
        if (!this.TeamsDialogLoaded()) {
            return;
        }
        switch (this.iTeamColor) {
            case BingoGame.TEAM_RED: {
                this.kJoinNeutralButton.field_22763 = true;
                this.kJoinTeamRedButton.field_22763 = false;
                this.kJoinTeamBlueButton.field_22763 = true;
                break;
            }
            case BingoGame.TEAM_BLUE: {
                this.kJoinNeutralButton.field_22763 = true;
                this.kJoinTeamRedButton.field_22763 = true;
                this.kJoinTeamBlueButton.field_22763 = false;
                break;
            }
            default: {
                this.kJoinNeutralButton.field_22763 = false;
                this.kJoinTeamRedButton.field_22763 = true;
                this.kJoinTeamBlueButton.field_22763 = true;
                break;
            }
        }

        // All three flags send the same packet carrying the current iTeamColor. Each handler sets
        // only its own flag, after changing iTeamColor.
        if (this.bJoinTeamRedClicked) {
            this.UpdatePlayerTeamToServer();
            this.bJoinTeamRedClicked = false;
        }
        if (this.bJoinTeamBlueClicked) {
            this.UpdatePlayerTeamToServer();
            this.bJoinTeamBlueClicked = false;
        }
        if (this.bJoinNeutralClicked) {
            this.UpdatePlayerTeamToServer();
            this.bJoinNeutralClicked = false;
        }
    }

    /**
     * Locks all game types while a game runs; otherwise it disables only the current type, and the
     * default branch covers BINGO and any unknown value.
     */
    protected void UpdateGameButtons()
    {
        if (!this.GameDialogLoaded()) {
            return;
        }
        if (this.bGameStarted) {
            this.kBingoButton.field_22763 = false;
            this.kBlackoutButton.field_22763 = false;
            this.kTwentyButton.field_22763 = false;
        }
        else {
            switch (this.iGameType) {
                case BingoGame.TWENTY: {
                    this.kBingoButton.field_22763 = true;
                    this.kBlackoutButton.field_22763 = true;
                    this.kTwentyButton.field_22763 = false;
                    break;
                }
                case BingoGame.BLACKOUT: {
                    this.kBingoButton.field_22763 = true;
                    this.kBlackoutButton.field_22763 = false;
                    this.kTwentyButton.field_22763 = true;
                    break;
                }
                default: {
                    this.kBingoButton.field_22763 = false;
                    this.kBlackoutButton.field_22763 = true;
                    this.kTwentyButton.field_22763 = true;
                    break;
                }
            }
        }

        // Sends the new game type once, after the tick on which the handler marked it.
        if (this.bGameButtonClicked) {
            this.UpdateGameSettingsFromClient();
            this.bGameButtonClicked = false;
        }
    }

    /**
     * The sub-tab buttons are locked while a game runs; the handlers also check bGameStarted.
     */
    protected void UpdateOptionsButtons()
    {
        if (!this.OptionsDialogLoaded()) {
            return;
        }
        if (this.bGameStarted) {
            this.kUnlocksButton.field_22763 = false;
            this.kCardsButton.field_22763 = false;
            this.kProgressButton.field_22763 = false;
        }
        else {
            this.kUnlocksButton.field_22763 = true;
            this.kCardsButton.field_22763 = true;
            this.kProgressButton.field_22763 = true;
        }
    }

    /**
     * The play button's label follows the game state: reset once the game has ended, stop while it
     * runs, start otherwise. The other main buttons are active only when no game has started.
     */
    protected void UpdateMainButtons()
    {
        if (!this.MainDialogLoaded()) {
            return;
        }
        if (this.bGameStarted) {
            if (this.bGameEnded) {
                this.kPlayButton.method_25355(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_RESET));
            } else {
                this.kPlayButton.method_25355(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_STOP));
            }
			this.kGameButton.field_22763 = false;
            this.kOptionsButton.field_22763 = false;
            this.kTeamButton.field_22763 = false;
        }
        else {
            this.kPlayButton.method_25355(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_START));
            this.kGameButton.field_22763 = true;
            this.kOptionsButton.field_22763 = true;
            this.kTeamButton.field_22763 = true;
        }

		// A start takes effect only if no game is running. bGameStarted is set locally, so the
		// buttons lock on this tick rather than waiting for the proxy.
		if (this.bStartButtonClicked) {
            if (!this.bGameStarted) {
                this.bGameStarted = true;
                this.bGameEnded = false;
                this.kPlayButton.method_25355(class_2561.method_43471(BingoConstants.ScreenIDs.Start.Main.BUTTON_STOP));
                this.SendStartFromClient();
            }
			// Cleared even when the start was ignored, so a stale click cannot fire later.
			this.bStartButtonClicked = false;
        }

        // A stop clears both flags before the packet goes out; the same path serves the reset
        // label, since HandlePlayButtonClick routes any click made while bGameStarted is true
        // here.
        if (this.bStopButtonClicked) {
			this.bGameEnded = false;
            this.bGameStarted = false;
			this.bStopButtonClicked = false;
            this.SendStopFromClient();
        }
    }
	
	protected void UpdatePlayerTeamToServer()
	{
        // store the selected team so the next tick's pull keeps it, then send it to the server
        BingoClientProxy.SetTeamColor(this.iTeamColor);
        BingoNetwork.SendToServer(BingoNetwork.SEND_JOIN_TO_SERVER, BingoPacketSendJoinTeamToServer.Encode(this.iTeamColor));
	}

    /**
     * Writes the local settings into the proxy before sending, so the next clean tick pulls the
     * new values instead of reverting them. The packet carries no team color.
     */
    protected void UpdateGameSettingsFromClient()
    {
        BingoGameConfig kGameSettings = new BingoGameConfig();
        this.UpdateClientFromData();

        kGameSettings.bUseVanillaRecipes = this.bUseVanillaRecipes;
        kGameSettings.bUseModdedRecipes = this.bUseModdedRecipes;
        kGameSettings.bUseCustomRecipes = this.bUseCustomRecipes;
        kGameSettings.szCustomRecipeMod = this.szCustomRecipeMod;

        kGameSettings.bUseVanillaAdvancements = this.bUseVanillaAdvancements;
        kGameSettings.bUseModdedAdvancements = this.bUseModdedAdvancements;
        kGameSettings.bUseCustomAdvancements = this.bUseCustomAdvancements;
        kGameSettings.szCustomAdvancementMod = this.szCustomAdvancementMod;

        kGameSettings.iGameType = this.iGameType;
        kGameSettings.iGameProgress = this.iGameProgress;
        kGameSettings.iGameCards = this.iGameCards;

        kGameSettings.bGenerateLoot = this.bGenerateLoot;

	    BingoNetwork.SendToServer(BingoNetwork.UPDATE_GAME_SETTINGS_TO_SERVER, BingoPacketUpdateGameSettingsToServer.Encode(kGameSettings));
    }

	/**
	 * Sends the same settings as UpdateGameSettingsFromClient on the start channel. It writes only
	 * the started and ended state to the proxy, not the other settings.
	 */
	protected void SendStartFromClient()
	{
        BingoGameConfig kGameSettings = new BingoGameConfig();

        kGameSettings.bUseVanillaRecipes = this.bUseVanillaRecipes;
        kGameSettings.bUseModdedRecipes = this.bUseModdedRecipes;
        kGameSettings.bUseCustomRecipes = this.bUseCustomRecipes;
        kGameSettings.szCustomRecipeMod = this.szCustomRecipeMod;

        kGameSettings.bUseVanillaAdvancements = this.bUseVanillaAdvancements;
        kGameSettings.bUseModdedAdvancements = this.bUseModdedAdvancements;
        kGameSettings.bUseCustomAdvancements = this.bUseCustomAdvancements;
        kGameSettings.szCustomAdvancementMod = this.szCustomAdvancementMod;

        kGameSettings.iGameType = this.iGameType;
        kGameSettings.iGameProgress = this.iGameProgress;
        kGameSettings.iGameCards = this.iGameCards;

        kGameSettings.bGenerateLoot = this.bGenerateLoot;

        // Setting the proxy here keeps the next clean tick's pull from resetting bGameStarted to
        // false.
        BingoClientProxy.SetGameStarted(true);
        BingoClientProxy.SetGameEnded(false);

	    BingoNetwork.SendToServer(BingoNetwork.SEND_START_TO_SERVER, BingoPacketSendStartToServer.Encode(kGameSettings));
	}
	
	protected void SendStopFromClient()
	{
        // Updating the proxy first means the next pull agrees with the stop already applied
        // locally.
        BingoClientProxy.SetGameEnded(false);
        BingoClientProxy.SetGameStarted(false);
        
	    BingoNetwork.SendToServer(BingoNetwork.SEND_STOP_TO_SERVER, BingoPacketSendStopToServer.Encode());
	}

	/**
	 * Like every tab handler, it does nothing unless the player is on the expected tab and no game
	 * has started.
	 */
	protected void HandleUnlocksButtonClick()
	{
		if (!this.OptionsPageEnabled()) {
            return;
        }
        this.iGameTab = UNLOCKS_TAB;
	}

    /**
     * Reachable only from the unlocks tab while no game runs.
     */
    protected void HandleRecipesButtonClick()
	{
		if (!this.UnlocksPageEnabled()) {
            return;
        }

        this.iGameTab = RECIPES_TAB;
	}

    /**
     * Reachable only from the unlocks tab while no game runs.
     */
    protected void HandleAdvancementsButtonClick()
	{
		if (!this.UnlocksPageEnabled()) {
            return;
        }

        this.iGameTab = ADVANCEMENTS_TAB;
	}

    /**
     * Opens the cards tab only from the options tab while no game runs.
     */
    protected void HandleCardsButtonClick()
	{
		if (!this.OptionsPageEnabled()) {
            return;
        }

        this.iGameTab = CARDS_TAB;
	}

    /**
     * Opens the progress tab only from the options tab while no game runs.
     */
    protected void HandleProgressButtonClick()
	{
		if (!this.OptionsPageEnabled()) {
            return;
        }

        this.iGameTab = PROGRESS_TAB;
	}

	/**
	 * Opens the team tab only from the main tab while no game runs.
	 */
	protected void HandleTeamsButtonClick()
	{
		if (!this.MainPageEnabled()) {
            return;
        }

        this.iGameTab = TEAMS_TAB;
	}

	/**
	 * Choosing the team the player is already on does nothing, so no packet is sent. Otherwise it
	 * sets the color, the pending flag and bDirty, so the next tick sends the color instead of
	 * pulling the old one.
	 */
	protected void HandleJoinNeutralButtonClick()
	{
		if (!this.TeamsPageEnabled()) {
            return;
        }

		if (this.iTeamColor == BingoGame.TEAM_NEUTRAL) {
            return;
        }

        this.iTeamColor = BingoGame.TEAM_NEUTRAL;
		this.bJoinNeutralClicked = true;
		this.bDirty = true;
	}


	/**
	 * Same pattern as the neutral handler, using TEAM_RED and its own flag.
	 */
	protected void HandleJoinRedButtonClick()
	{
		if (!this.TeamsPageEnabled()) {
            return;
        }

		if (this.iTeamColor == BingoGame.TEAM_RED) {
            return;
        }

        this.iTeamColor = BingoGame.TEAM_RED;
		this.bJoinTeamRedClicked = true;
		this.bDirty = true;
	}

	/**
	 * Same pattern as the neutral handler, using TEAM_BLUE and its own flag.
	 */
	protected void HandleJoinBlueButtonClick()
	{
		if (!this.TeamsPageEnabled()) {
            return;
        }

		if (this.iTeamColor == BingoGame.TEAM_BLUE) {
            return;
        }

        this.iTeamColor = BingoGame.TEAM_BLUE;
		this.bJoinTeamBlueClicked = true;
		this.bDirty = true;
	}

    /**
     * One button serves both start and stop: a click while bGameStarted is true, including the
     * ended state shown as reset, becomes a stop.
     */
    protected void HandlePlayButtonClick()
	{
        if (this.bGameStarted) {
            this.HandleStopButtonClick();
        }else {
            this.HandleStartButtonClick();
        }
	}

    /**
     * bDirty keeps the next pull from changing bGameStarted before UpdateMainButtons checks it.
     */
    protected void HandleStartButtonClick()
	{
		this.bStartButtonClicked = true;
		this.bDirty = true;
	}
	
	/**
	 * bDirty holds the local state for one tick while UpdateMainButtons sends the stop.
	 */
	protected void HandleStopButtonClick()
	{
		this.bStopButtonClicked = true;
		this.bDirty = true;
	}

	/**
	 * Opens the options tab only from the main tab while no game runs.
	 */
	protected void HandleOptionsButtonClick()
	{
		if (!this.MainPageEnabled()) {
            return;
        }
        this.iGameTab = OPTIONS_TAB;
	}

	/**
	 * A repeat click on the current type does nothing; a change is marked pending and dirty so
	 * UpdateGameButtons sends it next tick.
	 */
	protected void HandleBingoButtonClick()
    {
		if (!this.GamePageEnabled()) {
            return;
        }
        if (this.iGameType == BingoGame.BINGO) {
            return;
        }

        this.iGameType = BingoGame.BINGO;
        this.bGameButtonClicked = true;
        this.bDirty = true;
    }

	/**
	 * Same pattern as the bingo handler, using BLACKOUT.
	 */
	protected void HandleBlackoutButtonClick()
	{
		if (!this.GamePageEnabled()) {
            return;
        }
        if (this.iGameType == BingoGame.BLACKOUT) {
            return;
        }

        this.iGameType = BingoGame.BLACKOUT;
        this.bGameButtonClicked = true;
        this.bDirty = true;
    }

	/**
	 * Same pattern as the bingo handler, using TWENTY.
	 */
	protected void HandleTwentyButtonClick()
	{
		if (!this.GamePageEnabled()) {
            return;
        }
        if (this.iGameType == BingoGame.TWENTY) {
            return;
        }

        this.iGameType = BingoGame.TWENTY;
        this.bGameButtonClicked = true;
        this.bDirty = true;
    }

    /**
     * No effect if cards are already individual; otherwise UpdateCardsButtons sends the change on
     * the next tick.
     */
    protected void HandlePersonalCardsButtonClick()
    {
        if (!this.CardsPageEnabled()) {
            return;
        }
        if (this.iGameCards == BingoGame.INDIVIDUAL) {
            return;
        }
        this.iGameCards = BingoGame.INDIVIDUAL;
        this.bCardsButtonClicked = true;
        this.bDirty = true;
    }
    /**
     * Same pattern as the personal cards handler, using TEAM.
     */
    protected void HandleTeamCardsButtonClick()
    {
        if (!this.CardsPageEnabled()) {
            return;
        }
        if (this.iGameCards == BingoGame.TEAM) {
            return;
        }
        this.iGameCards = BingoGame.TEAM;
        this.bCardsButtonClicked = true;
        this.bDirty = true;
    }
    /**
     * Same pattern as the personal cards handler, using GLOBAL.
     */
    protected void HandleGlobalCardsButtonClick()
    {
        if (!this.CardsPageEnabled()) {
            return;
        }
        if (this.iGameCards == BingoGame.GLOBAL) {
            return;
        }
        this.iGameCards = BingoGame.GLOBAL;
        this.bCardsButtonClicked = true;
        this.bDirty = true;
    }

    /**
     * No effect if progress is already individual; otherwise UpdateProgressButtons sends the
     * change on the next tick.
     */
    protected void HandlePersonalProgressButtonClick()
    {
        if (!this.ProgressPageEnabled()) {
            return;
        }
        if (this.iGameProgress == BingoGame.INDIVIDUAL) {
            return;
        }
        this.iGameProgress = BingoGame.INDIVIDUAL;
        this.bProgressButtonClicked = true;
        this.bDirty = true;
    }
    /**
     * Same pattern as the personal progress handler, using TEAM.
     */
    protected void HandleTeamProgressButtonClick()
    {
        if (!this.ProgressPageEnabled()) {
            return;
        }
        if (this.iGameProgress == BingoGame.TEAM) {
            return;
        }
        this.iGameProgress = BingoGame.TEAM;
        this.bProgressButtonClicked = true;
        this.bDirty = true;
    }
    /**
     * Same pattern as the personal progress handler, using GLOBAL.
     */
    protected void HandleGlobalProgressButtonClick()
    {
        if (!this.ProgressPageEnabled()) {
            return;
        }
        if (this.iGameProgress == BingoGame.GLOBAL) {
            return;
        }
        this.iGameProgress = BingoGame.GLOBAL;
        this.bProgressButtonClicked = true;
        this.bDirty = true;
    }

    /**
     * Opens the game type tab only from the main tab while no game runs.
     */
    protected void HandleGameButtonClick()
	{
		if (!this.MainPageEnabled()) {
            return;
        }
        this.iGameTab = GAME_TAB;
	}

	/**
	 * Each tab returns to its parent: the recipes and advancements tabs return to unlocks; the
	 * unlocks, cards and progress tabs return to options; the rest return to main. Unknown values,
	 * including LOADING_TABS, also go to main.
	 */
	protected void HandleBackButtonClick()
	{
		switch (this.iGameTab) {
            case GAME_TAB:
                this.iGameTab = MAIN_TAB;
                break;
            case OPTIONS_TAB:
                this.iGameTab = MAIN_TAB;
                break;
            case UNLOCKS_TAB:
                this.iGameTab = OPTIONS_TAB;
                break;
            case RECIPES_TAB:
                this.iGameTab = UNLOCKS_TAB;
                break;
            case ADVANCEMENTS_TAB:
                this.iGameTab = UNLOCKS_TAB;
                break;
            case CARDS_TAB:
                this.iGameTab = OPTIONS_TAB;
                break;
            case PROGRESS_TAB:
                this.iGameTab = OPTIONS_TAB;
                break;
            case TEAMS_TAB:
                this.iGameTab = MAIN_TAB;
                break;
            default:
                this.iGameTab = MAIN_TAB;
                break;
        }
	}

    /**
     * Returns true on the first setting that differs from the proxy. Team color and the started
     * and ended state are not compared. compareTo returns 0 only for identical strings, so any
     * text difference counts.
     */
    protected boolean DirtyClientData()
    {
        if (BingoClientProxy.GetUseVanillaRecipes() != this.bUseVanillaRecipes)
        {
            return true;
        }
        if (BingoClientProxy.GetUseModdedRecipes() != this.bUseModdedRecipes)
        {
            return true;
        }
        if (BingoClientProxy.GetUseCustomRecipes() != this.bUseCustomRecipes)
        {
            return true;
        }
        if (BingoClientProxy.GetCustomRecipesMod().compareTo(this.szCustomRecipeMod) != 0)
        {
            return true;
        }
        if (BingoClientProxy.GetUseVanillaAdvancements() != this.bUseVanillaAdvancements)
        {
            return true;
        }
        if (BingoClientProxy.GetUseModdedAdvancements() != this.bUseModdedAdvancements)
        {
            return true;
        }
        if (BingoClientProxy.GetUseCustomAdvancements() != this.bUseCustomAdvancements)
        {
            return true;
        }
        if (BingoClientProxy.GetCustomAdvancementsMod().compareTo(this.szCustomAdvancementMod) != 0)
        {
            return true;
        }
        if (BingoClientProxy.GetGameType() != this.iGameType)
        {
            return true;
        }
        if (BingoClientProxy.GetGameProgress() != this.iGameProgress)
        {
            return true;
        }
        if (BingoClientProxy.GetGameCards() != this.iGameCards)
        {
            return true;
        }
        if (BingoClientProxy.GetLootGeneration() != this.bGenerateLoot)
        {
            return true;
        }
        return false;
    }

	/**
	 * Each PageEnabled check requires both the expected tab and no running game, so a click
	 * handled on the wrong tab or during a game changes nothing.
	 */
	protected boolean MainPageEnabled()
    {
        return this.iGameTab == MAIN_TAB && !this.bGameStarted;
    }

    protected boolean GamePageEnabled()
    {
        return this.iGameTab == GAME_TAB && !this.bGameStarted;
    }

    protected boolean OptionsPageEnabled()
    {
        return this.iGameTab == OPTIONS_TAB && !this.bGameStarted;
    }

    protected boolean CardsPageEnabled()
    {
        return this.iGameTab == CARDS_TAB && !this.bGameStarted;
    }

    protected boolean ProgressPageEnabled()
    {
        return this.iGameTab == PROGRESS_TAB && !this.bGameStarted;
    }

    protected boolean UnlocksPageEnabled()
    {
        return this.iGameTab == UNLOCKS_TAB && !this.bGameStarted;
    }

	protected boolean RecipesPageEnabled()
    {
        return this.iGameTab == RECIPES_TAB && !this.bGameStarted;
    }

	protected boolean AdvancementsPageEnabled()
    {
        return this.iGameTab == ADVANCEMENTS_TAB && !this.bGameStarted;
    }

	protected boolean TeamsPageEnabled()
    {
        return this.iGameTab == TEAMS_TAB && !this.bGameStarted;
    }

	/**
	 * Applies the same test as MainPageEnabled: the main tab with no game started.
	 */
	protected boolean TeamsButtonEnabled()
    {
        return this.iGameTab == MAIN_TAB && !this.bGameStarted;
    }
}
