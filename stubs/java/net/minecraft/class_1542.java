// Stand-in for Minecraft 1.20.1 (class_1542, ItemEntity), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_1542 extends class_1297
{
    private final class_1799 m_kStack;

    public class_1542(class_1937 kWorld, double fX, double fY, double fZ, class_1799 kStack)
    {
        super(kWorld, fX, fY, fZ);
        m_kStack = kStack;
    }
}
