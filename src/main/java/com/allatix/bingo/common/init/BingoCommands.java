/*
 * Hooks every bingo command, the debug ones included, into Fabric's command registration event by
 * passing each command class's static RegisterCommand as a listener. Nothing is built here: the
 * commands come into being only when the event fires and calls those listeners, so Init has to run
 * before the server builds its command tree. Each method reference must accept the parameters of
 * CommandRegistrationCallback, namely the dispatcher, the registry access and the registration
 * environment, or this file will not compile.
 */
package com.allatix.bingo.common.init;

import com.allatix.bingo.common.commands.BingoCommandAddPlayerTeamBlue;
import com.allatix.bingo.common.commands.BingoCommandAddPlayerTeamRed;
import com.allatix.bingo.common.commands.BingoCommandGameCards;
import com.allatix.bingo.common.commands.BingoCommandGameProgress;
import com.allatix.bingo.common.commands.BingoCommandGameStatus;
import com.allatix.bingo.common.commands.BingoCommandGameType;
import com.allatix.bingo.common.commands.BingoCommandJoinTeamBlue;
import com.allatix.bingo.common.commands.BingoCommandJoinTeamRed;
import com.allatix.bingo.common.commands.BingoCommandJoined;
import com.allatix.bingo.common.commands.BingoCommandLeaveTeam;
import com.allatix.bingo.common.commands.BingoCommandListAllPlayers;
import com.allatix.bingo.common.commands.BingoCommandLootStatus;
import com.allatix.bingo.common.commands.BingoCommandPlayerStatus;
import com.allatix.bingo.common.commands.BingoCommandResetGame;
import com.allatix.bingo.common.commands.BingoCommandRestartGame;
import com.allatix.bingo.common.commands.BingoCommandReturnItems;
import com.allatix.bingo.common.commands.BingoCommandStartGame;
import com.allatix.bingo.common.commands.BingoCommandStopGame;
import com.allatix.bingo.common.commands.BingoCommandToggleLoot;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandCheckGame;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandClearItems;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandGetAdvancement;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandGetGift;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandGetPlayerSquare;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandGetPlayers;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandGetWinners;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandSetPlayerSquare;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandTestWinners;
import com.allatix.bingo.common.commands.debug.BingoDebugCommandToggleDebugMode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Holds no state; its one job is the event wiring done in Init.
 */
public class BingoCommands
{
    /**
     * The private constructor keeps the class from being instantiated, leaving the static Init as
     * its only entry point.
     */
    private BingoCommands()
    {
    }
    /**
     * Call once during mod initialization. Every call appends all of these listeners to the event
     * again, so a second call would make each RegisterCommand run twice whenever the event fires.
     */
    public static void Init()
    {
        // Fabric calls listeners in the order they are registered, so these two commands reach the
        // dispatcher before the rest.
        CommandRegistrationCallback.EVENT.register(BingoCommandAddPlayerTeamRed::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandAddPlayerTeamBlue::RegisterCommand);

        // Each line is an independent listener: removing or reordering one only changes which
        // commands exist and the order in which they are added.
        CommandRegistrationCallback.EVENT.register(BingoCommandJoined::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandJoinTeamRed::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandJoinTeamBlue::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandStartGame::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandGameStatus::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandGameType::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandGameCards::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandGameProgress::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandLeaveTeam::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandListAllPlayers::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandPlayerStatus::RegisterCommand);

        CommandRegistrationCallback.EVENT.register(BingoCommandLootStatus::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandResetGame::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandStopGame::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandRestartGame::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandReturnItems::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoCommandToggleLoot::RegisterCommand);

        // The debug commands are added with no condition, so this method puts no extra gating on
        // them beyond what their own RegisterCommand sets up.
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandCheckGame::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandClearItems::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandGetAdvancement::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandGetGift::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandGetPlayerSquare::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandGetPlayers::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandGetWinners::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandSetPlayerSquare::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandTestWinners::RegisterCommand);
        CommandRegistrationCallback.EVENT.register(BingoDebugCommandToggleDebugMode::RegisterCommand);
    }
}
