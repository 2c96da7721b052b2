/*
 * Checks the rules that the mod's user-facing jobs rest on: win checks on hand-built cards, the
 * card and progress sharing modes, advancement loading and late joiners, and every refusal
 * message. It also covers save and load of server data, how advancement titles are formed, and
 * that each packet decodes to what was encoded. Helpers build cards with chosen squares marked,
 * read a card's 25 ids in row order and make synthetic advancement tables. Game tests start a
 * host, set the config through BingoCommonProxy or commands, then assert on chat, saved data and
 * the client proxy after ticks.
 */
package com.allatix.bingo;

import static com.allatix.bingo.TestGame.Chat;
import static com.allatix.bingo.TestGame.Data;
import static com.allatix.bingo.TestGame.GrantColumn;
import static com.allatix.bingo.TestGame.GrantSquare;
import static com.allatix.bingo.TestGame.LastChat;
import static com.allatix.bingo.TestGame.RedRedBlue;
import static com.allatix.bingo.TestGame.ServerData;
import static com.allatix.bingo.TestGame.Start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allatix.bingo.common.game.BingoAdvancement;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenCardScreenToPlayer;
import com.allatix.bingo.common.network.toclient.BingoPacketOpenWinnersScreenToPlayer;
import com.allatix.bingo.common.network.toserver.BingoPacketCopyBoardToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendStartToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateClientDataToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateServer;
import com.allatix.bingo.data.network.BingoPacketDataBoard;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.network.BingoPacketDataWinners;
import com.allatix.bingo.data.proxy.BingoClientProxy;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoGameConfig;
import com.allatix.bingo.data.save.BingoServerSavedData;
import com.allatix.bingo.data.save.BingoStoredItemStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_161;
import net.minecraft.class_175;
import net.minecraft.class_185;
import net.minecraft.class_1928;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import standin.Host;

/** The rules, branches and error paths the jobs rest on. */
class BingoRulesTest
{
    /**
     * Builds a new card and marks only the given squares, each given as an x,y pair. The win
     * checks and the completed count then see exactly that pattern.
     */
    static BingoCard Marked(List<int[]> vkSquares)
    {
        BingoCard kCard = new BingoCard();
        for (int[] vkSquare : vkSquares)
            kCard.SetSquareCompleted(vkSquare[0], vkSquare[1], true);
        return kCard;
    }

    /**
     * Reads the 25 bingo ids row by row, with x = iSquare % 5 and y = iSquare / 5. Two cards
     * compare equal only if every square holds the same id in the same place.
     */
    static List<Integer> IDs(BingoCard kCard)
    {
        List<Integer> viIDs = new ArrayList<>();
        for (int iSquare = 0; iSquare < 25; iSquare++)
            viIDs.add(kCard.GetSquareBingoID(iSquare % 5, iSquare / 5));
        return viIDs;
    }

    /**
     * Makes iCount advancements, keyed and numbered from 1, each with its own Minecraft id, title
     * and description built from that number. This gives seeded card deals a table larger than the
     * 25 squares they need.
     */
    static Map<Integer, BingoAdvancement> Advancements(int iCount)
    {
        Map<Integer, BingoAdvancement> vkAdvancements = new HashMap<>();
        for (int iID = 1; iID <= iCount; iID++)
        {
            BingoAdvancement kAdvancement = new BingoAdvancement();
            kAdvancement.iBingoID = iID;
            kAdvancement.szMinecraftID = "minecraft:test/a" + iID;
            kAdvancement.szTitle = "Title " + iID;
            kAdvancement.szDescription = "Description " + iID;
            vkAdvancements.put(iID, kAdvancement);
        }
        return vkAdvancements;
    }

    // ----- win checks in BingoCard -----

