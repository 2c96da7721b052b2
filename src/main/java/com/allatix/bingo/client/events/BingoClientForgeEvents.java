/*
 * On each client tick, turns presses of the two bingo key bindings into packets sent to the
 * server, one packet for each true result of the key's m_90859_ check.
 */
package com.allatix.bingo.client.events;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.client.init.BingoKeyBindings;
import com.allatix.bingo.common.network.BingoNetwork;
import com.allatix.bingo.common.network.toserver.BingoPacketOpenCardScreenToServer;
import com.allatix.bingo.common.network.toserver.BingoPacketOpenStartScreenToServer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bingo", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BingoClientForgeEvents
{
	@SubscribeEvent
	public static void onClientTick( final TickEvent.ClientTickEvent kEvent )
	{
		Minecraft kClient = Minecraft.m_91087_();
		
		// Both checks skip the tick when there is no client or when f_91074_ is unset, since the
		// card packet reads the player name from f_91074_.
		if ( kClient == null )
		{
			return;
		}
		else if ( kClient.f_91074_ == null )
		{
			return;
		}
		
		// Only the END phase is handled, so the keys are checked once per tick rather than in both
		// phases.
		if ( kEvent.phase == TickEvent.Phase.END )
		{
			// This is a while rather than an if, so several true results of m_90859_ in one tick
			// send several packets.
			while ( BingoKeyBindings.OPEN_CARD_KEY.get().m_90859_() )
			{
				BingoUtilities.LogDebug( "open-bingo-card-key" );
				Player kPlayer = kClient.f_91074_;
				// The packet carries the player's name as the plain string from
				// m_5446_().getString().
				BingoNetwork.SendToServer( new BingoPacketOpenCardScreenToServer( kPlayer.m_5446_().getString() ) );
			}
			
			while ( BingoKeyBindings.START_SCREEN_KEY.get().m_90859_() )
			{
				BingoUtilities.LogDebug( "open-start-screen-key" );
				BingoNetwork.SendToServer( new BingoPacketOpenStartScreenToServer() );
			}
		}
	}
}
