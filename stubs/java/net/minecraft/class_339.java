// Stand-in for Minecraft 1.20.1 (class_339, ClickableWidget), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068
{
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected final int m_iX;
    protected final int m_iY;
    protected final int m_iWidth;
    protected final int m_iHeight;
    private class_2561 m_kMessage;
    protected boolean m_bFocused;

    protected class_339(int iX, int iY, int iWidth, int iHeight, class_2561 kMessage)
    {
        m_iX = iX;
        m_iY = iY;
        m_iWidth = iWidth;
        m_iHeight = iHeight;
        m_kMessage = kMessage;
    }

    public class_2561 method_25369()
    {
        return m_kMessage;
    }

    public void method_25355(class_2561 kMessage)
    {
        m_kMessage = kMessage;
    }

    public int method_46426()
    {
        return m_iX;
    }

    public int method_46427()
    {
        return m_iY;
    }

    public int method_25368()
    {
        return m_iWidth;
    }

    public int method_25364()
    {
        return m_iHeight;
    }

    public boolean method_25405(double fMouseX, double fMouseY)
    {
        return field_22764 && fMouseX >= m_iX && fMouseY >= m_iY && fMouseX < m_iX + m_iWidth && fMouseY < m_iY + m_iHeight;
    }

    /** Draws the label; an inactive widget's label is grey. */
    @Override
    public void method_25394(class_332 kContext, int iMouseX, int iMouseY, float fDelta)
    {
        if (field_22764)
            kContext.method_35719(class_310.method_1551().field_1772, method_25369().method_30937(), m_iX + m_iWidth / 2, m_iY + (m_iHeight - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    /** Only an active, visible widget takes a left click inside it. */
    @Override
    public boolean method_25402(double fMouseX, double fMouseY, int iButton)
    {
        if (!field_22763 || iButton != 0 || !method_25405(fMouseX, fMouseY))
            return false;
        method_25348(fMouseX, fMouseY);
        return true;
    }

    public abstract void method_25348(double fMouseX, double fMouseY);

    @Override
    public void method_25365(boolean bFocused)
    {
        m_bFocused = bFocused;
    }
}
