/*
 * Lets a player put themselves on a team by passing the same player as both target and sender to
 * AddPlayer, which returns 1 on success.
 */
package com.allatix.bingo.common.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class BingoCommandJoinTeam
{
    public static int JoinTeam(MinecraftServer kServer
            , class_3222 kBingoPlayer
            , int iTeamColor) throws CommandSyntaxException
    {
        return BingoCommandAddPlayerToTeam.AddPlayer(kServer, kBingoPlayer, kBingoPlayer, iTeamColor);
    }
}
