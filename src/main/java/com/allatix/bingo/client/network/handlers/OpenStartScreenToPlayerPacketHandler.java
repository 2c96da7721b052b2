/*
 * Applies a full client state snapshot from the server, then opens the bingo start screen. The
 * decoded data carries the team colour, the started and ended flags and the game config. Every
 * field is copied into the client proxy on the client thread. This handler matches
 * UpdateClientDataToPlayerPacketHandler field for field and differs only in its last step, so a
 * new config field must be added to both.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketOpenStartScreenToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class OpenStartScreenToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoPacketDataClient kClientData = BingoPacketOpenStartScreenToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> {
            BingoClientProxy.SetTeamColor(kClientData.iTeamColor);
            BingoClientProxy.SetGameStarted(kClientData.bGameStarted);
            BingoClientProxy.SetGameEnded(kClientData.bGameEnded);
            BingoClientProxy.SetUseVanillaRecipes(kClientData.kGameConfig.bUseVanillaRecipes);
            BingoClientProxy.SetUseModdedRecipes(kClientData.kGameConfig.bUseModdedRecipes);
            BingoClientProxy.SetUseCustomRecipes(kClientData.kGameConfig.bUseCustomRecipes);
            BingoClientProxy.SetCustomRecipesMod(kClientData.kGameConfig.szCustomRecipeMod);
            BingoClientProxy.SetUseVanillaAdvancements(kClientData.kGameConfig.bUseVanillaAdvancements);
            BingoClientProxy.SetUseModdedAdvancements(kClientData.kGameConfig.bUseModdedAdvancements);
            BingoClientProxy.SetUseCustomAdvancements(kClientData.kGameConfig.bUseCustomAdvancements);
            BingoClientProxy.SetCustomAdvancementsMod(kClientData.kGameConfig.szCustomAdvancementMod);
            BingoClientProxy.SetGameType(kClientData.kGameConfig.iGameType);
            BingoClientProxy.SetGameProgress(kClientData.kGameConfig.iGameProgress);
            BingoClientProxy.SetGameCards(kClientData.kGameConfig.iGameCards);
            BingoClientProxy.SetLootGeneration(kClientData.kGameConfig.bGenerateLoot);
            // The screen is opened last, after every proxy value above is written, so any of those
            // values it reads already come from this packet.
            BingoClientProxy.OpenBingoStartScreen();
        });
    }
}
