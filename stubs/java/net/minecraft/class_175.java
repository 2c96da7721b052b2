// Stand-in for Minecraft 1.20.1 (class_175, AdvancementCriterion), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_175
{
    private final String m_szTrigger;

    public class_175(String szTrigger)
    {
        m_szTrigger = szTrigger;
    }

    @Override
    public String toString()
    {
        return m_szTrigger;
    }
}
