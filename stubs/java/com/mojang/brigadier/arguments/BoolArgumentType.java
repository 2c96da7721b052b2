// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class BoolArgumentType implements ArgumentType<Boolean>
{
    public static BoolArgumentType bool()
    {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> kContext, String szName)
    {
        return kContext.getArgument(szName, Boolean.class);
    }

    @Override
    public Boolean parse(StringReader kReader) throws CommandSyntaxException
    {
        // Unlike Brigadier, quotes are not read: the value is the text up to the next space.
        String szWord = kReader.readWord();
        if (szWord.equals("true"))
            return true;
        if (szWord.equals("false"))
            return false;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + szWord + "'");
    }
}
