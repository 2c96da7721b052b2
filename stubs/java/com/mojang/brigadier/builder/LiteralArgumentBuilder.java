// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>>
{
    private final String m_szLiteral;

    protected LiteralArgumentBuilder(String szLiteral)
    {
        m_szLiteral = szLiteral;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String szName)
    {
        return new LiteralArgumentBuilder<>(szName);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis()
    {
        return this;
    }

    @Override
    protected CommandNode<S> CreateNode()
    {
        return new CommandNode<>(m_szLiteral, null);
    }
}
