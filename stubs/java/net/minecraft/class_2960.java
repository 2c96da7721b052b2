// Stand-in for Minecraft 1.20.1 (class_2960, Identifier), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Objects;

public class class_2960
{
    private final String m_szNamespace;
    private final String m_szPath;

    public class_2960(String szNamespace, String szPath)
    {
        m_szNamespace = szNamespace;
        m_szPath = szPath;
    }

    /** "ns:path", or "path" in the minecraft namespace. */
    public class_2960(String szID)
    {
        this(szID.indexOf(':') >= 0 ? szID.substring(0, szID.indexOf(':')) : "minecraft", szID.substring(szID.indexOf(':') + 1));
    }

    public String method_12836()
    {
        return m_szNamespace;
    }

    public String method_12832()
    {
        return m_szPath;
    }

    @Override
    public boolean equals(Object kOther)
    {
        return kOther instanceof class_2960 kID && kID.m_szNamespace.equals(m_szNamespace) && kID.m_szPath.equals(m_szPath);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(m_szNamespace, m_szPath);
    }

    @Override
    public String toString()
    {
        return m_szNamespace + ":" + m_szPath;
    }
}
