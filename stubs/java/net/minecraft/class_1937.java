// Stand-in for Minecraft 1.20.1 (class_1937, World), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937
{
    public final boolean field_9236;
    private final List<class_1297> m_vkEntities = new ArrayList<>();
    private final List<class_2960> m_vkSounds = new ArrayList<>();
    public Consumer<class_2960> kOnSound = kSound -> {};

    protected class_1937(boolean bClient)
    {
        field_9236 = bClient;
    }

    public boolean method_8608()
    {
        return field_9236;
    }

    public abstract MinecraftServer method_8503();

    public boolean method_8649(class_1297 kEntity)
    {
        return m_vkEntities.add(kEntity);
    }

    public void PlaySound(class_1657 kPlayer, class_3414 kSound)
    {
        m_vkSounds.add(kSound.method_14833());
        kOnSound.accept(kSound.method_14833());
    }

    /** Every sound played in this world, oldest first. */
    public List<class_2960> GetSounds()
    {
        return m_vkSounds;
    }
}
