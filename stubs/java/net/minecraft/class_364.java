// Stand-in for Minecraft 1.20.1 (class_364, Element), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** Input handed to a screen and its widgets; each handler returns whether it used the input. */
public interface class_364
{
    default boolean method_25402(double fMouseX, double fMouseY, int iButton)
    {
        return false;
    }

    default boolean method_25400(char chCharacter, int iModifiers)
    {
        return false;
    }

    default boolean method_25404(int iKeyCode, int iScanCode, int iModifiers)
    {
        return false;
    }

    void method_25365(boolean bFocused);
}
