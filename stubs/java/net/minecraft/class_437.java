// Stand-in for Minecraft 1.20.1 (class_437, Screen), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068
{
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> m_vkChildren = new ArrayList<>();
    private final List<class_4068> m_vkDrawables = new ArrayList<>();
    private class_364 m_kFocused;

    protected class_437(class_2561 kTitle)
    {
        field_22785 = kTitle;
    }

    public class_2561 method_25440()
    {
        return field_22785;
    }

    /** Called when the screen is set: sizes it, drops old widgets and lets it build new ones. */
    public final void method_25423(class_310 kClient, int iWidth, int iHeight)
    {
        field_22787 = kClient;
        field_22793 = kClient.field_1772;
        field_22789 = iWidth;
        field_22790 = iHeight;
        method_37067();
        method_25426();
    }

    /** Each screen builds its widgets here. */
    protected abstract void method_25426();

    /** Subclasses update once a client tick here; a bare screen keeps no state. */
    public void method_25393()
    {
    }

    protected <T extends class_364 & class_4068> T method_37063(T kWidget)
    {
        m_vkChildren.add(kWidget);
        m_vkDrawables.add(kWidget);
        return kWidget;
    }

    protected void method_37067()
    {
        m_vkChildren.clear();
        m_vkDrawables.clear();
        m_kFocused = null;
    }

    public List<class_364> method_25396()
    {
        return m_vkChildren;
    }

    @Override
    public void method_25394(class_332 kContext, int iMouseX, int iMouseY, float fDelta)
    {
        for (class_4068 kDrawable : List.copyOf(m_vkDrawables))
            kDrawable.method_25394(kContext, iMouseX, iMouseY, fDelta);
    }

    /** The first child that takes the click gets the focus. */
    public boolean method_25402(double fMouseX, double fMouseY, int iButton)
    {
        for (class_364 kChild : List.copyOf(m_vkChildren))
        {
            if (kChild.method_25402(fMouseX, fMouseY, iButton))
            {
                if (m_kFocused != null && m_kFocused != kChild)
                    m_kFocused.method_25365(false);
                m_kFocused = kChild;
                kChild.method_25365(true);
                return true;
            }
        }
        return false;
    }

    public boolean method_25400(char chCharacter, int iModifiers)
    {
        return m_kFocused != null && m_kFocused.method_25400(chCharacter, iModifiers);
    }

    /** Escape (256) closes the screen; other keys go to the focused child. */
    public boolean method_25404(int iKeyCode, int iScanCode, int iModifiers)
    {
        if (iKeyCode == 256)
        {
            field_22787.method_1507(null);
            return true;
        }
        return m_kFocused != null && m_kFocused.method_25404(iKeyCode, iScanCode, iModifiers);
    }
}