    @Test
    void EveryRowColumnAndDiagonalIsABingoButFourOfItsSquaresAreNot()
    {
        // Collects all twelve lines. For each index it adds the row with that y and the column
        // with that x, then both diagonals; the second diagonal runs from 0,4 to 4,0.
        List<List<int[]>> vkLines = new ArrayList<>();
        for (int iLine = 0; iLine < 5; iLine++)
        {
            List<int[]> vkRow = new ArrayList<>();
            List<int[]> vkColumn = new ArrayList<>();
            for (int iSquare = 0; iSquare < 5; iSquare++)
            {
                vkRow.add(new int[] {iSquare, iLine});
                vkColumn.add(new int[] {iLine, iSquare});
            }
            vkLines.add(vkRow);
            vkLines.add(vkColumn);
        }
        List<int[]> vkForward = new ArrayList<>();
        List<int[]> vkBackward = new ArrayList<>();
        for (int iSquare = 0; iSquare < 5; iSquare++)
        {
            vkForward.add(new int[] {iSquare, iSquare});
            vkBackward.add(new int[] {iSquare, 4 - iSquare});
        }
        vkLines.add(vkForward);
        vkLines.add(vkBackward);

        for (List<int[]> vkLine : vkLines)
        {
            // A full line counts as a Bingo win but never as a Blackout.
            assertTrue(Marked(vkLine).CheckWinnerBingo());
            assertFalse(Marked(vkLine).CheckWinnerBlackout());
            // the first square of every line is off the free centre
            assertFalse(Marked(vkLine.subList(1, 5)).CheckWinnerBingo());
        }
    }

    @Test
    void BlackoutNeedsEverySquareAndTwentyExactlyTwentyWithoutALine()
    {
        // The five open squares have distinct x values and distinct y values, 0 to 4 each, so
        // every row and column keeps one gap. 0,0 breaks the main diagonal and 1,3 the other,
        // which leaves 20 marked squares with no line.
        List<int[]> vkOpen = List.of(new int[] {0, 0}, new int[] {1, 3}, new int[] {2, 1}, new int[] {3, 4}, new int[] {4, 2});
        List<int[]> vkTwenty = new ArrayList<>();
        List<int[]> vkAll = new ArrayList<>();
        for (int iSquare = 0; iSquare < 25; iSquare++)
        {
            int[] vkSquare = {iSquare % 5, iSquare / 5};
            vkAll.add(vkSquare);
            if (vkOpen.stream().noneMatch(vkOpenSquare -> vkOpenSquare[0] == vkSquare[0] && vkOpenSquare[1] == vkSquare[1]))
                vkTwenty.add(vkSquare);
        }
        // With all 25 squares marked, the card is a blackout.
        assertTrue(Marked(vkAll).CheckWinnerBlackout());

        BingoCard kTwenty = Marked(vkTwenty);
        assertEquals(20, kTwenty.GetCountCompleted());
        assertTrue(kTwenty.CheckWinnerTwenty());
        assertFalse(kTwenty.CheckWinnerBingo());
        assertFalse(kTwenty.CheckWinnerBlackout());

        // Marking 4,2 fills row 2, where it was the only gap, so the card now has a Bingo. With 21
        // marked and a line, Twenty no longer holds: Twenty means exactly 20 marked with no line.
        kTwenty.SetSquareCompleted(4, 2, true);
        assertFalse(kTwenty.CheckWinnerTwenty());
        assertTrue(kTwenty.CheckWinnerBingo());
        // Dropping the first square leaves 19, one short, and that also fails Twenty.
        assertFalse(Marked(vkTwenty.subList(1, 20)).CheckWinnerTwenty());
    }

    @Test
    void InTwentyALineEliminatesThePlayer()
    {
        // Under game type 1 with personal progress, a completed line knocks the player out. Others
        // are told, and the game carries on rather than ending.
        Host kHost = Start("Steve");
        class_3222 kAlex = kHost.Join("Alex");
        BingoCommonProxy.SetGameType(kHost.kServer, 1);
        BingoCommonProxy.SetGameProgress(kHost.kServer, 0);
        kHost.Command("/bingo start");
        GrantColumn(kHost, kHost.kPlayer, 0);

        assertTrue(Data(kHost.kPlayer).bGameEliminated);
        assertTrue(Chat(kAlex).contains("Steve has completed a line and is out of the game!"));
        assertFalse(ServerData(kHost).bGameEnded);
    }

