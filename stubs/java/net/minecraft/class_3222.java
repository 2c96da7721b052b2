// Stand-in for Minecraft 1.20.1 (class_3222, ServerPlayerEntity), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657
{
    public final class_3244 field_13987;
    private final MinecraftServer m_kServer;
    private final int m_iPermissionLevel;
    private final List<class_2561> m_vkMessages = new ArrayList<>();
    public Consumer<class_2561> kOnMessage = kMessage -> {};

    public class_3222(MinecraftServer kServer, class_3218 kWorld, String szName, int iPermissionLevel)
    {
        super(kWorld, szName, class_1657.OfflineUUID(szName));
        m_kServer = kServer;
        m_iPermissionLevel = iPermissionLevel;
        field_13987 = new class_3244(kServer, this);
    }

    public MinecraftServer method_5682()
    {
        return m_kServer;
    }

    public class_3218 method_51469()
    {
        return (class_3218)m_kWorld;
    }

    public class_2985 method_14236()
    {
        return m_kServer.method_3760().method_14578(this);
    }

    /** A chat line to this player. */
    public void method_43496(class_2561 kMessage)
    {
        m_vkMessages.add(kMessage);
        kOnMessage.accept(kMessage);
    }

    public boolean method_5687(int iLevel)
    {
        return m_iPermissionLevel >= iLevel;
    }

    /** Every chat line sent to this player, oldest first. */
    public List<class_2561> GetMessages()
    {
        return m_vkMessages;
    }
}
