// Stand-in for Minecraft 1.20.1 (class_3675, InputUtil), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public final class class_3675
{
    private class_3675() {}

    public enum class_307
    {
        field_1668,
        field_1672
    }
}