    @Test
    void OneRedWinnerListsEveryRedPlayerWithTheirOwnCount()
    {
        // RedRedBlue puts Steve and Alex on Red. Index 1 is Alex, and index 0 is Steve, as the
        // progress test's results show.
        Host kHost = Start("Steve");
        class_3222 kAlex = RedRedBlue(kHost).get(1);
        BingoCommonProxy.SetGameProgress(kHost.kServer, 0);
        kHost.Command("/bingo start");
        // Alex marks one square first, so the winners screen has a different count to show for
        // each red player.
        GrantSquare(kHost, kAlex, 1, 1);
        kHost.Tick(25);
        GrantColumn(kHost, kHost.kPlayer, 0);

        assertTrue(Chat(kAlex).contains("Bingo! Team Red wins the game!"));
        List<String> vszShown = kHost.Render().GetStrings();
        // When Red wins, every red player is listed with their own count: Steve 6 and Alex 2, even
        // though only Steve made the line. Three strings are drawn in all.
        assertTrue(vszShown.contains("Steve (6)"), vszShown.toString());
        assertTrue(vszShown.contains("Alex (2)"), vszShown.toString());
        assertEquals(3, vszShown.size());
    }

    // ----- card and progress modes -----

    @Test
    void PersonalCardsDifferTeamCardsAreSharedWithinATeamAndAGlobalCardByAll()
    {
        Host kHost = Start("Steve");
        // The first two players share Red and the third is on Blue.
        List<class_3222> vkPlayers = RedRedBlue(kHost);

        List<List<List<Integer>>> vkDealt = new ArrayList<>();
        for (int iCards = 0; iCards < 3; iCards++)
        {
            // Card mode 0 is personal, 1 is team and 2 is global. Each start deals fresh cards,
            // and reset clears the game before the next mode is tried.
            BingoCommonProxy.SetGameCards(kHost.kServer, iCards);
            kHost.Command("/bingo start");
            vkDealt.add(vkPlayers.stream().map(kPlayer -> IDs(Data(kPlayer).kBingoCard)).toList());
            kHost.Command("/bingo reset");
        }
        // Personal: the two red players differ. Team: the reds match and blue differs. Global: all
        // three match.
        assertNotEquals(vkDealt.get(0).get(0), vkDealt.get(0).get(1));
        assertEquals(vkDealt.get(1).get(0), vkDealt.get(1).get(1));
        assertNotEquals(vkDealt.get(1).get(0), vkDealt.get(1).get(2));
        assertEquals(vkDealt.get(2).get(0), vkDealt.get(2).get(1));
        assertEquals(vkDealt.get(2).get(0), vkDealt.get(2).get(2));
    }

    @Test
    void ProgressGoesToThePlayerTheTeamOrEveryone()
    {
        Host kHost = Start("Steve");
        List<class_3222> vkPlayers = RedRedBlue(kHost);
        // Global cards give everyone the same layout, so square 0,0 holds the same advancement for
        // all. Only the progress mode then decides who gets the mark.
        BingoCommonProxy.SetGameCards(kHost.kServer, 2);

        List<List<Boolean>> vkMarked = new ArrayList<>();
        for (int iProgress = 0; iProgress < 3; iProgress++)
        {
            BingoCommonProxy.SetGameProgress(kHost.kServer, iProgress);
            kHost.Command("/bingo start");
            GrantSquare(kHost, kHost.kPlayer, 0, 0);
            kHost.Tick(25);
            vkMarked.add(vkPlayers.stream().map(kPlayer -> Data(kPlayer).kBingoCard.GetSquareCompleted(0, 0)).toList());
            kHost.Command("/bingo reset");
        }
        // Progress 0 marks only Steve, 1 marks his team and 2 marks everyone. The marks stay
        // separate per player even though the layout is shared.
        assertEquals(List.of(List.of(true, false, false), List.of(true, true, false), List.of(true, true, true)), vkMarked);
    }

