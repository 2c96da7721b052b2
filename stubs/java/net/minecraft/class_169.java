// Stand-in for Minecraft 1.20.1 (class_169, LootContextParameter), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_169<T>
{
    private final class_2960 m_kID;

    public class_169(class_2960 kID)
    {
        m_kID = kID;
    }

    @Override
    public String toString()
    {
        return "<parameter " + m_kID + ">";
    }
}
