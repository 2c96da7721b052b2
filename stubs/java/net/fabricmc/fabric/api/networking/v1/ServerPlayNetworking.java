// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking
{
    private static final Map<class_2960, PlayChannelHandler> m_vkReceivers = new HashMap<>();

    private ServerPlayNetworking() {}

    /** False, and nothing changes, when the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 kChannel, PlayChannelHandler kHandler)
    {
        return m_vkReceivers.putIfAbsent(kChannel, kHandler) == null;
    }

    /** Queues the packet on the player's connection; the player's client reads it on its tick. */
    public static void send(class_3222 kPlayer, class_2960 kChannel, class_2540 kBuffer)
    {
        kPlayer.field_13987.sendPacket(kChannel, kBuffer);
    }

    /** Hands a packet a client sent to the receiver of its channel; one without a receiver is dropped. */
    public static void Receive(MinecraftServer kServer, class_3244 kHandler, class_2960 kChannel, class_2540 kBuffer)
    {
        PlayChannelHandler kReceiver = m_vkReceivers.get(kChannel);
        if (kReceiver != null)
            kReceiver.receive(kServer, kHandler.field_14140, kHandler, kBuffer, kHandler);
    }

    @FunctionalInterface
    public interface PlayChannelHandler
    {
        void receive(MinecraftServer kServer, class_3222 kPlayer, class_3244 kHandler, class_2540 kBuffer, PacketSender kResponseSender);
    }
}
