// Stand-in for Minecraft 1.20.1 (class_638, ClientWorld), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937
{
    public class_638()
    {
        super(true);
    }

    /** A client world has no server. */
    @Override
    public MinecraftServer method_8503()
    {
        return null;
    }
}
