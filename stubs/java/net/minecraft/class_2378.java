// Stand-in for Minecraft 1.20.1 (class_2378, Registry), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries by id and ids by entry; an unknown id gives the default entry, as the item registry does.
 */
public class class_2378<T>
{
    private final Map<class_2960, T> m_vkByID = new LinkedHashMap<>();
    private final Map<T, class_2960> m_vkIDs = new IdentityHashMap<>();
    private final class_2960 m_kDefaultID;

    public class_2378(class_2960 kDefaultID)
    {
        m_kDefaultID = kDefaultID;
    }

    public static <V, T extends V> T method_10230(class_2378<V> kRegistry, class_2960 kID, T kEntry)
    {
        if (kRegistry.m_vkByID.containsKey(kID))
            throw new IllegalStateException("Duplicate registration of " + kID);
        kRegistry.m_vkByID.put(kID, kEntry);
        kRegistry.m_vkIDs.put(kEntry, kID);
        return kEntry;
    }

    public class_2960 method_10221(T kEntry)
    {
        return m_vkIDs.getOrDefault(kEntry, m_kDefaultID);
    }

    public boolean method_10250(class_2960 kID)
    {
        return m_vkByID.containsKey(kID);
    }

    public T method_10223(class_2960 kID)
    {
        return m_vkByID.containsKey(kID) ? m_vkByID.get(kID) : m_vkByID.get(m_kDefaultID);
    }
}
