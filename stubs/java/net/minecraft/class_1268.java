// Stand-in for Minecraft 1.20.1 (class_1268, Hand), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public enum class_1268
{
    field_5808,
    field_5810
}
