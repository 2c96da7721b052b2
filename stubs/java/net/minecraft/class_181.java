// Stand-in for Minecraft 1.20.1 (class_181, LootContextParameters), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public final class class_181
{
    private class_181() {}

    public static final class_169<class_1297> field_1226 = new class_169<>(new class_2960("minecraft", "this_entity"));
    public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("minecraft", "origin"));
}
