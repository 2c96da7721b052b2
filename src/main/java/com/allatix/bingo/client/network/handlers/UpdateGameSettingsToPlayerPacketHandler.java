/*
 * Applies only the game config pushed by the server: the recipe and advancement switches, the
 * custom recipe and advancement mod names, the game type, progress, card count and loot
 * generation. Unlike the full client-data update, it leaves the team colour and the started and
 * ended flags unchanged. The writes run on the client thread, and the update-frame flag is raised
 * afterwards.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameSettingsToPlayer;
import com.allatix.bingo.data.proxy.BingoClientProxy;
import com.allatix.bingo.data.save.BingoGameConfig;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class UpdateGameSettingsToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoGameConfig kGameConfig = BingoPacketUpdateGameSettingsToPlayer.Decode(kByteBuffer);

        kClient.execute(() -> {
            BingoClientProxy.SetUseVanillaRecipes(kGameConfig.bUseVanillaRecipes);
            BingoClientProxy.SetUseModdedRecipes(kGameConfig.bUseModdedRecipes);
            BingoClientProxy.SetUseCustomRecipes(kGameConfig.bUseCustomRecipes);
            BingoClientProxy.SetCustomRecipesMod(kGameConfig.szCustomRecipeMod);
            BingoClientProxy.SetUseVanillaAdvancements(kGameConfig.bUseVanillaAdvancements);
            BingoClientProxy.SetUseModdedAdvancements(kGameConfig.bUseModdedAdvancements);
            BingoClientProxy.SetUseCustomAdvancements(kGameConfig.bUseCustomAdvancements);
            BingoClientProxy.SetCustomAdvancementsMod(kGameConfig.szCustomAdvancementMod);
            BingoClientProxy.SetGameType(kGameConfig.iGameType);
            BingoClientProxy.SetGameProgress(kGameConfig.iGameProgress);
            BingoClientProxy.SetGameCards(kGameConfig.iGameCards);
            BingoClientProxy.SetLootGeneration(kGameConfig.bGenerateLoot);
            // Raised last, after all twelve config values are stored.
            BingoClientProxy.SetUpdateFrame(true);
        });
    }
}