    @Test
    void SquaresWaitWhileAnnounceAdvancementsIsOff()
    {
        Host kHost = Start("Steve");
        kHost.Command("/bingo start");
        // Turns the field_19409 game rule off after start. A granted square then stays unmarked
        // through 45 ticks, and it is marked within 25 ticks of the rule being turned back on.
        kHost.kServer.method_3767().Set(class_1928.field_19409, false);
        kHost.Tick(25);
        GrantSquare(kHost, kHost.kPlayer, 0, 0);
        kHost.Tick(45);
        assertFalse(Data(kHost.kPlayer).kBingoCard.GetSquareCompleted(0, 0));

        kHost.kServer.method_3767().Set(class_1928.field_19409, true);
        kHost.Tick(25);
        assertTrue(Data(kHost.kPlayer).kBingoCard.GetSquareCompleted(0, 0));
    }

    @Test
    void AJoiningPlayerLoadsTheAdvancementTable()
    {
        Host kHost = Start("Steve");
        // Init clears the loaded count to 0. It stays 0 until a player joins, and is 39 one tick
        // later.
        BingoCommonProxy.Init();
        assertEquals(0, BingoCommonProxy.GetAdvancementsLoadedCount());
        kHost.Join("Alex");
        kHost.Tick(1);
        assertEquals(39, BingoCommonProxy.GetAdvancementsLoadedCount());

        // Joining while a game runs: no card, the game plays on and the late player hears the win.
        kHost.Command("/bingo join red");
        kHost.Command("/bingo start");
        // Carl joins after the start, so he gets no card, yet he still hears the team's win
        // announcement.
        class_3222 kCarl = kHost.Join("Carl");
        GrantColumn(kHost, kHost.kPlayer, 0);
        assertEquals(null, Data(kCarl).kBingoCard);
        assertTrue(Chat(kCarl).contains("Bingo! Team Red wins the game!"));
        // Once the game has ended, the started query reports it as over rather than as not yet
        // started.
        kHost.Command("/bingo started");
        assertEquals("The bingo game is over.", LastChat(kHost.kPlayer));
    }

    // ----- error paths -----

    @Test
    void StartIsRefusedWithTooFewAdvancementsAndWhileAGameRuns()
    {
        Host kHost = Start("Steve");
        // With vanilla advancements and recipes both off, nothing loads and start is refused with
        // the loaded count. Turning both back on lets the game start, and a second start is then
        // refused.
        BingoCommonProxy.SetUseVanillaAdvancements(kHost.kServer, false);
        BingoCommonProxy.SetUseVanillaRecipes(kHost.kServer, false);
        kHost.Command("/bingo start");
        assertEquals("A game needs at least 25 advancements. Loaded: 0", LastChat(kHost.kPlayer));
        assertFalse(ServerData(kHost).bGameStarted);

        BingoCommonProxy.SetUseVanillaAdvancements(kHost.kServer, true);
        BingoCommonProxy.SetUseVanillaRecipes(kHost.kServer, true);
        kHost.Command("/bingo start");
        assertTrue(ServerData(kHost).bGameStarted);
        kHost.Command("/bingo start");
        assertEquals("The game started already.", LastChat(kHost.kPlayer));
    }

    @Test
    void TeamsRefuseTheSameTeamAndAnyChangeOnceTheGameRuns()
    {
        Host kHost = Start("Steve");
        // Joining the team already held is refused. Once the game runs, joining another team and
        // leaving are both refused, and the colour stays 1.
        kHost.Command("/bingo join red");
        kHost.Command("/bingo join red");
        assertEquals("Player Steve is already on that team.", LastChat(kHost.kPlayer));

        kHost.Command("/bingo start");
        kHost.Command("/bingo join blue");
        assertEquals("Teams can't be changed, the game started already.", LastChat(kHost.kPlayer));
        kHost.Command("/bingo quit team");
        assertEquals("You can't leave your team once the game has started.", LastChat(kHost.kPlayer));
        assertEquals(1, Data(kHost.kPlayer).iTeamColor);
    }

