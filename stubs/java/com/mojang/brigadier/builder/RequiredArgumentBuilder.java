// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>
{
    private final String m_szName;
    private final ArgumentType<T> m_kType;

    private RequiredArgumentBuilder(String szName, ArgumentType<T> kType)
    {
        m_szName = szName;
        m_kType = kType;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String szName, ArgumentType<T> kType)
    {
        return new RequiredArgumentBuilder<>(szName, kType);
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis()
    {
        return this;
    }

    @Override
    protected CommandNode<S> CreateNode()
    {
        return new CommandNode<>(m_szName, m_kType);
    }
}
