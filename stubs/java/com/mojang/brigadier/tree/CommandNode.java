// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A literal node has no argument type; an argument node parses one word with its type.
 */
public class CommandNode<S>
{
    private final String m_szName;
    private final ArgumentType<?> m_kType;
    private Command<S> m_kCommand;
    private final Map<String, CommandNode<S>> m_vkChildren = new LinkedHashMap<>();

    public CommandNode(String szName, ArgumentType<?> kType)
    {
        m_szName = szName;
        m_kType = kType;
    }

    public String GetName()
    {
        return m_szName;
    }

    public ArgumentType<?> GetType()
    {
        return m_kType;
    }

    public Command<S> GetCommand()
    {
        return m_kCommand;
    }

    public void SetCommand(Command<S> kCommand)
    {
        m_kCommand = kCommand;
    }

    public Collection<CommandNode<S>> GetChildren()
    {
        return m_vkChildren.values();
    }

    public CommandNode<S> GetLiteral(String szWord)
    {
        CommandNode<S> kChild = m_vkChildren.get(szWord);
        return kChild != null && kChild.m_kType == null ? kChild : null;
    }

    /** Merges kNode into the child of the same name, so trees registered apart share their nodes. */
    public CommandNode<S> AddChild(CommandNode<S> kNode)
    {
        CommandNode<S> kExisting = m_vkChildren.get(kNode.m_szName);
        if (kExisting == null)
        {
            m_vkChildren.put(kNode.m_szName, kNode);
            return kNode;
        }
        if (kNode.m_kCommand != null)
            kExisting.m_kCommand = kNode.m_kCommand;
        for (CommandNode<S> kGrandChild : kNode.m_vkChildren.values())
            kExisting.AddChild(kGrandChild);
        return kExisting;
    }
}
