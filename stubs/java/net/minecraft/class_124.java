// Stand-in for Minecraft 1.20.1 (class_124, Formatting), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** The colours the mod uses. */
public enum class_124
{
    field_1077,
    field_1065,
    field_1078,
    field_1060,
    field_1061,
    field_1068
}
