// Stand-in for Minecraft 1.20.1 (class_173, LootContextTypes), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Set;

public final class class_173
{
    private class_173() {}

    /** A gift needs the place it is given at. */
    public static final class_176 field_16235 = new class_176(Set.of(class_181.field_24424));
}
