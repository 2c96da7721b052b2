// Stand-in for Minecraft 1.20.1 (class_4068, Drawable), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public interface class_4068
{
    void method_25394(class_332 kContext, int iMouseX, int iMouseY, float fDelta);
}
