/*
 * Registers two client key bindings in the bingo key category. At the end of every client tick, a
 * press of either binding becomes a request packet to the server: one for the card screen, the
 * other for the start screen. Init must run before any tick, because it fills the static binding
 * fields that the tick callback reads.
 */
package com.allatix.bingo.client.init;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toserver.BingoPacketOpenCardScreenToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketOpenStartScreenToServer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class BingoKeyBindings {
    public static final String KEY_CATEGORY_BINGO = "key.category.bingo.game";
    public static final String KEY_OPEN_CARD = "key.bingo.open_card";
    public static final String KEY_GAME_SCREEN = "key.bingo.game_screen";

    /**
     * Both fields are null until Init runs, and the tick listener dereferences them without a null
     * check.
     */
    public static class_304 OPEN_CARD_KEY;
    public static class_304 GAME_SCREEN_KEY;

    private BingoKeyBindings() {
    }

    public static void RegisterKeyInput() {
        // Each binding is checked with a single if, so each key sends at most one request per
        // tick. Nothing is opened locally here; the listener only encodes and sends the request.
        ClientTickEvents.END_CLIENT_TICK.register(kClient -> {
            if (OPEN_CARD_KEY.method_1436()) {
                BingoUtilities.LogDebug("open-bingo-card-key");
                BingoNetwork.SendToServer(BingoNetwork.OPEN_CARD_SCREEN_TO_SERVER, BingoPacketOpenCardScreenToServer.Encode());
            }
            if (GAME_SCREEN_KEY.method_1436()) {
                BingoUtilities.LogDebug("open-start-screen-key");
                BingoNetwork.SendToServer(BingoNetwork.OPEN_GAME_SCREEN_TO_SERVER, BingoPacketOpenStartScreenToServer.Encode());
            }
        });
    }

    public static void Init() {
        // Both bindings are registered through Fabric's helper before the listener is added, so
        // the fields are already set when the first tick fires.
        OPEN_CARD_KEY = KeyBindingHelper.registerKeyBinding(new class_304(KEY_OPEN_CARD, class_3675.class_307.field_1668, 79, KEY_CATEGORY_BINGO));
        GAME_SCREEN_KEY = KeyBindingHelper.registerKeyBinding(new class_304(KEY_GAME_SCREEN, class_3675.class_307.field_1668, 66, KEY_CATEGORY_BINGO));

        RegisterKeyInput();
    }
}
