/*
 * Central table of translation-key strings for the mod. Strings holds short lowercase words, and
 * ScreenIDs and TextIDs join those words through the BingoUtilities key builders, so every built
 * key starts with "bingo." and is lowercased. Screen keys take the form
 * bingo.<screen>_screen.<name> or, for the start screen's tabs,
 * bingo.start_screen.<tab>_tab.<name>. Command and text keys take bingo.commands.<path> and
 * bingo.text.<path>. Built keys are computed once, when each nested class is first initialised,
 * and that also initialises BingoUtilities.
 */
package com.allatix.bingo;

/**
 * Text IDs
 */
public class BingoConstants
{
    /**
     * Single lowercase words used as segments of the keys below. They are compile-time constants,
     * so Java copies their values into any class that reads them, and changing one means
     * recompiling those classes.
     */
    public class Strings
    {
        public static final String ADD = "add";
        public static final String ADVANCEMENT = "advancement";
        public static final String ADVANCEMENTS = "advancements";
        public static final String ALL = "all";
        public static final String BACK = "back";
        public static final String BINGO = "bingo";
        public static final String BLACKOUT = "blackout";
        public static final String BLUE = "blue";
        public static final String CARD = "card";
        public static final String CARDS = "cards";
        public static final String CHECK = "check";
        public static final String CLEAR = "clear";
        public static final String COL = "col";
        public static final String COMPLETED = "completed";
        public static final String CUSTOM = "custom";
        public static final String DEBUG = "debug";
        public static final String GAME = "game";
        public static final String GET = "get";
        public static final String GIFT = "gift";
        public static final String HEADER = "header";
        public static final String JOIN = "join";
        public static final String JOINED = "joined";
        public static final String KICK = "kick";
        public static final String LOOT = "loot";
        public static final String MAIN = "main";
        public static final String MOD = "mod";
        /**
         * Holds "mod_id" and is separate from BingoUtilities.MOD_ID, which is "bingo" and supplies
         * the prefix of every built key.
         */
        public static final String MOD_ID = "mod_id";
        public static final String MODDED = "modded";
        public static final String NEUTRAL = "neutral";
        public static final String ITEMS = "items";
        public static final String OPTIONS = "options";
        public static final String PLAYER = "player";
        public static final String PLAYERS = "players";
        public static final String PROGRESS = "progress";
        public static final String QUIT = "quit";
        public static final String RECIPES = "recipes";
        public static final String RED = "red";
        public static final String RESET = "reset";
        public static final String RESTART = "restart";
        public static final String RETURN = "return";
        public static final String ROW = "row";
        public static final String SET = "set";
        public static final String SQUARE = "square";
        public static final String START = "start";
        public static final String STARTED = "started";
        public static final String STOP = "stop";
        public static final String GLOBAL = "global";
        public static final String TEAM = "team";
        public static final String TEAMS = "teams";
        /**
         * PERSONAL, TEAM and GLOBAL each serve as the last segment in the Progress and Cards tab
         * keys and in the game.* command keys, so editing one word changes all of those keys
         * together.
         */
        public static final String PERSONAL = "personal";
        public static final String TEST = "test";
        public static final String TITLE = "title";
        public static final String TOGGLE = "toggle";
        public static final String TWENTY = "twenty";
        public static final String TYPE = "type";
        public static final String VANILLA = "vanilla";
        public static final String WINNERS = "winners";
        public static final String UNLOCKS = "unlocks";
    }
    
    /**
     * Keys for screen labels and buttons. Start covers the tabbed start screen: Start's own
     * entries use the plain screen form, and its nested classes use the tab form.
     */
    public class ScreenIDs
    {
        public class Start
        {
            /**
             * GetScreenID("start", "title") yields "bingo.start_screen.title", which sits beside
             * tab keys such as "bingo.start_screen.main_tab.game" because both forms produce the
             * same start_screen prefix.
             */
            public static final String TITLE = BingoUtilities.GetScreenID(Strings.START, Strings.TITLE);
            public static final String BUTTON_BACK = BingoUtilities.GetScreenID(Strings.START, Strings.BACK);

