// Stand-in for Minecraft 1.20.1 (class_1792, Item), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_1792
{
    private final int m_iMaxCount;
    private final int m_iMaxDamage;

    public class_1792(class_1793 kSettings)
    {
        m_iMaxCount = kSettings.iMaxCount;
        m_iMaxDamage = kSettings.iMaxDamage;
    }

    /** Using an item that does nothing special passes with the stack in hand. */
    public class_1271<class_1799> method_7836(class_1937 kWorld, class_1657 kUser, class_1268 kHand)
    {
        return class_1271.method_22430(kUser.method_5998(kHand));
    }

    public int method_7882()
    {
        return m_iMaxCount;
    }

    public int method_7841()
    {
        return m_iMaxDamage;
    }

    @Override
    public String toString()
    {
        return class_7923.field_41178.method_10221(this).method_12832();
    }

    public static class class_1793
    {
        protected int iMaxCount = 64;
        protected int iMaxDamage = 0;
    }
}
