// Stand-in for Minecraft 1.20.1 (class_18, PersistentState), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public abstract class class_18
{
    private boolean m_bDirty;

    public abstract class_2487 method_75(class_2487 kNBT);

    public void method_80()
    {
        m_bDirty = true;
    }

    public boolean method_79()
    {
        return m_bDirty;
    }

    public void method_78(boolean bDirty)
    {
        m_bDirty = bDirty;
    }
}