            /**
             * Each key here is main_tab followed by the action word; for example, BUTTON_QUIT is
             * "bingo.start_screen.main_tab.quit".
             */
            public class Main
            {
                public static final String BUTTON_GAME = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.GAME);
                public static final String BUTTON_OPTIONS = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.OPTIONS);
                public static final String BUTTON_TEAMS = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.TEAMS);
                public static final String BUTTON_JOIN = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.JOIN);
                public static final String BUTTON_QUIT = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.QUIT);
                public static final String BUTTON_START = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.START);
                public static final String BUTTON_STOP = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.STOP);
                public static final String BUTTON_RESET = BingoUtilities.GetStartScreenID(Strings.MAIN, Strings.RESET);
            }

            /**
             * Keys for the game-mode buttons land under game_tab; for example, BUTTON_TWENTY is
             * "bingo.start_screen.game_tab.twenty". The matching command keys in TextIDs reuse the
             * same last word under bingo.commands.game.
             */
            public class Game
            {
                public static final String BUTTON_BINGO = BingoUtilities.GetStartScreenID(Strings.GAME, Strings.BINGO);
                public static final String BUTTON_BLACKOUT = BingoUtilities.GetStartScreenID(Strings.GAME, Strings.BLACKOUT);
                public static final String BUTTON_TWENTY = BingoUtilities.GetStartScreenID(Strings.GAME, Strings.TWENTY);
            }

            /**
             * These buttons reuse the words that name the Unlocks, Progress and Cards tabs.
             * BUTTON_CARDS is "bingo.start_screen.options_tab.cards", while the Cards entries
             * themselves sit under cards_tab.
             */
            public class Options
            {
                public static final String BUTTON_UNLOCKS = BingoUtilities.GetStartScreenID(Strings.OPTIONS, Strings.UNLOCKS);
                public static final String BUTTON_PROGRESS = BingoUtilities.GetStartScreenID(Strings.OPTIONS, Strings.PROGRESS);
                public static final String BUTTON_CARDS = BingoUtilities.GetStartScreenID(Strings.OPTIONS, Strings.CARDS);
            }

            public class Unlocks
            {
                public static final String BUTTON_ADVANCEMENTS = BingoUtilities.GetStartScreenID(Strings.UNLOCKS, Strings.ADVANCEMENTS);
                public static final String BUTTON_RECIPES = BingoUtilities.GetStartScreenID(Strings.UNLOCKS, Strings.RECIPES);
                public static final String BUTTON_VANILLA = BingoUtilities.GetStartScreenID(Strings.UNLOCKS, Strings.VANILLA);
                public static final String BUTTON_MODDED = BingoUtilities.GetStartScreenID(Strings.UNLOCKS, Strings.MODDED);
                public static final String BUTTON_CUSTOM = BingoUtilities.GetStartScreenID(Strings.UNLOCKS, Strings.CUSTOM);
                /**
                 * Built with custom as the tab and mod as the name, so the key is
                 * "bingo.start_screen.custom_tab.mod", under a different tab segment from the
                 * other Unlocks keys.
                 */
                public static final String TEXT_CUSTOM = BingoUtilities.GetStartScreenID(Strings.CUSTOM, Strings.MOD);
            }

            public class Progress
            {
                public static final String BUTTON_PERSONAL = BingoUtilities.GetStartScreenID(Strings.PROGRESS, Strings.PERSONAL);
                public static final String BUTTON_GLOBAL = BingoUtilities.GetStartScreenID(Strings.PROGRESS, Strings.GLOBAL);
                public static final String BUTTON_TEAM = BingoUtilities.GetStartScreenID(Strings.PROGRESS, Strings.TEAM);
                public static final String BUTTON_LOOT = BingoUtilities.GetStartScreenID(Strings.PROGRESS, Strings.LOOT);
            }

            /**
             * Shares field names with Progress, but the tab word differs. Cards.BUTTON_TEAM is
             * "bingo.start_screen.cards_tab.team" and Progress.BUTTON_TEAM is
             * "bingo.start_screen.progress_tab.team", so always qualify these by their enclosing
             * class.
             */
            public class Cards
            {
                public static final String BUTTON_PERSONAL = BingoUtilities.GetStartScreenID(Strings.CARDS, Strings.PERSONAL);
                public static final String BUTTON_GLOBAL = BingoUtilities.GetStartScreenID(Strings.CARDS, Strings.GLOBAL);
                public static final String BUTTON_TEAM = BingoUtilities.GetStartScreenID(Strings.CARDS, Strings.TEAM);
            }

            /**
             * BUTTON_JOIN_GAME and BUTTON_JOIN_TEAM reuse the game and team words, giving
             * "bingo.start_screen.join_tab.game" and "bingo.start_screen.join_tab.team".
             * Main.BUTTON_JOIN is a separate key under main_tab.
             */
            public class Join
            {
                public static final String BUTTON_NEUTRAL = BingoUtilities.GetStartScreenID(Strings.JOIN, Strings.NEUTRAL);
                public static final String BUTTON_TEAM_RED = BingoUtilities.GetStartScreenID(Strings.JOIN, Strings.RED);
                public static final String BUTTON_TEAM_BLUE = BingoUtilities.GetStartScreenID(Strings.JOIN, Strings.BLUE);
                public static final String BUTTON_JOIN_GAME = BingoUtilities.GetStartScreenID(Strings.JOIN, Strings.GAME);
                public static final String BUTTON_JOIN_TEAM = BingoUtilities.GetStartScreenID(Strings.JOIN, Strings.TEAM);
            }
        }

        /**
         * Uses the plain screen form, so TITLE is "bingo.card_screen.title".
         */
        public class Card
        {
            public static final String TITLE = BingoUtilities.GetScreenID(Strings.CARD, Strings.TITLE);
        }
        
        /**
         * TITLE and HEADER become "bingo.winners_screen.title" and "bingo.winners_screen.header".
         */
        public class Winners
        {
            public static final String TITLE = BingoUtilities.GetScreenID(Strings.WINNERS, Strings.TITLE);
            public static final String HEADER = BingoUtilities.GetScreenID(Strings.WINNERS, Strings.HEADER);
        }
    }
    
    /**
     * Message keys. GetCommandID yields "bingo.commands." plus the lowercased path, and GetTextID
     * yields "bingo.text." plus it. Paths mix literal dotted text with Strings words.
     */
    public class TextIDs
    {
        // Command-based
        public static final String ADD_PLAYER_PASS = BingoUtilities.GetCommandID("add_player.pass");
        public static final String ADD_PLAYER_FAIL = BingoUtilities.GetCommandID("add_player.fail");
        /**
         * The words are concatenated before lowercasing, so this key is
         * "bingo.commands.add_player.error.advancements"; the STARTED variant below follows the
         * same pattern.
         */
        public static final String ADD_PLAYER_ERROR_ADVANCEMENTS = BingoUtilities.GetCommandID("add_player.error." + Strings.ADVANCEMENTS);
        public static final String ADD_PLAYER_ERROR_STARTED = BingoUtilities.GetCommandID("add_player.error." + Strings.STARTED);
        public static final String ADD_PLAYER_ERROR_ADDED = BingoUtilities.GetCommandID("add_player.error.added");
        public static final String ADD_PLAYER_ERROR_MISSING = BingoUtilities.GetCommandID("add_player.error.missing");
        public static final String ADD_PLAYER_ERROR_UNKNOWN = BingoUtilities.GetCommandID("add_player.error.unknown");
        public static final String ADD_PLAYER_SUCCESS_NEUTRAL = BingoUtilities.GetCommandID("add_player.success." + Strings.NEUTRAL);
        public static final String ADD_PLAYER_SUCCESS_TEAM = BingoUtilities.GetCommandID("add_player.success." + Strings.TEAM);
        public static final String ADD_ALL_PLAYERS_PASS = BingoUtilities.GetCommandID("add_all.pass");
        public static final String ADD_ALL_PLAYERS_FAIL = BingoUtilities.GetCommandID("add_all.fail");
        /**
         * Strings.START + ".true" gives "bingo.commands.start.true". The start.error.* keys below
         * repeat the add_player.error suffixes and add a players case.
         */
        public static final String GAME_START_TRUE = BingoUtilities.GetCommandID(Strings.START + ".true");
        public static final String GAME_START_FALSE = BingoUtilities.GetCommandID(Strings.START + ".false");
        public static final String GAME_START_ERROR_PLAYERS = BingoUtilities.GetCommandID(Strings.START + ".error." + Strings.PLAYERS);
        public static final String GAME_START_ERROR_ADVANCEMENTS = BingoUtilities.GetCommandID(Strings.START + ".error." + Strings.ADVANCEMENTS);
        public static final String GAME_START_ERROR_STARTED = BingoUtilities.GetCommandID(Strings.START + ".error." + Strings.STARTED);
        public static final String GAME_START_ERROR_ADDED = BingoUtilities.GetCommandID(Strings.START + ".error.added");
        public static final String GAME_START_ERROR_MISSING = BingoUtilities.GetCommandID(Strings.START + ".error.missing");
        public static final String GAME_START_ERROR_UNKNOWN = BingoUtilities.GetCommandID(Strings.START + ".error.unknown");
        public static final String GAME_STOP = BingoUtilities.GetCommandID(Strings.STOP);
        public static final String GAME_RESET = BingoUtilities.GetCommandID(Strings.RESET);
        public static final String GAME_PLAYERS = BingoUtilities.GetCommandID(Strings.PLAYERS);
        public static final String GAME_PLAYERS_FAIL = BingoUtilities.GetCommandID(Strings.PLAYERS + ".fail");
        public static final String GAME_STARTED_TRUE = BingoUtilities.GetCommandID(Strings.STARTED + ".true");
        public static final String GAME_STARTED_FALSE = BingoUtilities.GetCommandID(Strings.STARTED + ".false");
        public static final String GAME_STARTED_FAIL = BingoUtilities.GetCommandID(Strings.STARTED + ".fail");
        public static final String PLAYER_QUIT_PASS = BingoUtilities.GetCommandID("player_quit.success");
        public static final String PLAYER_QUIT_FAIL = BingoUtilities.GetCommandID("player_quit.error");
        /**
         * Although placed in the command-based group, PLAYER_RESUMED through WINNERS_BEGIN use
         * GetTextID, so they begin with "bingo.text."; for example, "bingo.text.player.resumed".
         */
        public static final String PLAYER_RESUMED = BingoUtilities.GetTextID("player.resumed");
        public static final String PLAYER_INVALID = BingoUtilities.GetTextID("player.invalid");
        public static final String PLAYER_ELIMINATED = BingoUtilities.GetTextID("player.eliminated");
        public static final String PLAYER_BEGIN = BingoUtilities.GetTextID("player.begin");
        public static final String PLAYERS_BEGIN = BingoUtilities.GetTextID("players.begin");
        public static final String WINNERS_BEGIN = BingoUtilities.GetTextID("winners.begin");
        public static final String GAME_JOINED_TRUE = BingoUtilities.GetCommandID(Strings.JOINED + ".true");
        public static final String GAME_JOINED_FALSE = BingoUtilities.GetCommandID(Strings.JOINED + ".false");
        // Misc
        public static final String GAME_WON_PLAYER = BingoUtilities.GetTextID("game_won.player");
        public static final String GAME_WON = BingoUtilities.GetTextID("game_won");
        public static final String GAME_WON_TEAM_RED = BingoUtilities.GetTextID("game_won.team_red");
        public static final String GAME_WON_TEAM_BLUE = BingoUtilities.GetTextID("game_won.team_blue");
        public static final String GAME_TIED = BingoUtilities.GetTextID("game_tied");
        public static final String GAME_TIED_TEAM = BingoUtilities.GetTextID("game_tied.team");
        /**
         * These are text keys, "bingo.text.red" and "bingo.text.blue", distinct from the screen
         * keys that end in the same words under join_tab.
         */
        public static final String RED = BingoUtilities.GetTextID(Strings.RED);
        public static final String BLUE = BingoUtilities.GetTextID(Strings.BLUE);
        /**
         * Joins RETURN and ITEMS with an underscore, giving "bingo.commands.return_items.true";
         * the false and zero variants differ only in the last segment.
         */
        public static final String RETURN_ITEMS_TRUE = BingoUtilities.GetCommandID(Strings.RETURN + "_" + Strings.ITEMS + ".true");
        public static final String RETURN_ITEMS_FALSE = BingoUtilities.GetCommandID(Strings.RETURN + "_" + Strings.ITEMS + ".false");
        public static final String RETURN_ITEMS_ZERO = BingoUtilities.GetCommandID(Strings.RETURN + "_" + Strings.ITEMS + ".zero");
        public static final String GENERATE_LOOT_TRUE = BingoUtilities.GetCommandID(Strings.LOOT + ".true");
        public static final String GENERATE_LOOT_FALSE = BingoUtilities.GetCommandID(Strings.LOOT + ".false");
        /**
         * These two use literal paths, giving "bingo.commands.toggle_loot.fail" and
         * "bingo.commands.toggle_debug.fail", whereas the LOOT and DEBUG keys around them are
         * built from Strings words.
         */
        public static final String TOGGLE_LOOT_FAIL = BingoUtilities.GetCommandID("toggle_loot.fail");
        public static final String TOGGLE_DEBUG_FAIL = BingoUtilities.GetCommandID("toggle_debug.fail");
        /**
         * DEBUG + "_mode.true" yields "bingo.commands.debug_mode.true".
         */
        public static final String DEBUG_MODE_TRUE = BingoUtilities.GetCommandID(Strings.DEBUG + "_mode.true");
        public static final String DEBUG_MODE_FALSE = BingoUtilities.GetCommandID(Strings.DEBUG + "_mode.false");
        public static final String GAME_BLACKOUT = BingoUtilities.GetCommandID("game." + Strings.BLACKOUT);
        public static final String GAME_TWENTY = BingoUtilities.GetCommandID("game." + Strings.TWENTY);
        public static final String GAME_BINGO = BingoUtilities.GetCommandID("game." + Strings.BINGO);
        /**
         * The field is named INDIVIDUAL but the key is built from PERSONAL, giving
         * "bingo.commands.game.personal".
         */
        public static final String GAME_INDIVIDUAL = BingoUtilities.GetCommandID("game." + Strings.PERSONAL);
        public static final String GAME_TEAM = BingoUtilities.GetCommandID("game." + Strings.TEAM);
        public static final String GAME_GLOBAL = BingoUtilities.GetCommandID("game." + Strings.GLOBAL);
        
    }
}
