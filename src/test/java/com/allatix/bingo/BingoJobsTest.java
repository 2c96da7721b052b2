/*
 * Plays the mod end to end the way a user would. Each test builds a fresh game with Start and
 * drives it through chat commands, key presses, item use, widget clicks or hand-encoded packets.
 * It advances time with Tick, then checks chat lines, the server's saved game data, the client
 * proxy, the open screen and the sounds the client heard. Effects that cross between client and
 * server only show once ticks have passed, so such steps are followed by Tick. The helpers Items
 * and ClickLabel turn inventory and screen state into strings and labelled clicks.
 */
package com.allatix.bingo;

import static com.allatix.bingo.TestGame.Chat;
import static com.allatix.bingo.TestGame.Data;
import static com.allatix.bingo.TestGame.GrantColumn;
import static com.allatix.bingo.TestGame.GrantSquare;
import static com.allatix.bingo.TestGame.LastChat;
import static com.allatix.bingo.TestGame.ServerData;
import static com.allatix.bingo.TestGame.Start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allatix.bingo.client.screens.BingoCardScreen;
import com.allatix.bingo.client.screens.BingoStartScreen;
import com.allatix.bingo.client.screens.BingoWinnersScreen;
import com.allatix.bingo.common.game.BingoAdvancement;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.items.BingoCardItem;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toclient.BingoPacketPlayAudioToPlayer;
import com.allatix.bingo.common.network.toserver.BingoPacketSendGameTypeToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketUpdateGameSettingsToServer;
import com.allatix.bingo.data.proxy.BingoClientProxy;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoGameConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.Unpooled;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3417;
import net.minecraft.class_364;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import standin.Host;

/** One test for each job the mod sets out to do, played as a user plays it. */
class BingoJobsTest
{
    /**
     * Lists the toString of every non-empty inventory slot in slot order, giving strings such as
     * "1 bingo_card" or "3 diamond" to compare against. An empty inventory gives an empty list,
     * and the size counts occupied slots rather than items.
     */
    static List<String> Items(class_3222 kPlayer)
    {
        List<String> vszItems = new ArrayList<>();
        class_1661 kInventory = kPlayer.method_31548();
        for (int iSlot = 0; iSlot < kInventory.method_5439(); iSlot++)
        {
            if (!kInventory.method_5438(iSlot).method_7960())
                vszItems.add(kInventory.method_5438(iSlot).toString());
        }
        return vszItems;
    }

    /** Clicks the widget with this label on the open screen, then lets the screen and server act. */
    static void ClickLabel(Host kHost, String szLabel)
    {
        // Scans the screen's widgets in order and clicks the first whose label matches exactly.
        // class_342 widgets are skipped before the cast to class_339, so only the others are
        // compared by their method_25369 text.
        List<class_364> vkWidgets = kHost.Widgets();
        for (int iWidget = 0; iWidget < vkWidgets.size(); iWidget++)
        {
            if (!(vkWidgets.get(iWidget) instanceof class_342) && ((class_339)vkWidgets.get(iWidget)).method_25369().getString().equals(szLabel))
            {
                // Click reports whether the widget took the click, and the label serves as the
                // failure message. The two ticks let the screen send its packet and the server
                // handle it before the caller asserts on server data.
                assertTrue(kHost.Click(iWidget), szLabel);
                kHost.Tick(2);
                return;
            }
        }
        // No match fails the test and shows the screen's visible text, so the message reveals
        // which labels were actually offered.
        throw new AssertionError("No widget " + szLabel + " on " + kHost.ScreenText());
    }

    // 1
    @Test
    void StartUpRegistersTheCardItemCommandsAndReceivers()
    {
        Host kHost = Start("Steve");
        // Looks the card item up in the item registry by the bingo:bingo_card id, so the test
        // fails if registration at start-up did not run. The item's method_7882 value must be 1.
        class_1792 kCard = class_7923.field_41178.method_10223(new class_2960("bingo", "bingo_card"));
        assertInstanceOf(BingoCardItem.class, kCard);
        assertEquals(1, kCard.method_7882());

        // Any reply from a /bingo subcommand proves the command tree was registered as well.
        kHost.Command("/bingo game");
        assertEquals("Game: Bingo", LastChat(kHost.kPlayer));
    }

