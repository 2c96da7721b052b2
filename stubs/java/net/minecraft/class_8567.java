// Stand-in for Minecraft 1.20.1 (class_8567, LootContextParameterSet), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567
{
    private final class_3218 m_kWorld;
    private final Map<class_169<?>, Object> m_vkParameters;

    private class_8567(class_3218 kWorld, Map<class_169<?>, Object> vkParameters)
    {
        m_kWorld = kWorld;
        m_vkParameters = vkParameters;
    }

    public class_3218 method_51863()
    {
        return m_kWorld;
    }

    public static class class_8568
    {
        private final class_3218 m_kWorld;
        private final Map<class_169<?>, Object> m_vkParameters = new HashMap<>();

        public class_8568(class_3218 kWorld)
        {
            m_kWorld = kWorld;
        }

        public <T> class_8568 method_51874(class_169<T> kParameter, T kValue)
        {
            m_vkParameters.put(kParameter, kValue);
            return this;
        }

        /** Fails when a parameter the context type requires is missing. */
        public class_8567 method_51875(class_176 kType)
        {
            for (class_169<?> kRequired : kType.GetRequired())
            {
                if (!m_vkParameters.containsKey(kRequired))
                    throw new IllegalArgumentException("Missing required loot parameter " + kRequired);
            }
            return new class_8567(m_kWorld, Map.copyOf(m_vkParameters));
        }
    }
}
