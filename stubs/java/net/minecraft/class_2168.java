// Stand-in for Minecraft 1.20.1 (class_2168, ServerCommandSource), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168
{
    private final MinecraftServer m_kServer;
    private final class_3222 m_kPlayer;

    /** kPlayer is null for the console. */
    public class_2168(MinecraftServer kServer, class_3222 kPlayer)
    {
        m_kServer = kServer;
        m_kPlayer = kPlayer;
    }

    public class_3222 method_44023()
    {
        return m_kPlayer;
    }

    public MinecraftServer method_9211()
    {
        return m_kServer;
    }

    /** Feedback to the player who ran the command, or the log for the console. */
    public void method_45068(class_2561 kMessage)
    {
        if (m_kPlayer != null)
            m_kPlayer.method_43496(kMessage);
        else
            System.out.println("[Server] " + kMessage.getString());
    }

    public void method_9213(class_2561 kMessage)
    {
        method_45068(class_2561.method_43470("").method_10852(kMessage).method_27692(class_124.field_1061));
    }
}
