// Stand-in for Minecraft 1.20.1 (class_243, Vec3d), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public class class_243
{
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double fX, double fY, double fZ)
    {
        field_1352 = fX;
        field_1351 = fY;
        field_1350 = fZ;
    }
}