    // 2
    @Test
    void JoinRedIsToldAndSavedAndKeyBOpensTheStartScreen()
    {
        Host kHost = Start("Steve");
        // Joining Red stores team colour 1. The same number is expected on the client proxy once
        // the start screen is open, so the colour also reached the client.
        kHost.Command("/bingo join red");
        assertEquals("Player Steve has joined team Red.", LastChat(kHost.kPlayer));
        assertEquals(1, Data(kHost.kPlayer).iTeamColor);

        // A key press is acted on only during a client tick, so the screen is checked after two
        // ticks.
        kHost.Press('B');
        kHost.Tick(2);
        assertInstanceOf(BingoStartScreen.class, kHost.kClient.field_1755);
        assertEquals(1, BingoClientProxy.GetTeamColor());
        // These are the start screen's top-level buttons, in this order. ClickLabel in the
        // start-screen test depends on these exact labels.
        assertEquals(List.of("Game", "Options", "Teams", "Start"), kHost.Render().GetStrings());
    }

    // 2
    @Test
    void AddQuitAndTeamReports()
    {
        Host kHost = Start("Steve");
        class_3222 kAlex = kHost.Join("Alex");
        // The host adds another player to Blue, which is colour 2, and the announcement reaches
        // Alex's own chat.
        kHost.Command("/bingo add Alex blue");
        assertEquals("Player Alex has joined team Blue.", LastChat(kAlex));
        assertEquals(2, Data(kAlex).iTeamColor);

        kHost.Command(kAlex, "/bingo joined");
        assertEquals("Alex is on team Blue", LastChat(kAlex));
        kHost.Command("/bingo team");
        assertEquals("Steve has not joined a team.", LastChat(kHost.kPlayer));
        kHost.Command("/bingo players");
        // The players list ends with one line per online player, in join order. The last line,
        // Alex's, must carry class_124.field_1078 formatting, Alex being on Blue.
        assertEquals(List.of("Steve", "Alex"), Chat(kHost.kPlayer).subList(Chat(kHost.kPlayer).size() - 2, Chat(kHost.kPlayer).size()));
        assertEquals(List.of(class_124.field_1078), kHost.kPlayer.GetMessages().get(Chat(kHost.kPlayer).size() - 1).GetFormatting());

        // Leaving is allowed before a game starts and resets the colour to 0. The message is
        // broadcast, so it also lands in Steve's chat.
        kHost.Command(kAlex, "/bingo quit team");
        assertEquals(0, Data(kAlex).iTeamColor);
        assertEquals("Player Alex has left team Blue.", LastChat(kHost.kPlayer));
    }

    // 3
    @Test
    void StatusCommandsReportTheSettingsAndToggleLootFlipsIt()
    {
        Host kHost = Start("Steve");
        // Each status command adds exactly one chat line, so the five replies appear in command
        // order and show the settings of a fresh game.
        for (String szCommand : List.of("game", "cards", "progress", "loot", "started"))
            kHost.Command("/bingo " + szCommand);
        assertEquals(List.of("Game: Bingo", "Personal", "Global", "Loot is off.", "The bingo game has not started yet."), Chat(kHost.kPlayer));

        // Toggling flips the stored loot flag; the change must show in both the reply and the
        // server config.
        kHost.Command("/bingo toggle loot");
        assertEquals("Loot is on.", LastChat(kHost.kPlayer));
        assertTrue(ServerData(kHost).kGameConfig.bGenerateLoot);
    }

    // 4
    @Test
    void StartStoresInventoriesGivesCardsAndDeals()
    {
        Host kHost = Start("Steve");
        class_3222 kAlex = kHost.Join("Alex");
        // The diamonds must already be held when the game starts, because start stores the
        // inventory and replaces it.
        kHost.Command("/give Steve minecraft:diamond 3");
        kHost.Command("/bingo start");
        kHost.Tick(2);

        // Index 0 of Steve's chat is the /give feedback, so the start announcement and the player
        // count are the next two lines.
        assertEquals(List.of("The bingo game has started!", "Players: 2"), Chat(kHost.kPlayer).subList(1, 3));
        assertTrue(ServerData(kHost).bGameStarted);
        for (class_3222 kPlayer : List.of(kHost.kPlayer, kAlex))
        {
            // Each player ends with a single occupied slot holding the card, and that card has all
            // its squares dealt.
            assertEquals(List.of("1 bingo_card"), Items(kPlayer));
            assertTrue(Data(kPlayer).kBingoCard.BoardFilled());
        }
        // Steve's three diamonds became the first stored stack, keeping both the item path and the
        // stack size.
        assertEquals("diamond", Data(kHost.kPlayer).vkPlayerInventory.get(0).szItemPath);
        assertEquals(3, Data(kHost.kPlayer).vkPlayerInventory.get(0).iStackSize);
        // The client recorded the start sound. The same sound id is expected as the last one heard
        // when a line wins in the line-win test.
        assertTrue(kHost.kClient.field_1687.GetSounds().contains(class_3417.field_15195.method_14833()));
    }

