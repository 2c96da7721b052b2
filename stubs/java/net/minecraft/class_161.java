// Stand-in for Minecraft 1.20.1 (class_161, Advancement), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Map;

public class class_161
{
    private final class_2960 m_kID;
    private final class_185 m_kDisplay;
    private final Map<String, class_175> m_vkCriteria;
    private final String[][] m_vszRequirements;

    public class_161(class_2960 kID, class_185 kDisplay, Map<String, class_175> vkCriteria, String[][] vszRequirements)
    {
        m_kID = kID;
        m_kDisplay = kDisplay;
        m_vkCriteria = vkCriteria;
        m_vszRequirements = vszRequirements;
    }

    public class_2960 method_688()
    {
        return m_kID;
    }

    /** Null for an advancement without display, such as a recipe unlock. */
    public class_185 method_686()
    {
        return m_kDisplay;
    }

    public Map<String, class_175> method_682()
    {
        return m_vkCriteria;
    }

    /** Each row is met by any one of its criteria; all rows make the advancement done. */
    public String[][] method_680()
    {
        return m_vszRequirements;
    }

    @Override
    public String toString()
    {
        return "Advancement{id=" + m_kID + ", criteria=" + m_vkCriteria.keySet() + "}";
    }
}
