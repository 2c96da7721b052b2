// Stand-in for Minecraft 1.20.1 (class_26, PersistentStateManager), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Keeps each world's states in memory; a save writes every dirty state with method_75 into the
 * world's storage, and a later server on the same storage reads it back with the load function.
 */
public class class_26
{
    private final Map<String, class_18> m_vkLoaded = new HashMap<>();
    private final Map<String, class_2487> m_vkStorage;

    public class_26(Map<String, class_2487> vkStorage)
    {
        m_vkStorage = vkStorage;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> kLoad, Supplier<T> kCreate, String szID)
    {
        class_18 kState = m_vkLoaded.get(szID);
        if (kState == null)
        {
            kState = m_vkStorage.containsKey(szID) ? kLoad.apply(m_vkStorage.get(szID).method_10553()) : kCreate.get();
            m_vkLoaded.put(szID, kState);
        }
        return (T)kState;
    }

    public void method_125()
    {
        m_vkLoaded.forEach((szID, kState) -> {
            if (kState.method_79())
            {
                m_vkStorage.put(szID, kState.method_75(new class_2487()));
                kState.method_78(false);
            }
        });
    }
}