    // 5
    @Test
    void TheCardItemOpensTheCardAndAClickedSquareShowsItsAdvancement()
    {
        Host kHost = Start("Steve");
        // Before a game starts, the card key opens nothing, even after three ticks.
        kHost.Press('O');
        kHost.Tick(3);
        assertNull(kHost.kClient.field_1755);

        kHost.Command("/bingo start");
        // Once the game has started, using the card item in hand opens the card screen.
        kHost.UseItem();
        kHost.Tick(2);
        assertInstanceOf(BingoCardScreen.class, kHost.kClient.field_1755);

        // Reads the advancement behind square 0,0 before clicking. The click at 150,40 is where
        // this test expects that square to be, and the drawn text must then contain its title and
        // description joined by a space.
        BingoAdvancement kAdvancement = Data(kHost.kPlayer).kBingoCard.GetSquare(0, 0).kAdvancement;
        kHost.Click(150, 40);
        String szDrawn = String.join(" ", kHost.Render().GetStrings());
        assertTrue(szDrawn.contains(kAdvancement.szTitle + " " + kAdvancement.szDescription), szDrawn);
    }

    // 6
    @Test
    void AnEarnedAdvancementMarksItsSquareAndGivesASquareGift()
    {
        Host kHost = Start("Steve");
        // Loot has to be on before start for a completed square to give a gift.
        kHost.Command("/bingo toggle loot");
        kHost.Command("/bingo start");
        // The server needs ticks to notice the granted advancement and mark the square; 25 is the
        // wait these tests use for that.
        GrantSquare(kHost, kHost.kPlayer, 0, 0);
        kHost.Tick(25);

        assertTrue(Data(kHost.kPlayer).kBingoCard.GetSquareCompleted(0, 0));
        // The mark is checked on both the server's card and the client proxy's board, so the
        // update must have been sent to the client.
        assertTrue(BingoClientProxy.GetBoard().GetSquareCompleted(0, 0));
        // Two occupied slots means the card plus the one square gift.
        assertEquals(2, Items(kHost.kPlayer).size());
    }

    // 7
    @Test
    void ALineWinsWithMessagesSoundWinnersScreenAndWinnerLoot()
    {
        Host kHost = Start("Steve");
        kHost.Command("/bingo toggle loot");
        kHost.Command("/bingo start");
        // Granting every square of column 0 makes a line. Under the Bingo game type, which the
        // status test shows as the default, that ends the game at once.
        GrantColumn(kHost, kHost.kPlayer, 0);

        assertTrue(ServerData(kHost).bGameEnded);
        assertTrue(Chat(kHost.kPlayer).contains("Bingo! Player Steve wins the game!"));
        // The winning sound must be the most recent one the client heard.
        assertEquals(class_3417.field_15195.method_14833(), kHost.kClient.field_1687.GetSounds().get(kHost.kClient.field_1687.GetSounds().size() - 1));
        assertInstanceOf(BingoWinnersScreen.class, kHost.kClient.field_1755);
        // The winners screen lists Steve with a count of 6, one more than the five column squares
        // that were granted.
        assertTrue(kHost.Render().GetStrings().contains("Steve (6)"));
        // With loot on, the winner receives a diamond sword.
        assertTrue(Items(kHost.kPlayer).contains("1 diamond_sword"));
    }

    // 8
    @Test
    void ResetStopAndRestart()
    {
        Host kHost = Start("Steve");
        kHost.Command("/bingo start");
        // Reset clears the started flag and reports it in chat.
        kHost.Command("/bingo reset");
        assertFalse(ServerData(kHost).bGameStarted);
        assertEquals("The game has been reset.", LastChat(kHost.kPlayer));

        kHost.Command("/bingo start");
        // Stop clears the started flag and also removes the player's card.
        kHost.Command("/bingo stop");
        assertFalse(ServerData(kHost).bGameStarted);
        assertNull(Data(kHost.kPlayer).kBingoCard);

        // Restart starts again from the stopped state and deals a full new card.
        kHost.Command("/bingo restart");
        assertTrue(ServerData(kHost).bGameStarted);
        assertTrue(Data(kHost.kPlayer).kBingoCard.BoardFilled());
    }

