// Stand-in for Minecraft 1.20.1 (class_7157, CommandRegistryAccess), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** Handed to command registration; the mod's commands need nothing from it. */
public class class_7157
{
}
