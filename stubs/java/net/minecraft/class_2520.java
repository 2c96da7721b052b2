// Stand-in for Minecraft 1.20.1 (class_2520, NbtElement), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public interface class_2520
{
    /** Type ids: 1 byte, 3 int, 4 long, 8 string, 10 compound. */
    byte method_10711();
}
