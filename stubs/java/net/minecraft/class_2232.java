// Stand-in for Minecraft 1.20.1 (class_2232, IdentifierArgumentType), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2232 implements ArgumentType<class_2960>
{
    public static class_2232 method_9441()
    {
        return new class_2232();
    }

    public static class_2960 method_9443(CommandContext<class_2168> kContext, String szName)
    {
        return kContext.getArgument(szName, class_2960.class);
    }

    @Override
    public class_2960 parse(StringReader kReader) throws CommandSyntaxException
    {
        String szWord = kReader.readWord();
        if (!szWord.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+"))
            throw new CommandSyntaxException("Invalid ID '" + szWord + "'");
        return new class_2960(szWord);
    }
}