    @Test
    void ReturnItemsIsRefusedWithNothingStoredAndWhileAGameRuns()
    {
        Host kHost = Start("Steve");
        // With nothing stored, the return is refused. During a game it is refused too, and the one
        // stored stack is kept.
        kHost.Command("/bingo return items");
        assertEquals("You have no stored items.", LastChat(kHost.kPlayer));

        kHost.Command("/give Steve minecraft:diamond");
        kHost.Command("/bingo start");
        kHost.Command("/bingo return items");
        assertEquals("Stored items can't be given back while a game is running.", LastChat(kHost.kPlayer));
        assertEquals(1, Data(kHost.kPlayer).vkPlayerInventory.size());
    }

    @Test
    void OnlyAnOperatorTogglesLootOnceAGameRuns()
    {
        Host kHost = Start("Steve");
        class_3222 kAlex = kHost.Join("Alex");
        // Before a game, any player can toggle loot. During a game only an operator can; Alex's
        // refused toggle leaves loot on, and the host's toggle then turns it off.
        kHost.Command(kAlex, "/bingo toggle loot");
        assertEquals("Loot is on.", LastChat(kAlex));

        kHost.Command("/bingo start");
        kHost.Command(kAlex, "/bingo toggle loot");
        assertEquals("Only an operator can change loot while a game is running.", LastChat(kAlex));
        assertTrue(ServerData(kHost).kGameConfig.bGenerateLoot);
        kHost.Command("/bingo toggle loot");
        assertEquals("Loot is off.", LastChat(kHost.kPlayer));
    }

    @Test
    void OnlyTheDeveloperMayUseTheDebugCommands()
    {
        Host kHost = Start("ExampleDeveloper");
        class_3222 kAlex = kHost.Join("Alex");
        // Alex is refused debug mode, and the mode stays off.
        kHost.Command(kAlex, "/bingo toggle debug");
        assertEquals("You are not allowed to use debug mode.", LastChat(kAlex));
        assertFalse(BingoCommonProxy.DebugMode());

        kHost.Command("/bingo toggle debug");
        kHost.Command("/bingo start");
        // With debug turned on by the developer, Alex's debug commands are still ignored. His chat
        // holds only the earlier refusal and his square stays unmarked.
        kHost.Command(kAlex, "/bingo get players");
        kHost.Command(kAlex, "/bingo set square Alex 0 0 true");
        assertEquals(1, Chat(kAlex).size());
        assertFalse(Data(kAlex).kBingoCard.GetSquareCompleted(0, 0));
    }

    // ----- saved data -----

