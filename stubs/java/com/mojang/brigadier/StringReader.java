// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier;

/**
 * A cursor over a typed command line. Arguments here are single words separated by spaces.
 */
public class StringReader
{
    private final String m_szInput;
    private int m_iCursor;

    public StringReader(String szInput)
    {
        m_szInput = szInput;
    }

    public boolean canRead()
    {
        return m_iCursor < m_szInput.length();
    }

    public char peek()
    {
        return m_szInput.charAt(m_iCursor);
    }

    public void skip()
    {
        m_iCursor++;
    }

    public int getCursor()
    {
        return m_iCursor;
    }

    public void setCursor(int iCursor)
    {
        m_iCursor = iCursor;
    }

    /** Reads up to the next space. */
    public String readWord()
    {
        int iStart = m_iCursor;
        while (canRead() && peek() != ' ')
            skip();
        return m_szInput.substring(iStart, m_iCursor);
    }
}
