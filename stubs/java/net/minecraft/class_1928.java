// Stand-in for Minecraft 1.20.1 (class_1928, GameRules), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928
{
    public static final class_4313 field_19409 = new class_4313("announceAdvancements", true);

    private final Map<class_4313, Boolean> m_vkValues = new HashMap<>();

    public boolean method_8355(class_4313 kRule)
    {
        return m_vkValues.getOrDefault(kRule, kRule.bDefault);
    }

    public void Set(class_4313 kRule, boolean bValue)
    {
        m_vkValues.put(kRule, bValue);
    }

    public static class class_4313
    {
        public final String szName;
        public final boolean bDefault;

        class_4313(String szName, boolean bDefault)
        {
            this.szName = szName;
            this.bDefault = bDefault;
        }
    }
}
