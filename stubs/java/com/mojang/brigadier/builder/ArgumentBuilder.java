// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
    private final List<ArgumentBuilder<S, ?>> m_vkChildren = new ArrayList<>();
    private Command<S> m_kCommand;

    protected abstract T getThis();

    protected abstract CommandNode<S> CreateNode();

    public T then(ArgumentBuilder<S, ?> kChild)
    {
        // Children are built later, in build(); Brigadier builds each child here, when then is
        // called.
        m_vkChildren.add(kChild);
        return getThis();
    }

    public T executes(Command<S> kCommand)
    {
        m_kCommand = kCommand;
        return getThis();
    }

    public CommandNode<S> build()
    {
        CommandNode<S> kNode = CreateNode();
        kNode.SetCommand(m_kCommand);
        for (ArgumentBuilder<S, ?> kChild : m_vkChildren)
            kNode.AddChild(kChild.build());
        return kNode;
    }
}
