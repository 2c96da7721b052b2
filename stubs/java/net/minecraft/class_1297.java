// Stand-in for Minecraft 1.20.1 (class_1297, Entity), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public abstract class class_1297
{
    protected final class_1937 m_kWorld;
    protected double m_fX;
    protected double m_fY;
    protected double m_fZ;

    protected class_1297(class_1937 kWorld, double fX, double fY, double fZ)
    {
        m_kWorld = kWorld;
        m_fX = fX;
        m_fY = fY;
        m_fZ = fZ;
    }

    public class_1937 method_37908()
    {
        return m_kWorld;
    }

    public class_243 method_19538()
    {
        return new class_243(m_fX, m_fY, m_fZ);
    }

    public class_2338 method_24515()
    {
        return new class_2338((int)Math.floor(m_fX), (int)Math.floor(m_fY), (int)Math.floor(m_fZ));
    }
}
