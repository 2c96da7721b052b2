// Stand-in for Minecraft 1.20.1 (class_327, TextRenderer), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** Handed to the draw calls; the draw context records what is drawn instead of rendering it. */
public class class_327
{
}
