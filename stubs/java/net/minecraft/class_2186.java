// Stand-in for Minecraft 1.20.1 (class_2186, EntityArgumentType: an online player by name), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String>
{
    public static class_2186 method_9305()
    {
        return new class_2186();
    }

    public static class_3222 method_9315(CommandContext<class_2168> kContext, String szName) throws CommandSyntaxException
    {
        String szPlayerName = kContext.getArgument(szName, String.class);
        class_3222 kPlayer = kContext.getSource().method_9211().method_3760().method_14566(szPlayerName);
        if (kPlayer == null)
            throw new CommandSyntaxException("No player was found");
        return kPlayer;
    }

    @Override
    public String parse(StringReader kReader) throws CommandSyntaxException
    {
        String szWord = kReader.readWord();
        if (!szWord.matches("[A-Za-z0-9_]{1,16}"))
            throw new CommandSyntaxException("Invalid name or UUID '" + szWord + "'");
        return szWord;
    }
}
