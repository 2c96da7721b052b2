// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientTickEvents
{
    private ClientTickEvents() {}

    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(vkListeners -> kClient -> {
        for (EndTick kListener : vkListeners)
            kListener.onEndTick(kClient);
    });

    @FunctionalInterface
    public interface EndTick
    {
        void onEndTick(class_310 kClient);
    }
}
