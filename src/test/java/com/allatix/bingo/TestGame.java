package com.allatix.bingo;

import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoClientSavedData;
import com.allatix.bingo.data.save.BingoServerSavedData;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import standin.Host;

/**
 * Starts a world on the stand-in host with the mod loaded through fabric.mod.json, and reads what
 * a player sees.
 */
final class TestGame
{
    private TestGame() {}

    /** A new world; the mod's shared game and debug mode live in statics, so they start fresh too. */
    static Host Start(String szPlayer)
    {
        BingoCommonProxy.Init();
        BingoCommonProxy.EnableDebugMode(false);
        Host kHost = new Host(szPlayer);
        kHost.Tick(1);
        return kHost;
    }

    static List<String> Chat(class_3222 kPlayer)
    {
        return kPlayer.GetMessages().stream().map(class_2561::getString).toList();
    }

    static String LastChat(class_3222 kPlayer)
    {
        List<String> vszChat = Chat(kPlayer);
        return vszChat.isEmpty() ? "" : vszChat.get(vszChat.size() - 1);
    }

    static BingoClientSavedData Data(class_3222 kPlayer)
    {
        return BingoServerSavedData.GetPlayerSavedData(kPlayer);
    }

    static BingoServerSavedData ServerData(Host kHost)
    {
        return BingoServerSavedData.GetServerSavedData(kHost.kServer);
    }

    /** The client's player and Alex on the red team, Bob on the blue team. */
    static List<class_3222> RedRedBlue(Host kHost)
    {
        class_3222 kAlex = kHost.Join("Alex");
        class_3222 kBob = kHost.Join("Bob");
        kHost.Command("/bingo join red");
        kHost.Command("/bingo add Alex red");
        kHost.Command("/bingo add Bob blue");
        return List.of(kHost.kPlayer, kAlex, kBob);
    }

    /** Grants the advancement of one square of the player's card. */
    static void GrantSquare(Host kHost, class_3222 kPlayer, int iCol, int iRow)
    {
        String szID = Data(kPlayer).kBingoCard.GetSquare(iCol, iRow).kAdvancement.szMinecraftID;
        kHost.Command("/advancement grant " + kPlayer.method_5476().getString() + " only " + szID);
    }

    /** Grants every square of a column and waits for the mod's 20-tick update. */
    static void GrantColumn(Host kHost, class_3222 kPlayer, int iCol)
    {
        for (int iRow = 0; iRow < 5; iRow++)
        {
            if (iCol != 2 || iRow != 2)
                GrantSquare(kHost, kPlayer, iCol, iRow);
        }
        kHost.Tick(25);
    }
}
