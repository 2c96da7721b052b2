// Stand-in for Brigadier (com.mojang:brigadier), which no registry here serves; written from the
// bingo mod's calls, not Mojang's code.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S>
{
    int SINGLE_SUCCESS = 1;

    int run(CommandContext<S> kContext) throws CommandSyntaxException;
}
