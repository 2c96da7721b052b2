// Stand-in for Minecraft 1.20.1 (class_3324, PlayerManager), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3324
{
    private final MinecraftServer m_kServer;
    private final List<class_3222> m_vkPlayers = new ArrayList<>();
    private final Map<UUID, class_2985> m_vkTrackers = new HashMap<>();

    public class_3324(MinecraftServer kServer)
    {
        m_kServer = kServer;
    }

    /** The online players, in joining order. */
    public List<class_3222> method_14571()
    {
        return m_vkPlayers;
    }

    public class_3222 method_14566(String szName)
    {
        for (class_3222 kPlayer : m_vkPlayers)
        {
            if (kPlayer.method_5476().getString().equalsIgnoreCase(szName))
                return kPlayer;
        }
        return null;
    }

    public class_2985 method_14578(class_3222 kPlayer)
    {
        return m_vkTrackers.computeIfAbsent(kPlayer.method_5667(), kUUID -> new class_2985(m_kServer, kUUID));
    }

    public void Add(class_3222 kPlayer)
    {
        m_vkPlayers.add(kPlayer);
    }

    public void SaveTrackers()
    {
        m_vkTrackers.values().forEach(class_2985::method_12890);
    }
}
