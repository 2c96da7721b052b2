// Stand-in for Minecraft 1.20.1 (class_3414, SoundEvent), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_3414
{
    private final class_2960 m_kID;

    public class_3414(class_2960 kID)
    {
        m_kID = kID;
    }

    public class_2960 method_14833()
    {
        return m_kID;
    }
}