    @Test
    void SavedDataRoundTripsTheGameACardATeamAndStoredItems()
    {
        // Builds server data directly, without a running game. It is then written with method_75
        // into a new compound and loaded back through load.
        BingoServerSavedData kData = BingoServerSavedData.create();
        kData.bGameStarted = true;
        kData.kGameConfig.iGameType = 2;
        kData.kGameConfig.bGenerateLoot = true;
        kData.kGameConfig.szCustomRecipeMod = "mymod";
        kData.kGameConfig.iAdvancementsLoadedCount = 30;

        BingoClientSavedData kPlayer = new BingoClientSavedData();
        // Init takes the game config, and the loaded player must come back with bValidSettings
        // set.
        kPlayer.Init(kData.kGameConfig);
        kPlayer.iTeamColor = 2;
        // A seeded random gives a fixed deal from 30 synthetic advancements, so the ids to compare
        // are the same on every run.
        kPlayer.kBingoCard = new BingoCard(Advancements(30), new Random(7));
        // Square 3,1 is marked and 1,3 is checked as unmarked below. A save or load that swapped x
        // and y would therefore fail.
        kPlayer.kBingoCard.SetSquareCompleted(3, 1, true);
        BingoStoredItemStack kItem = new BingoStoredItemStack();
        kItem.szItemID = "minecraft";
        kItem.szItemPath = "diamond_sword";
        kItem.iStackSize = 1;
        kItem.iDamage = 7;
        kItem.bDamagable = true;
        // The stack's compound tag must keep its Name entry through the save, alongside the damage
        // value and the damageable flag.
        kItem.kNBT = new class_2487();
        kItem.kNBT.method_10582("Name", "Old Sword");
        kPlayer.vkPlayerInventory.add(kItem);
        UUID kUUID = UUID.randomUUID();
        kData.m_vkPlayersData.put(kUUID, kPlayer);

        BingoServerSavedData kLoaded = BingoServerSavedData.load(kData.method_75(new class_2487()));

        assertTrue(kLoaded.bGameStarted);
        assertEquals(2, kLoaded.kGameConfig.iGameType);
        assertTrue(kLoaded.kGameConfig.bGenerateLoot);
        assertEquals("mymod", kLoaded.kGameConfig.szCustomRecipeMod);
        // The random seed is never set here, but whatever value it holds must survive the round
        // trip.
        assertEquals(kData.kGameConfig.iRandomSeed, kLoaded.kGameConfig.iRandomSeed);
        BingoClientSavedData kLoadedPlayer = kLoaded.m_vkPlayersData.get(kUUID);
        assertTrue(kLoadedPlayer.bValidSettings);
        assertEquals(2, kLoadedPlayer.iTeamColor);
        assertEquals(IDs(kPlayer.kBingoCard), IDs(kLoadedPlayer.kBingoCard));
        assertTrue(kLoadedPlayer.kBingoCard.GetSquareCompleted(3, 1));
        assertFalse(kLoadedPlayer.kBingoCard.GetSquareCompleted(1, 3));
        // Advancement text is restored as well, not only the ids.
        assertEquals(kPlayer.kBingoCard.GetSquare(0, 4).kAdvancement.szTitle, kLoadedPlayer.kBingoCard.GetSquare(0, 4).kAdvancement.szTitle);
        BingoStoredItemStack kLoadedItem = kLoadedPlayer.vkPlayerInventory.get(0);
        assertEquals("diamond_sword", kLoadedItem.szItemPath);
        assertEquals(7, kLoadedItem.iDamage);
        assertTrue(kLoadedItem.bDamagable);
        assertEquals("Old Sword", kLoadedItem.kNBT.method_10558("Name"));
    }

    // ----- advancement titles -----

