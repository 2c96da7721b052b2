/*
 * Takes a new game configuration from one client, stores it on the server and relays it to the
 * other connected players. Decode and Encode share one fixed field order, with progress before
 * cards. Handle decodes on arrival, then on the server thread compares the incoming config with
 * the saved one to decide whether advancements must be rebuilt. It then stores the new settings,
 * resets advancements if needed and sends the config to each other player.
 */
package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.BingoPacketToServerInterface;
import com.allatix.bingo.common.network.toclient.BingoPacketUpdateGameSettingsToPlayer;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoGameConfig;
import com.allatix.bingo.data.save.BingoServerSavedData;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BingoPacketUpdateGameSettingsToServer implements BingoPacketToServerInterface {

    public BingoPacketUpdateGameSettingsToServer() {

    }

    public static BingoGameConfig Decode(class_2540 kByteBuffer) {

        // initialize game config
        BingoGameConfig kGameConfig = new BingoGameConfig();
        // Read order must match Encode below, field for field.
        kGameConfig.bUseVanillaRecipes = kByteBuffer.readBoolean();
        kGameConfig.bUseModdedRecipes = kByteBuffer.readBoolean();
        kGameConfig.bUseCustomRecipes = kByteBuffer.readBoolean();
        kGameConfig.szCustomRecipeMod = kByteBuffer.method_19772();
        kGameConfig.bUseVanillaAdvancements = kByteBuffer.readBoolean();
        kGameConfig.bUseModdedAdvancements = kByteBuffer.readBoolean();
        kGameConfig.bUseCustomAdvancements = kByteBuffer.readBoolean();
        kGameConfig.szCustomAdvancementMod = kByteBuffer.method_19772();
        kGameConfig.iGameType = kByteBuffer.readInt();
        kGameConfig.iGameProgress = kByteBuffer.readInt();
        kGameConfig.iGameCards = kByteBuffer.readInt();
        kGameConfig.bGenerateLoot = kByteBuffer.readBoolean();

        return kGameConfig;
    }

    public static class_2540 Encode(BingoGameConfig kGameConfig) {

        // store data to temporary byte buffer
        class_2540 kByteBuffer = PacketByteBufs.create();

        // add values
        kByteBuffer.writeBoolean(kGameConfig.bUseVanillaRecipes);
        kByteBuffer.writeBoolean(kGameConfig.bUseModdedRecipes);
        kByteBuffer.writeBoolean(kGameConfig.bUseCustomRecipes);
        kByteBuffer.method_10814(kGameConfig.szCustomRecipeMod);
        kByteBuffer.writeBoolean(kGameConfig.bUseVanillaAdvancements);
        kByteBuffer.writeBoolean(kGameConfig.bUseModdedAdvancements);
        kByteBuffer.writeBoolean(kGameConfig.bUseCustomAdvancements);
        kByteBuffer.method_10814(kGameConfig.szCustomAdvancementMod);
        kByteBuffer.writeInt(kGameConfig.iGameType);
        kByteBuffer.writeInt(kGameConfig.iGameProgress);
        kByteBuffer.writeInt(kGameConfig.iGameCards);
        kByteBuffer.writeBoolean(kGameConfig.bGenerateLoot);

        return kByteBuffer;
    }

    /**
     * Decoding happens before server.execute, so only the decoded config is carried into the
     * lambda. That same config object is then stored and encoded once for each recipient.
     */
    public static void Handle(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        // convert buffer into player data
        BingoGameConfig kGameConfig = Decode(kByteBuffer);

        // (Only execute on the main server thread)
        kServer.execute(() -> {

            // retrieve server data
            boolean bReloadAdvancements = false;
            // The saved config still holds the old settings here, because it is compared before
            // SetGameSettings runs.
            BingoServerSavedData kServerData = BingoServerSavedData.GetServerSavedData(kServer);

            // recipes need to be reloaded
            if (kServerData.kGameConfig.bUseVanillaRecipes != kGameConfig.bUseVanillaRecipes) {
                // The else-if chain stops at the first difference, but every branch sets the same
                // flag, so any changed recipe toggle triggers a reload. Recipe changes set the
                // advancement flag too.
                bReloadAdvancements = true;
            } else if (kServerData.kGameConfig.bUseModdedRecipes != kGameConfig.bUseModdedRecipes) {
                bReloadAdvancements = true;
            } else if (kServerData.kGameConfig.bUseCustomRecipes != kGameConfig.bUseCustomRecipes) {
                bReloadAdvancements = true;
            } else if (kServerData.kGameConfig.szCustomRecipeMod.compareTo(kGameConfig.szCustomRecipeMod) != 0) {

                // only reload advancements if we have a valid mod ID
                if (BingoCommonProxy.ValidModID(kGameConfig.szCustomRecipeMod)) {
                    // The mod name is only compared when all three recipe toggles match, and a
                    // changed name counts only if ValidModID accepts it. Switching to an
                    // unaccepted name with the toggles unchanged leaves the flag false. The same
                    // rename together with a flipped toggle still reloads through the toggle
                    // branch.
                    bReloadAdvancements = true;
                }
            }

            // advancements need to be reloaded
            if (kServerData.kGameConfig.bUseVanillaAdvancements != kGameConfig.bUseVanillaAdvancements) {
                // The advancement checks form a separate chain, so a true set by the recipe checks
                // is never cleared; these checks can only add a reload.
                bReloadAdvancements = true;
            } else if (kServerData.kGameConfig.bUseModdedAdvancements != kGameConfig.bUseModdedAdvancements) {
                bReloadAdvancements = true;
            } else if (kServerData.kGameConfig.bUseCustomAdvancements != kGameConfig.bUseCustomAdvancements) {
                bReloadAdvancements = true;
            } else if (kServerData.kGameConfig.szCustomAdvancementMod.compareTo(kGameConfig.szCustomAdvancementMod) != 0) {

                // only reload advancements if we have a valid mod ID
                if (BingoCommonProxy.ValidModID(kGameConfig.szCustomAdvancementMod)) {
                    // Same validity rule as the recipe mod name above.
                    bReloadAdvancements = true;
                }
            }

            // populate new settings
            BingoCommonProxy.SetGameSettings(kServer, kGameConfig);

            // reload advancements if we have to
            if (bReloadAdvancements) {
                // Runs after the new settings are stored, and at most once however many fields
                // changed.
                BingoCommonProxy.ResetAdvancements();
            }

            // update other players on changed settings
            for (class_3222 kUpdatePlayer : BingoCommonProxy.GetServerPlayerList(kServer)) {

                // don't send back to the player who changed the settings
                if (kUpdatePlayer == kPlayer || kUpdatePlayer.method_5667().toString().equals(kPlayer.method_5667().toString())) {
                    // The sender is skipped when it is the same object or has the same
                    // method_5667() string, so a second object for the same player is also
                    // excluded.
                    continue;
                }

                // send packet to client
                BingoNetwork.SendToPlayer(BingoNetwork.UPDATE_GAME_SETTINGS_TO_PLAYER, kUpdatePlayer, BingoPacketUpdateGameSettingsToPlayer.Encode(kGameConfig));
            }
        });
    }

}