    // 9
    @Test
    void ReturnItemsGivesBackWhatTheStartStored()
    {
        Host kHost = Start("Steve");
        kHost.Command("/give Steve minecraft:diamond 3");
        kHost.Command("/bingo start");
        // Reset ends the game so that stored items may be returned. During a running game the
        // command is refused, as the rules test checks.
        kHost.Command("/bingo reset");
        kHost.Command("/bingo return items");

        assertEquals("Your stored items have been given back.", LastChat(kHost.kPlayer));
        // The three diamonds come back as one stack and the stored list is emptied, so a second
        // return has nothing left to give.
        assertTrue(Items(kHost.kPlayer).contains("3 diamond"));
        assertTrue(Data(kHost.kPlayer).vkPlayerInventory.isEmpty());
    }

    // 10
    @Test
    void TheGameComesBackAfterTheServerRestarts()
    {
        Host kHost = Start("Steve");
        kHost.Command("/bingo join red");
        kHost.Command("/give Steve minecraft:diamond 3");
        kHost.Command("/bingo start");
        // Square 1,1 is marked before the restart, so a completed square has to survive saving,
        // not just the card layout.
        GrantSquare(kHost, kHost.kPlayer, 1, 1);
        kHost.Tick(25);
        // Copies the card so the comparison after the restart is made against the state before it,
        // not against an object that might be shared.
        BingoCard kCard = new BingoCard(Data(kHost.kPlayer).kBingoCard);

        // Init resets the proxy's static state, as the advancement-count test in the rules shows.
        // After Restart, the game, team, stored items and card therefore have to come back from
        // saved data.
        BingoCommonProxy.Init();
        Host kAgain = kHost.Restart();
        kAgain.Tick(2);

        assertTrue(ServerData(kAgain).bGameStarted);
        assertEquals(1, Data(kAgain.kPlayer).iTeamColor);
        assertEquals("diamond", Data(kAgain.kPlayer).vkPlayerInventory.get(0).szItemPath);
        BingoCard kLoaded = Data(kAgain.kPlayer).kBingoCard;
        // Walks all 25 squares row by row; for example, square 7 is x 2, y 1. Every id and every
        // mark is compared at the same position.
        for (int iSquare = 0; iSquare < 25; iSquare++)
        {
            assertEquals(kCard.GetSquareBingoID(iSquare % 5, iSquare / 5), kLoaded.GetSquareBingoID(iSquare % 5, iSquare / 5));
            assertEquals(kCard.GetSquareCompleted(iSquare % 5, iSquare / 5), kLoaded.GetSquareCompleted(iSquare % 5, iSquare / 5));
        }
        assertTrue(kLoaded.GetSquareCompleted(1, 1));

        // The card key opens the card again after the restart, so the client has learned that the
        // game is still running.
        kAgain.Press('O');
        kAgain.Tick(2);
        assertInstanceOf(BingoCardScreen.class, kAgain.kClient.field_1755);
    }

