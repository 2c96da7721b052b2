package com.allatix.bingo.common.init;

import com.allatix.bingo.data.proxy.BingoCommonProxy;
import com.allatix.bingo.data.save.BingoServerSavedData;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1928;
import net.minecraft.class_3218;

public class BingoServerEvents
{
    private static final int MAX_TICKS = 20;
    private static int m_iTicks = 0;
    /**
     * Latched: stays true from the tick it is set until the next sync clears it.
     */
    private static boolean m_bAdvancementTrigger = false;

    private BingoServerEvents()
    {
    }

    public static void Init()
    {

        /*
         * Once a tick, if the game rule is on, flag a sync.  The sync itself
         * runs at most once every MAX_TICKS ticks, for all connected players,
         * so the clients are not flooded with packets.
         */
        ServerTickEvents.END_WORLD_TICK.register((class_3218 kLevel) ->
            {
                if (kLevel.field_9236)
                {
                    return;
                }

                // Counts calls, not server ticks. Every world whose tick reaches here adds one, so
                // with three such worlds MAX_TICKS is hit within seven rounds.
                m_iTicks++;
                var kServer = kLevel.method_8503();
                var kGameRules = kServer.method_3767();

                if (kGameRules.method_8355(class_1928.field_19409))
                {
                    m_bAdvancementTrigger = true;
                }

                // Don't sync more than once every MAX_TICKS ticks
                if (m_iTicks < MAX_TICKS)
                {
                    return;
                }

                // Did we detect a trigger?  If so, update the game for all players.
                if (m_bAdvancementTrigger)
                {
                    BingoCommonProxy.UpdateGameAllPlayers(kServer);
                    m_bAdvancementTrigger = false;
                }

                // Reset whether or not a sync ran, so every window has the same length.
                m_iTicks = 0;
            });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
            {
                // Queued on the server executor rather than run inside the join callback, so the
                // saved data is read as a server task.
                server.execute(() ->
                    {
                        var kServerData = BingoServerSavedData.GetServerSavedData(server);
                        BingoCommonProxy.LoadAdvancements(server, kServerData.kGameConfig.iRandomSeed, kServerData.kGameConfig);
                    });
            });
    }
}
