// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents
{
    private ServerPlayConnectionEvents() {}

    public static final Event<Join> JOIN = new Event<>(vkListeners -> (kHandler, kSender, kServer) -> {
        for (Join kListener : vkListeners)
            kListener.onPlayReady(kHandler, kSender, kServer);
    });

    @FunctionalInterface
    public interface Join
    {
        void onPlayReady(class_3244 kHandler, PacketSender kSender, MinecraftServer kServer);
    }
}
