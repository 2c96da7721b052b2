/*
 * Serializes only the game configuration for the message that updates game settings on the client.
 * Encode and Decode walk the same fixed sequence: three recipe flags, a recipe string, three
 * advancement flags, an advancement string, three ints and a loot flag. Handle passes the raw
 * buffer to BingoClientPacketHandler.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;
import com.allatix.bingo.data.save.BingoGameConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketUpdateGameSettingsToPlayer implements BingoPacketToClientInterface 
{
	/**
	 * Uses the same config layout as the client data messages but without the leading team color
	 * and game flags. That comes to 3 + 3 + 12 + 1 = 19 fixed bytes plus two strings.
	 */
	public static BingoGameConfig Decode( class_2540 kByteBuffer )
	{
		BingoGameConfig kGameConfig = new BingoGameConfig();

		kGameConfig.bUseVanillaRecipes = kByteBuffer.readBoolean();
		kGameConfig.bUseModdedRecipes = kByteBuffer.readBoolean();
		kGameConfig.bUseCustomRecipes = kByteBuffer.readBoolean();
		// The string comes right after the recipe flags. Encode writes it with method_10814 at the
		// same place.
		kGameConfig.szCustomRecipeMod = kByteBuffer.method_19772();
		kGameConfig.bUseVanillaAdvancements = kByteBuffer.readBoolean();
		kGameConfig.bUseModdedAdvancements = kByteBuffer.readBoolean();
		kGameConfig.bUseCustomAdvancements = kByteBuffer.readBoolean();
		kGameConfig.szCustomAdvancementMod = kByteBuffer.method_19772();
		// These are read in the order type, progress, cards, matching Encode. A mismatch would not
		// throw an error but would swap the values.
		kGameConfig.iGameType = kByteBuffer.readInt();
		kGameConfig.iGameProgress = kByteBuffer.readInt();
		kGameConfig.iGameCards = kByteBuffer.readInt();
		kGameConfig.bGenerateLoot = kByteBuffer.readBoolean();
        
		return kGameConfig;
	}

	/**
	 * Each field written here must have a matching read in Decode at the same position.
	 */
	public static class_2540 Encode( BingoGameConfig kGameConfig )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();

		kByteBuffer.writeBoolean( kGameConfig.bUseVanillaRecipes );
		kByteBuffer.writeBoolean( kGameConfig.bUseModdedRecipes );
		kByteBuffer.writeBoolean( kGameConfig.bUseCustomRecipes );
		kByteBuffer.method_10814( kGameConfig.szCustomRecipeMod );
		kByteBuffer.writeBoolean( kGameConfig.bUseVanillaAdvancements );
		kByteBuffer.writeBoolean( kGameConfig.bUseModdedAdvancements );
		kByteBuffer.writeBoolean( kGameConfig.bUseCustomAdvancements );
		kByteBuffer.method_10814( kGameConfig.szCustomAdvancementMod );
		kByteBuffer.writeInt( kGameConfig.iGameType );
		kByteBuffer.writeInt( kGameConfig.iGameProgress );
		kByteBuffer.writeInt( kGameConfig.iGameCards );
		kByteBuffer.writeBoolean( kGameConfig.bGenerateLoot );

		return kByteBuffer;
	}

	/**
	 * Forwards the client and the undecoded buffer to HandleUpdateGameSettingsToPlayerPacket.
	 */
	public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoClientPacketHandler.HandleUpdateGameSettingsToPlayerPacket( kClient, kByteBuffer );
	}
}
