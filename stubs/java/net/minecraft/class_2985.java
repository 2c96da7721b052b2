// Stand-in for Minecraft 1.20.1 (class_2985, PlayerAdvancementTracker), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/**
 * One player's obtained criteria per advancement; saved into the server's storage and read back
 * when the player's tracker is made again.
 */
public class class_2985
{
    private final MinecraftServer m_kServer;
    private final String m_szStorageKey;
    private final Map<class_2960, Set<String>> m_vkObtained = new HashMap<>();

    public class_2985(MinecraftServer kServer, UUID kUUID)
    {
        m_kServer = kServer;
        m_szStorageKey = "advancements/" + kUUID;
        class_2487 kSaved = kServer.GetStorage().get(m_szStorageKey);
        if (kSaved != null)
        {
            for (String szID : kSaved.method_10541())
                m_vkObtained.put(new class_2960(szID), new HashSet<>(kSaved.method_10562(szID).method_10541()));
        }
    }

    public class_167 method_12882(class_161 kAdvancement)
    {
        return new class_167(kAdvancement.method_680(), m_vkObtained.getOrDefault(kAdvancement.method_688(), Set.of()));
    }

    /** False when the advancement has no such criterion or it was already obtained. */
    public boolean method_12878(class_161 kAdvancement, String szCriterion)
    {
        if (!kAdvancement.method_682().containsKey(szCriterion))
            return false;
        return m_vkObtained.computeIfAbsent(kAdvancement.method_688(), kID -> new HashSet<>()).add(szCriterion);
    }

    public boolean method_12883(class_161 kAdvancement, String szCriterion)
    {
        Set<String> vszObtained = m_vkObtained.get(kAdvancement.method_688());
        return vszObtained != null && vszObtained.remove(szCriterion);
    }

    public void method_12890()
    {
        class_2487 kSaved = new class_2487();
        m_vkObtained.forEach((kID, vszCriteria) -> {
            class_2487 kCriteria = new class_2487();
            vszCriteria.forEach(szCriterion -> kCriteria.method_10556(szCriterion, true));
            kSaved.method_10566(kID.toString(), kCriteria);
        });
        m_kServer.GetStorage().put(m_szStorageKey, kSaved);
    }
}
