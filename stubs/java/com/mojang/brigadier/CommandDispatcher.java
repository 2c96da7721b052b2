// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one tree; every registered literal is merged into it, so many "bingo" roots become one.
 */
public class CommandDispatcher<S>
{
    private final CommandNode<S> m_kRoot = new CommandNode<>("", null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> kCommand)
    {
        return m_kRoot.AddChild(kCommand.build());
    }

    /**
     * Walks the tree word by word, a literal child before any argument child, and runs the command
     * of the node the input ends on.
     */
    public int execute(String szInput, S kSource) throws CommandSyntaxException
    {
        StringReader kReader = new StringReader(szInput);
        Map<String, Object> vkArguments = new HashMap<>();
        CommandNode<S> kNode = m_kRoot;

        while (kReader.canRead())
        {
            if (kNode != m_kRoot)
            {
                if (kReader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace at position " + kReader.getCursor());
                kReader.skip();
            }

            int iStart = kReader.getCursor();
            String szWord = kReader.readWord();
            CommandNode<S> kNext = kNode.GetLiteral(szWord);
            CommandSyntaxException kError = null;

            for (CommandNode<S> kChild : kNode.GetChildren())
            {
                if (kNext != null)
                    break;
                if (kChild.GetType() == null)
                    continue;

                kReader.setCursor(iStart);
                try
                {
                    Object kValue = kChild.GetType().parse(kReader);
                    if (kReader.canRead() && kReader.peek() != ' ')
                        throw new CommandSyntaxException("Expected whitespace at position " + kReader.getCursor());
                    vkArguments.put(kChild.GetName(), kValue);
                    kNext = kChild;
                }
                catch (CommandSyntaxException kException)
                {
                    kError = kException;
                }
            }

            if (kNext == null)
                throw kError != null ? kError : new CommandSyntaxException("Unknown or incomplete command: " + szInput);
            kNode = kNext;
        }

        if (kNode.GetCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + szInput);

        return kNode.GetCommand().run(new CommandContext<>(kSource, szInput, vkArguments));
    }
}