    @Test
    void AdvancementTitlesComeFromTheDisplayOrTheRecipeOrModdedID()
    {
        // A vanilla advancement with a display. The expected title and description match the id
        // path and the criterion name, with underscores shown as spaces.
        class_161 kVanilla = new class_161(new class_2960("minecraft", "story/mine_stone"),
                new class_185(class_2561.method_43471("advancements.story.mine_stone.title"), class_2561.method_43471("advancements.story.mine_stone.description")),
                Map.of("get_stone", new class_175()), new String[][] {{"get_stone"}});
        BingoAdvancement kAdvancement = BingoAdvancement.CreateBingoAdvancement(4, kVanilla);
        assertEquals(List.of("minecraft:story/mine_stone", "Story : mine stone", "Get stone"), List.of(kAdvancement.szMinecraftID, kAdvancement.szTitle, kAdvancement.szDescription));

        // A recipe advancement with no display. The title is the namespace followed by recipe:,
        // the description is the last path segment capitalised, and it is flagged both recipe and
        // vanilla.
        class_161 kRecipe = new class_161(new class_2960("minecraft", "recipes/misc/iron_nugget"), null,
                Map.of("has_item", new class_175()), new String[][] {{"has_item"}});
        kAdvancement = BingoAdvancement.CreateBingoAdvancement(5, kRecipe);
        assertEquals(List.of("minecraft recipe:", "Iron nugget"), List.of(kAdvancement.szTitle, kAdvancement.szDescription));
        assertTrue(kAdvancement.bRecipe && kAdvancement.bVanilla);

        // A recipe from another namespace takes its title from the middle path segment instead and
        // is flagged custom.
        class_161 kModdedRecipe = new class_161(new class_2960("examplemod", "recipes/tools/copper_hammer"), null,
                Map.of("has_item", new class_175()), new String[][] {{"has_item"}});
        kAdvancement = BingoAdvancement.CreateBingoAdvancement(6, kModdedRecipe);
        assertEquals(List.of("tools recipe:", "Copper hammer"), List.of(kAdvancement.szTitle, kAdvancement.szDescription));
        assertTrue(kAdvancement.bRecipe && kAdvancement.bCustom);

        // A non-recipe advancement from another namespace. Its title is the namespace plus the
        // first path segment, its description is the last segment left lowercase, and it is not
        // flagged recipe.
        class_161 kModded = new class_161(new class_2960("examplemod", "adventure/find_ruins"), null,
                Map.of("found", new class_175()), new String[][] {{"found"}});
        kAdvancement = BingoAdvancement.CreateBingoAdvancement(7, kModded);
        assertEquals(List.of("examplemod adventure:", "find ruins"), List.of(kAdvancement.szTitle, kAdvancement.szDescription));
        assertFalse(kAdvancement.bRecipe);
    }

    // ----- packets -----

    @Test
    void ACardCrossesTheWireUnchanged()
    {
        // Sends a seeded card with one marked square through the card-screen packet's Encode and
        // Decode.
        BingoPacketDataBoard kBoard = new BingoPacketDataBoard();
        kBoard.szUserName = "Steve";
        kBoard.kBingoCard = new BingoCard(Advancements(30), new Random(3));
        kBoard.kBingoCard.SetSquareCompleted(4, 0, true);

        BingoPacketDataBoard kDecoded = BingoPacketOpenCardScreenToPlayer.Decode(BingoPacketOpenCardScreenToPlayer.Encode(kBoard));
        assertEquals("Steve", kDecoded.szUserName);
        assertEquals(IDs(kBoard.kBingoCard), IDs(kDecoded.kBingoCard));
        // Every square's mark and description must match after the trip, not only the ids compared
        // above.
        for (int iSquare = 0; iSquare < 25; iSquare++)
        {
            assertEquals(kBoard.kBingoCard.GetSquareCompleted(iSquare % 5, iSquare / 5), kDecoded.kBingoCard.GetSquareCompleted(iSquare % 5, iSquare / 5));
            assertEquals(kBoard.kBingoCard.GetSquare(iSquare % 5, iSquare / 5).kAdvancement.szDescription, kDecoded.kBingoCard.GetSquare(iSquare % 5, iSquare / 5).kAdvancement.szDescription);
        }
    }

    @Test
    void AConfigCrossesTheWireUnchanged()
    {
        BingoGameConfig kConfig = new BingoGameConfig();
        kConfig.bUseModdedRecipes = false;
        kConfig.szCustomRecipeMod = "mymod";
        kConfig.bUseCustomAdvancements = false;
        kConfig.szCustomAdvancementMod = "othermod";
        kConfig.iGameType = 1;
        kConfig.iGameCards = 2;
        kConfig.iGameProgress = 0;
        kConfig.bGenerateLoot = true;

        // The two vanilla flags are never set, so the last two trues are their defaults, and those
        // must also survive encoding.
        BingoGameConfig kDecoded = BingoPacketSendStartToServer.Decode(BingoPacketSendStartToServer.Encode(kConfig));
        assertEquals(List.of(false, "mymod", false, "othermod", 1, 2, 0, true, true, true),
                List.of(kDecoded.bUseModdedRecipes, kDecoded.szCustomRecipeMod, kDecoded.bUseCustomAdvancements, kDecoded.szCustomAdvancementMod,
                        kDecoded.iGameType, kDecoded.iGameCards, kDecoded.iGameProgress, kDecoded.bGenerateLoot, kDecoded.bUseVanillaRecipes, kDecoded.bUseVanillaAdvancements));
    }

