// Stand-in for Minecraft 1.20.1 (class_124, Formatting), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

/** The colours the mod uses, with their names. */
public enum class_124
{
    field_1077("dark_green"),
    field_1065("gold"),
    field_1078("blue"),
    field_1060("green"),
    field_1061("red"),
    field_1068("white");

    public final String szName;

    class_124(String szName)
    {
        this.szName = szName;
    }
}
