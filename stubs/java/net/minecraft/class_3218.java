// Stand-in for Minecraft 1.20.1 (class_3218, ServerWorld), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937
{
    private final MinecraftServer m_kServer;
    private final class_26 m_kStateManager;
    private final Random m_kRandom = new Random();

    public class_3218(MinecraftServer kServer, class_26 kStateManager)
    {
        super(false);
        m_kServer = kServer;
        m_kStateManager = kStateManager;
    }

    @Override
    public MinecraftServer method_8503()
    {
        return m_kServer;
    }

    public class_26 method_17983()
    {
        return m_kStateManager;
    }

    public Random GetRandom()
    {
        return m_kRandom;
    }
}