    @Test
    void TheWinnersCrossTheWireUnchanged()
    {
        BingoPacketDataWinners kWinners = new BingoPacketDataWinners();
        kWinners.iGameType = 2;
        // Two winners with different scores; both the winners map and the scores map must come
        // back equal.
        kWinners.vkBingoWinners = Map.of("Steve", 1, "Alex", 1);
        kWinners.vkWinnerScores = Map.of("Steve", 25, "Alex", 9);

        BingoPacketDataWinners kDecoded = BingoPacketOpenWinnersScreenToPlayer.Decode(BingoPacketOpenWinnersScreenToPlayer.Encode(kWinners));
        assertEquals(2, kDecoded.iGameType);
        assertEquals(kWinners.vkBingoWinners, kDecoded.vkBingoWinners);
        assertEquals(kWinners.vkWinnerScores, kDecoded.vkWinnerScores);
    }

    @Test
    void ClientDataIsEchoedACopiedCardIsKeptOnlyInDebugModeAndAnUpdateRechecksTheSender()
    {
        // The developer starts a game and turns the field_19409 rule off. After that, only the
        // explicit update packet at the end can mark a granted square.
        Host kHost = Start("ExampleDeveloper");
        kHost.Command("/bingo start");
        kHost.kServer.method_3767().Set(class_1928.field_19409, false);
        kHost.Tick(25);

        BingoPacketDataClient kClientData = new BingoPacketDataClient();
        kClientData.iTeamColor = 2;
        kClientData.kGameConfig = new BingoGameConfig();
        kClientData.kGameConfig.iGameType = 1;
        // Client data sent to the server is echoed back to the client proxy, but the server-side
        // team colour stays 0.
        BingoNetwork.SendToServer(BingoNetwork.UPDATE_CLIENT_DATA_TO_SERVER, BingoPacketUpdateClientDataToServer.Encode(kClientData));
        kHost.Tick(2);
        assertEquals(2, BingoClientProxy.GetTeamColor());
        assertEquals(1, BingoClientProxy.GetGameType());
        assertEquals(0, Data(kHost.kPlayer).iTeamColor);

        BingoPacketDataBoard kBoard = new BingoPacketDataBoard();
        kBoard.szUserName = "ExampleDeveloper";
        // A copy of the player's card with 4,4 marked is sent as a copied board. The server
        // ignores it until debug mode is turned on.
        kBoard.kBingoCard = new BingoCard(Data(kHost.kPlayer).kBingoCard);
        kBoard.kBingoCard.SetSquareCompleted(4, 4, true);
        BingoNetwork.SendToServer(BingoNetwork.COPY_CARD_TO_SERVER, BingoPacketCopyBoardToServer.Encode(kBoard));
        kHost.Tick(2);
        assertFalse(Data(kHost.kPlayer).kBingoCard.GetSquareCompleted(4, 4));
        kHost.Command("/bingo toggle debug");
        BingoNetwork.SendToServer(BingoNetwork.COPY_CARD_TO_SERVER, BingoPacketCopyBoardToServer.Encode(kBoard));
        kHost.Tick(2);
        assertTrue(Data(kHost.kPlayer).kBingoCard.GetSquareCompleted(4, 4));

        // With the rule still off, the grant alone would wait. The update packet makes the server
        // recheck the sender, which marks 0,0 within two ticks.
        GrantSquare(kHost, kHost.kPlayer, 0, 0);
        BingoNetwork.SendToServer(BingoNetwork.UPDATE_SERVER_DATA, BingoPacketUpdateServer.Encode());
        kHost.Tick(2);
        assertTrue(Data(kHost.kPlayer).kBingoCard.GetSquareCompleted(0, 0));
    }
}
