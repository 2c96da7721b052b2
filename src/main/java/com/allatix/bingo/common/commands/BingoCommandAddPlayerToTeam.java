/*
 * Shared helper used by both team-add commands and the self-join path to put a player on a team.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.allatix.bingo.data.proxy.BingoCommonProxy;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BingoCommandAddPlayerToTeam
{
    /**
     * Delegates to BingoCommonProxy.AddBingoPlayer and returns success (1) whenever that call
     * returns normally; exceptions propagate to the caller.
     */
    protected static int AddPlayer(MinecraftServer kServer
            , class_3222 kBingoPlayer
            , class_3222 kCommandSender
            , int iTeamColor) throws CommandSyntaxException
    {
        BingoCommonProxy.AddBingoPlayer(kServer, kBingoPlayer, kCommandSender, iTeamColor);
        return Command.SINGLE_SUCCESS;
    }
}