    // 11
    @Test
    void TheDeveloperTurnsDebugModeOnAndUsesTheDebugCommands()
    {
        // ExampleDeveloper is the name these tests use for the player allowed to turn on debug
        // mode; Alex is refused it in the rules test.
        Host kHost = Start("ExampleDeveloper");
        class_3222 kAlex = kHost.Join("Alex");
        kHost.Command("/give Alex minecraft:diamond");
        // With debug off, this command gives no reply, so the last chat line is still the /give
        // feedback.
        kHost.Command("/bingo get players");
        assertEquals("Gave 1 [minecraft:diamond] to Alex", LastChat(kHost.kPlayer));

        kHost.Command("/bingo toggle debug");
        assertEquals("Debug mode is on.", LastChat(kHost.kPlayer));
        kHost.Command("/bingo start");
        kHost.Command("/bingo get players");
        // With debug on and a game running, the reply is a header carrying the count, then one
        // line per player in join order.
        assertEquals(List.of("Players in the game (2): ", "ExampleDeveloper", "Alex"), Chat(kHost.kPlayer).subList(Chat(kHost.kPlayer).size() - 3, Chat(kHost.kPlayer).size()));

        // Marks Alex's square 0,0 directly, without any advancement being earned.
        kHost.Command("/bingo set square Alex 0 0 true");
        assertTrue(Data(kAlex).kBingoCard.GetSquareCompleted(0, 0));
        BingoAdvancement kAdvancement = Data(kAlex).kBingoCard.GetSquare(0, 0).kAdvancement;
        kHost.Command("/bingo get square Alex 0 0");
        // get square replies with that square's bingo id. Passing the id back to get then prints
        // that advancement's title and its indented description.
        assertEquals("" + kAdvancement.iBingoID, LastChat(kHost.kPlayer));
        kHost.Command("/bingo get " + kAdvancement.iBingoID);
        assertEquals(List.of(kAdvancement.iBingoID + " - " + kAdvancement.szTitle, "   " + kAdvancement.szDescription), Chat(kHost.kPlayer).subList(Chat(kHost.kPlayer).size() - 2, Chat(kHost.kPlayer).size()));

        // get gift adds one item beside the card, and clear items then empties Alex's stored
        // inventory.
        kHost.Command("/bingo get gift");
        assertEquals(2, Items(kHost.kPlayer).size());
        kHost.Command("/bingo clear items Alex");
        assertTrue(Data(kAlex).vkPlayerInventory.isEmpty());
        kHost.Command("/bingo get winners");
        assertEquals("Winners (0): ", LastChat(kHost.kPlayer));
        // The check command must report 1 as its command result here.
        assertEquals(1, kHost.Command("/bingo check"));
        // test winners opens the winners screen on the client even though nobody has won.
        kHost.Command("/bingo test winners");
        kHost.Tick(2);
        assertInstanceOf(BingoWinnersScreen.class, kHost.kClient.field_1755);
    }

