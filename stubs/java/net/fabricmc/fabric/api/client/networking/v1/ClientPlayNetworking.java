// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking
{
    private static final Map<class_2960, PlayChannelHandler> m_vkReceivers = new HashMap<>();

    private ClientPlayNetworking() {}

    public static boolean registerGlobalReceiver(class_2960 kChannel, PlayChannelHandler kHandler)
    {
        return m_vkReceivers.putIfAbsent(kChannel, kHandler) == null;
    }

    /** Sends on the connection of the one client to the server it is playing on. */
    public static void send(class_2960 kChannel, class_2540 kBuffer)
    {
        class_310.method_1551().method_1562().sendPacket(kChannel, kBuffer);
    }

    /** Hands a packet the server sent to the receiver of its channel; one without a receiver is dropped. */
    public static void Receive(class_310 kClient, class_634 kHandler, class_2960 kChannel, class_2540 kBuffer)
    {
        PlayChannelHandler kReceiver = m_vkReceivers.get(kChannel);
        if (kReceiver != null)
            kReceiver.receive(kClient, kHandler, kBuffer, kHandler);
    }

    @FunctionalInterface
    public interface PlayChannelHandler
    {
        void receive(class_310 kClient, class_634 kHandler, class_2540 kBuffer, PacketSender kResponseSender);
    }
}
