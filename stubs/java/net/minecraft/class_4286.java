// Stand-in for Minecraft 1.20.1 (class_4286, CheckboxWidget), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_4286 extends class_339
{
    private boolean m_bChecked;

    public class_4286(int iX, int iY, int iWidth, int iHeight, class_2561 kMessage, boolean bChecked)
    {
        super(iX, iY, iWidth, iHeight, kMessage);
        m_bChecked = bChecked;
    }

    /** A click toggles the box. */
    @Override
    public void method_25348(double fMouseX, double fMouseY)
    {
        m_bChecked = !m_bChecked;
    }

    public boolean method_20372()
    {
        return m_bChecked;
    }
}
