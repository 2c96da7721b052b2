/*
 * Registers the two bingo key bindings during Forge's key-mapping registration on the client mod
 * bus, so the tick handler in BingoClientForgeEvents has registered keys to poll.
 */
package com.allatix.bingo.client.events;

import com.allatix.bingo.BingoUtilities;
import com.allatix.bingo.client.init.BingoKeyBindings;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber( modid = "bingo", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT )
public class BingoClientModEvents
{
	@SubscribeEvent
	public static void onKeyRegister( final RegisterKeyMappingsEvent kEvent )
	{
		BingoUtilities.LogDebug( "Registering key bindings..." );
		// get() is called here and again in the tick handler, so both places use whatever objects
		// the two suppliers return.
		kEvent.register( BingoKeyBindings.OPEN_CARD_KEY.get() );
		kEvent.register( BingoKeyBindings.START_SCREEN_KEY.get() );
		BingoUtilities.LogDebug( "...registering key bindings complete!" );
	}
}
