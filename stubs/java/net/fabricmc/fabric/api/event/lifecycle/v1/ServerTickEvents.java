// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents
{
    private ServerTickEvents() {}

    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(vkListeners -> kWorld -> {
        for (EndWorldTick kListener : vkListeners)
            kListener.onEndTick(kWorld);
    });

    @FunctionalInterface
    public interface EndWorldTick
    {
        void onEndTick(class_3218 kWorld);
    }
}
