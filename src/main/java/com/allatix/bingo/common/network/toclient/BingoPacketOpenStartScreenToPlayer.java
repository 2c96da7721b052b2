/*
 * Serializes the client's team color, the game started and ended flags, and the game configuration
 * for the message that opens the start screen. Encode and Decode use one fixed order of ints,
 * booleans and method_10814/method_19772 strings with no tags. Adding, removing or reordering a
 * field on one side alone would misread every field after it. Handle passes the raw buffer to
 * BingoClientPacketHandler.
 */
package com.allatix.bingo.common.network.toclient;

import com.allatix.bingo.client.BingoClientPacketHandler;
import com.allatix.bingo.common.network.BingoPacketToClientInterface;
import com.allatix.bingo.data.network.BingoPacketDataClient;
import com.allatix.bingo.data.save.BingoGameConfig;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class BingoPacketOpenStartScreenToPlayer implements BingoPacketToClientInterface 
{
	/**
	 * Reads the fields in exactly the order Encode writes them. With four-byte ints and one-byte
	 * booleans, the fixed part is 4 + 1 + 1 + 3 + 3 + 12 + 1 = 25 bytes, plus two strings.
	 */
	public static BingoPacketDataClient Decode( class_2540 kByteBuffer )
	{
		BingoPacketDataClient kClientData = new BingoPacketDataClient();

		kClientData.iTeamColor = kByteBuffer.readInt();
		kClientData.bGameStarted = kByteBuffer.readBoolean();
		kClientData.bGameEnded = kByteBuffer.readBoolean();
		// A new BingoGameConfig is created before its fields are filled. Config fields that are
		// not sent keep whatever defaults that class gives them.
		kClientData.kGameConfig = new BingoGameConfig();
		kClientData.kGameConfig.bUseVanillaRecipes = kByteBuffer.readBoolean();
		kClientData.kGameConfig.bUseModdedRecipes = kByteBuffer.readBoolean();
		kClientData.kGameConfig.bUseCustomRecipes = kByteBuffer.readBoolean();
		// The custom recipe string sits between the recipe and advancement flags. Encode writes it
		// at that same spot.
		kClientData.kGameConfig.szCustomRecipeMod = kByteBuffer.method_19772();
		kClientData.kGameConfig.bUseVanillaAdvancements = kByteBuffer.readBoolean();
		kClientData.kGameConfig.bUseModdedAdvancements = kByteBuffer.readBoolean();
		kClientData.kGameConfig.bUseCustomAdvancements = kByteBuffer.readBoolean();
		kClientData.kGameConfig.szCustomAdvancementMod = kByteBuffer.method_19772();
		// The three ints come in the order game type, progress, cards. Swapping any two of them
		// here without doing the same in Encode would silently mix up the values.
		kClientData.kGameConfig.iGameType = kByteBuffer.readInt();
		kClientData.kGameConfig.iGameProgress = kByteBuffer.readInt();
		kClientData.kGameConfig.iGameCards = kByteBuffer.readInt();
		kClientData.kGameConfig.bGenerateLoot = kByteBuffer.readBoolean();
        
		return kClientData;
	}

	/**
	 * Expects kGameConfig to be set, since every config field is read from it.
	 */
	public static class_2540 Encode( BingoPacketDataClient kClientData )
	{
		class_2540 kByteBuffer = PacketByteBufs.create();

		kByteBuffer.writeInt( kClientData.iTeamColor );
		kByteBuffer.writeBoolean( kClientData.bGameStarted );
		kByteBuffer.writeBoolean( kClientData.bGameEnded );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bUseVanillaRecipes );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bUseModdedRecipes );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bUseCustomRecipes );
		kByteBuffer.method_10814( kClientData.kGameConfig.szCustomRecipeMod );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bUseVanillaAdvancements );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bUseModdedAdvancements );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bUseCustomAdvancements );
		kByteBuffer.method_10814( kClientData.kGameConfig.szCustomAdvancementMod );
		kByteBuffer.writeInt( kClientData.kGameConfig.iGameType );
		kByteBuffer.writeInt( kClientData.kGameConfig.iGameProgress );
		kByteBuffer.writeInt( kClientData.kGameConfig.iGameCards );
		kByteBuffer.writeBoolean( kClientData.kGameConfig.bGenerateLoot );

		return kByteBuffer;
	}

	/**
	 * Forwards the client and the undecoded buffer to HandleOpenStartScreenToPlayerPacket.
	 */
	public static void Handle( class_310 kClient, class_634 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender )
	{
		BingoClientPacketHandler.HandleOpenStartScreenToPlayerPacket( kClient, kByteBuffer );
	}
}
