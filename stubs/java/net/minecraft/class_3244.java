// Stand-in for Minecraft 1.20.1 (class_3244, ServerPlayNetworkHandler), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

/**
 * The server end of a player's connection: packets for the client wait here until the client
 * reads them, packets from the client until the server ticks.
 */
public class class_3244 implements PacketSender
{
    public final class_3222 field_14140;
    private final MinecraftServer m_kServer;
    private final Deque<Packet> m_vkToClient = new ArrayDeque<>();
    private final Deque<Packet> m_vkFromClient = new ArrayDeque<>();
    private boolean m_bClientConnected = false;

    public record Packet(class_2960 kChannel, class_2540 kBuffer) {}

    public class_3244(MinecraftServer kServer, class_3222 kPlayer)
    {
        m_kServer = kServer;
        field_14140 = kPlayer;
    }

    /** Queued as a copy of its bytes; dropped when no client plays this player. */
    @Override
    public void sendPacket(class_2960 kChannel, class_2540 kBuffer)
    {
        if (m_bClientConnected)
            m_vkToClient.add(new Packet(kChannel, kBuffer.Copy()));
    }

    public void ConnectClient()
    {
        m_bClientConnected = true;
    }

    public Packet PollToClient()
    {
        return m_vkToClient.poll();
    }

    public void FromClient(class_2960 kChannel, class_2540 kBuffer)
    {
        m_vkFromClient.add(new Packet(kChannel, kBuffer.Copy()));
    }

    public void DeliverFromClient()
    {
        for (Packet kPacket = m_vkFromClient.poll(); kPacket != null; kPacket = m_vkFromClient.poll())
            ServerPlayNetworking.Receive(m_kServer, this, kPacket.kChannel(), kPacket.kBuffer());
    }
}
