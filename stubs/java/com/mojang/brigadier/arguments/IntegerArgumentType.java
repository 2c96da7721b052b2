// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer>
{
    public static IntegerArgumentType integer()
    {
        return new IntegerArgumentType();
    }

    public static int getInteger(CommandContext<?> kContext, String szName)
    {
        return kContext.getArgument(szName, Integer.class);
    }

    @Override
    public Integer parse(StringReader kReader) throws CommandSyntaxException
    {
        String szWord = kReader.readWord();
        try
        {
            // Integer.parseInt accepts a leading plus, as in +5, which Brigadier's integer reader
            // rejects.
            return Integer.parseInt(szWord);
        }
        catch (NumberFormatException kException)
        {
            throw new CommandSyntaxException("Invalid integer '" + szWord + "'");
        }
    }
}
