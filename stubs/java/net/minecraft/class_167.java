// Stand-in for Minecraft 1.20.1 (class_167, AdvancementProgress), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Set;

public class class_167
{
    private final String[][] m_vszRequirements;
    private final Set<String> m_vszObtained;

    public class_167(String[][] vszRequirements, Set<String> vszObtained)
    {
        m_vszRequirements = vszRequirements;
        m_vszObtained = vszObtained;
    }

    /** Every requirement row has at least one obtained criterion; nothing to meet is never done. */
    public boolean method_740()
    {
        if (m_vszRequirements.length == 0)
            return false;
        for (String[] vszRow : m_vszRequirements)
        {
            boolean bMet = false;
            for (String szCriterion : vszRow)
                bMet |= m_vszObtained.contains(szCriterion);
            if (!bMet)
                return false;
        }
        return true;
    }
}
