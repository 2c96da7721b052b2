// Stand-in for Minecraft 1.20.1 (class_176, LootContextType), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Set;

public class class_176
{
    private final Set<class_169<?>> m_vkRequired;

    public class_176(Set<class_169<?>> vkRequired)
    {
        m_vkRequired = vkRequired;
    }

    public Set<class_169<?>> GetRequired()
    {
        return m_vkRequired;
    }
}
