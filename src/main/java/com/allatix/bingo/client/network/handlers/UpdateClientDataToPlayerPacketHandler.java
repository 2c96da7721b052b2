/*
 * Applies a full client state snapshot pushed by the server without opening any screen. The team
 * colour, the started and ended flags and every game config field are copied into the client proxy
 * on the client thread. They are copied in the same order as in
 * OpenStartScreenToPlayerPacketHandler, which decodes the same data type, so the two lists must
 * stay in step.
 */
package com.allatix.bingo.client.network.handlers;

import com.allatix.bingo.common.network.toclient.BingoPacketUpdateClientDataToPlayer;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.proxy.BingoClientProxy;

import net.minecraft.class_2540;
import net.minecraft.class_310;

public class UpdateClientDataToPlayerPacketHandler {
    public static void Handle(class_310 kClient, class_2540 kByteBuffer) {
        BingoPacketDataClient kClientData = BingoPacketUpdateClientDataToPlayer.Decode(kByteBuffer);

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
            // Raised only after every value is written. It takes the place of the screen opening
            // that the start-screen handler does at this point.
            BingoClientProxy.SetUpdateFrame(true);
        });
    }
}
