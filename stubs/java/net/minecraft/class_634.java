// Stand-in for Minecraft 1.20.1 (class_634, ClientPlayNetworkHandler), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;

/** The client end of the connection to the server's handler for the client's player. */
public class class_634 implements PacketSender
{
    private final class_310 m_kClient;
    private final class_3244 m_kServerHandler;

    public class_634(class_310 kClient, class_3244 kServerHandler)
    {
        m_kClient = kClient;
        m_kServerHandler = kServerHandler;
        kServerHandler.ConnectClient();
    }

    @Override
    public void sendPacket(class_2960 kChannel, class_2540 kBuffer)
    {
        m_kServerHandler.FromClient(kChannel, kBuffer);
    }

    /** Reads every packet the server sent, in order, into the client receivers. */
    public void Deliver()
    {
        for (class_3244.Packet kPacket = m_kServerHandler.PollToClient(); kPacket != null; kPacket = m_kServerHandler.PollToClient())
            ClientPlayNetworking.Receive(m_kClient, this, kPacket.kChannel(), kPacket.kBuffer());
    }
}
