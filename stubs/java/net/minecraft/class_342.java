// Stand-in for Minecraft 1.20.1 (class_342, TextFieldWidget), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** A click focuses the field; a focused field takes typed characters and backspace (259). */
public class class_342 extends class_339
{
    private static final int MAX_LENGTH = 32;
    private String m_szText = "";

    public class_342(class_327 kTextRenderer, int iX, int iY, int iWidth, int iHeight, class_2561 kMessage)
    {
        super(iX, iY, iWidth, iHeight, kMessage);
    }

    public void method_1852(String szText)
    {
        m_szText = szText.length() > MAX_LENGTH ? szText.substring(0, MAX_LENGTH) : szText;
    }

    public String method_1882()
    {
        return m_szText;
    }

    @Override
    public void method_25348(double fMouseX, double fMouseY)
    {
        method_25365(true);
    }

    @Override
    public boolean method_25400(char chCharacter, int iModifiers)
    {
        if (!m_bFocused || !field_22763 || m_szText.length() >= MAX_LENGTH)
            return false;
        m_szText += chCharacter;
        return true;
    }

    @Override
    public boolean method_25404(int iKeyCode, int iScanCode, int iModifiers)
    {
        if (!m_bFocused || iKeyCode != 259 || m_szText.isEmpty())
            return false;
        m_szText = m_szText.substring(0, m_szText.length() - 1);
        return true;
    }

    /** Draws the text typed so far. */
    @Override
    public void method_25394(class_332 kContext, int iMouseX, int iMouseY, float fDelta)
    {
        if (field_22764)
            kContext.method_35719(class_310.method_1551().field_1772, class_2561.method_43470(m_szText).method_30937(), m_iX + m_iWidth / 2, m_iY + (m_iHeight - 8) / 2, 0xE0E0E0);
    }
}
