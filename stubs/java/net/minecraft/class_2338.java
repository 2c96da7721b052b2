// Stand-in for Minecraft 1.20.1 (class_2338, BlockPos), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_2338
{
    private final int m_iX;
    private final int m_iY;
    private final int m_iZ;

    public class_2338(int iX, int iY, int iZ)
    {
        m_iX = iX;
        m_iY = iY;
        m_iZ = iZ;
    }

    public int method_10263()
    {
        return m_iX;
    }

    public int method_10264()
    {
        return m_iY;
    }

    public int method_10260()
    {
        return m_iZ;
    }
}