    // 12
    @Test
    void ClientPacketsChangeTheGameTypeAndSettingsAreRelayedToOthers()
    {
        Host kHost = Start("Steve");
        class_3222 kAlex = kHost.Join("Alex");
        // Encodes a game-type packet by hand and sends it as the client would, which exercises the
        // server receive path without going through any screen.
        class_2540 kBuffer = new class_2540(Unpooled.buffer());
        new BingoPacketSendGameTypeToServer(1).Encode(kBuffer);
        BingoNetwork.SendToServer(BingoNetwork.SEND_GAME_TYPE_TO_SERVER, kBuffer);
        kHost.Tick(2);
        assertEquals(1, ServerData(kHost).kGameConfig.iGameType);

        BingoGameConfig kSettings = new BingoGameConfig();
        kSettings.iGameCards = 2;
        kSettings.bGenerateLoot = true;
        // The settings packet comes from Alex and carries a mod name of 30001 characters. The tick
        // that handles it must finish within five seconds, and the other fields must still be
        // applied.
        kSettings.szCustomAdvancementMod = "a".repeat(30000) + "!";
        kAlex.field_13987.FromClient(BingoNetwork.UPDATE_GAME_SETTINGS_TO_SERVER, BingoPacketUpdateGameSettingsToServer.Encode(kSettings));
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> kHost.Tick(2));
        assertEquals(2, ServerData(kHost).kGameConfig.iGameCards);
        // The new settings are also relayed back to the client, as the proxy values show.
        assertEquals(2, BingoClientProxy.GetGameCards());
        assertTrue(BingoClientProxy.GetLootGeneration());
    }

    // 13
    @Test
    void KeyOIsReadAtTheEndOfAClientTickAndOpensTheCard()
    {
        Host kHost = Start("Steve");
        kHost.Command("/bingo start");
        kHost.Press('O');
        // A press on its own does nothing yet, because the key is read only at the end of a client
        // tick.
        assertNull(kHost.kClient.field_1755);
        kHost.Tick(2);
        assertInstanceOf(BingoCardScreen.class, kHost.kClient.field_1755);
    }

    // 14
    @Test
    void StartScreenChoicesTakeEffectOnTheServer()
    {
        Host kHost = Start("Steve");
        // Each ClickLabel moves through the start screen's menus. Each value is checked on the
        // server right after the click that sets it.
        kHost.Press('B');
        kHost.Tick(2);

        ClickLabel(kHost, "Game");
        // Blackout is stored as game type 2.
        ClickLabel(kHost, "Blackout");
        assertEquals(2, ServerData(kHost).kGameConfig.iGameType);
        ClickLabel(kHost, "Back");
        ClickLabel(kHost, "Options");
        ClickLabel(kHost, "Cards");
        // Team Cards is stored as card mode 1.
        ClickLabel(kHost, "Team Cards");
        assertEquals(1, ServerData(kHost).kGameConfig.iGameCards);
        ClickLabel(kHost, "Back");
        ClickLabel(kHost, "Progress");
        ClickLabel(kHost, "Personal Progress");
        // Personal Progress is stored as progress mode 0, and the Loot button on the same menu
        // turns loot on.
        ClickLabel(kHost, "Loot");
        assertEquals(0, ServerData(kHost).kGameConfig.iGameProgress);
        assertTrue(ServerData(kHost).kGameConfig.bGenerateLoot);
        ClickLabel(kHost, "Back");
        ClickLabel(kHost, "Unlocks");
        ClickLabel(kHost, "Advancements");
        ClickLabel(kHost, "Modded");
        // The second-to-last widget on the Modded menu is the mod-name field. The six backspaces
        // erase up to six existing characters before mymod is typed.
        assertTrue(kHost.Click(kHost.Widgets().size() - 2));
        kHost.Type("\b\b\b\b\b\bmymod");
        kHost.Tick(2);
        // After the Modded click, the modded-advancements flag is off and the typed name has
        // reached the server.
        assertFalse(ServerData(kHost).kGameConfig.bUseModdedAdvancements);
        assertEquals("mymod", ServerData(kHost).kGameConfig.szCustomAdvancementMod);
        ClickLabel(kHost, "Back");
        ClickLabel(kHost, "Back");
        ClickLabel(kHost, "Back");
        ClickLabel(kHost, "Teams");
        // Clicks the second widget on the Teams menu, which picks colour 1, Red. The client proxy
        // changes after two client ticks and the server after two further full ticks.
        assertTrue(kHost.Click(1));
        kHost.kClient.Tick();
        kHost.kClient.Tick();
        assertEquals(1, BingoClientProxy.GetTeamColor());
        kHost.Tick(2);
        assertEquals(1, Data(kHost.kPlayer).iTeamColor);
        ClickLabel(kHost, "Back");
        // Start uses the choices made above, so the game type is still Blackout. The same screen
        // then offers Stop.
        ClickLabel(kHost, "Start");
        assertTrue(ServerData(kHost).bGameStarted);
        assertEquals(2, ServerData(kHost).kGameConfig.iGameType);
        ClickLabel(kHost, "Stop");
        assertFalse(ServerData(kHost).bGameStarted);
    }

    // 15
    @Test
    void ServerPacketsPlaySoundsStoreStateAndOpenScreens()
    {
        Host kHost = Start("Steve");
        // Sends audio codes 1 through 6 to the client. The list asserted below maps them in order,
        // so codes 2 and 3 share one sound and codes 5 and 6 share another.
        for (int iCode = 1; iCode <= 6; iCode++)
            BingoNetwork.SendToPlayer(BingoNetwork.PLAY_AUDIO_TO_PLAYER, kHost.kPlayer, BingoPacketPlayAudioToPlayer.Encode(iCode));
        // These server-side proxy calls push the game type and player data to the client and open
        // the winners screen. All of them are handled during the ticks that follow.
        BingoCommonProxy.SetGameType(kHost.kServer, 1);
        BingoCommonProxy.UpdateAllPlayerData(kHost.kServer);
        BingoCommonProxy.ShowWinnerScreenToPlayer(kHost.kServer, kHost.kPlayer);
        kHost.Tick(2);

        assertEquals(List.of(class_3417.field_15226, class_3417.field_15195, class_3417.field_15195, class_3417.field_14725.comp_349(), class_3417.field_15081, class_3417.field_15081)
                .stream().map(kSound -> kSound.method_14833()).toList(), kHost.kClient.field_1687.GetSounds());
        assertEquals(1, BingoClientProxy.GetGameType());
        // The client learns game type 1 but still records the game as not started.
        assertFalse(BingoClientProxy.GetGameStarted());
        assertInstanceOf(BingoWinnersScreen.class, kHost.kClient.field_1755);
        // The winners screen must draw the bingo winner_card texture.
        assertTrue(kHost.Render().GetTextures().contains(new class_2960("bingo", "textures/screen/winner_card.png")));
    }
}
