// Stand-in for Minecraft 1.20.1 (class_7923, Registries), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.Objects;

public final class class_7923
{
    private class_7923() {}

    public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_2960("minecraft", "air"));

    static
    {
        // The vanilla items are registered as soon as the registry exists.
        Objects.requireNonNull(class_1802.field_8162);
    }
}
