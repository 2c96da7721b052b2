package com.allatix.bingo.common.network.toserver;

import com.allatix.bingo.common.game.BingoAdvancement;
import com.allatix.bingo.common.game.BingoCard;
import com.allatix.bingo.common.game.BingoGame;
import com.allatix.bingo.common.game.BingoSquare;
import com.allatix.bingo.common.network.BingoPacketToServerInterface;
import com.allatix.bingo.data.network.BingoPacketDataBoard;
import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoServerSavedData;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class BingoPacketCopyBoardToServer implements BingoPacketToServerInterface {

    public BingoPacketCopyBoardToServer() {

    }

    public static BingoPacketDataBoard Decode(class_2540 kByteBuffer) {

        BingoPacketDataBoard kBoardData = new BingoPacketDataBoard();

        kBoardData.szUserName = kByteBuffer.method_19772();

        kBoardData.kBingoCard = null;
        boolean bIncludingBingoCard = kByteBuffer.readBoolean();
        if (bIncludingBingoCard) {

            // create default board
            kBoardData.kBingoCard = new BingoCard();

            // set up board
            for (int j = 0; j < BingoGame.MAX_ROWS; j++) {
                for (int i = 0; i < BingoGame.MAX_COLS; i++) {

                    // init square
                    BingoSquare kSquare = new BingoSquare();

                    // free space?
                    if (i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE) {

                        // write square
                        kSquare.bDone = true;
                        kSquare.kAdvancement = new BingoAdvancement();
                        kSquare.kAdvancement.iBingoID = -1;
                        kBoardData.kBingoCard.SetSquare(kSquare, i, j);

                    // do we have a regular square?
                    } else {

                        // read square
                        kSquare.bDone = kByteBuffer.readBoolean();

                        // init advancements
                        BingoAdvancement kAdvancement = new BingoAdvancement();

                        kAdvancement.iBingoID = kByteBuffer.readInt();
                        kAdvancement.szMinecraftID = kByteBuffer.method_19772();
                        kAdvancement.szTitle = kByteBuffer.method_19772();
                        kAdvancement.szDescription = kByteBuffer.method_19772();

                        // assign advancement
                        kSquare.kAdvancement = kAdvancement;

                        // write square
                        kBoardData.kBingoCard.SetSquare(kSquare, i, j);
                    }
                }
            }
        }

        return kBoardData;
    }

    public static class_2540 Encode(BingoPacketDataBoard kBoardData) {

        class_2540 kByteBuffer = PacketByteBufs.create();

        // write out player name
        kByteBuffer.method_10814(kBoardData.szUserName);

        // write out yes/no for bingo card
        kByteBuffer.writeBoolean(kBoardData.kBingoCard.BoardFilled());

        // only write squares if we are actually transferring a board and not a blank
        if (kBoardData.kBingoCard.BoardFilled()) {
            for (int j = 0; j < BingoGame.MAX_ROWS; j++) {
                for (int i = 0; i < BingoGame.MAX_COLS; i++) {

                    // don't report free space
                    if (i == BingoGame.CENTER_SQUARE && j == BingoGame.CENTER_SQUARE) { continue; }

                    // get square
                    BingoSquare kSquare = kBoardData.kBingoCard.GetSquare(i, j);

                    // write square
                    kByteBuffer.writeBoolean(kSquare.bDone);

                    // get advancement
                    BingoAdvancement kAdvancement = kSquare.kAdvancement;

                    // add onto byte buffer data
                    kByteBuffer.writeInt(kAdvancement.iBingoID);
                    kByteBuffer.method_10814(kAdvancement.szMinecraftID);
                    kByteBuffer.method_10814(kAdvancement.szTitle);
                    kByteBuffer.method_10814(kAdvancement.szDescription);
                }
            }
        }

        return kByteBuffer;
    }

    public static void Handle(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kByteBuffer, PacketSender kResponseSender) {

        // convert buffer into player data
        BingoPacketDataBoard kCardData = Decode(kByteBuffer);

        // (Only execute on the main server thread)
        kServer.execute(() -> {

            // a card's progress is the server's to keep: only the developer, in debug mode, may replace it
            if (!BingoCommonProxy.DebugMode() || !BingoCommonProxy.DebugAllowed(kPlayer)) {
                return;
            }

            // retrieve player data
            BingoClientSavedData kPlayerData = BingoServerSavedData.GetPlayerSavedData(kPlayer);

            // copy the received card into the player's card
            kPlayerData.kBingoCard.Copy(kCardData.kBingoCard);
        });
    }

}
