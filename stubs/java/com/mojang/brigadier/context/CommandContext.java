// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S>
{
    private final S m_kSource;
    private final String m_szInput;
    private final Map<String, Object> m_vkArguments;

    public CommandContext(S kSource, String szInput, Map<String, Object> vkArguments)
    {
        m_kSource = kSource;
        m_szInput = szInput;
        m_vkArguments = vkArguments;
    }

    public S getSource()
    {
        return m_kSource;
    }

    public String getInput()
    {
        return m_szInput;
    }

    public <V> V getArgument(String szName, Class<V> kClass)
    {
        Object kValue = m_vkArguments.get(szName);
        if (kValue == null)
            throw new IllegalArgumentException("No such argument '" + szName + "' exists on this command");
        return kClass.cast(kValue);
    }
}
