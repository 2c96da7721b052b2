// Stand-in for Minecraft 1.20.1 (class_1802, Items: air and a few vanilla items for loot and /give), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

public final class class_1802
{
    private class_1802() {}

    public static final class_1792 field_8162 = Register("air", 64, 0);

    static
    {
        for (String szName : new String[] {"diamond", "emerald", "iron_ingot", "gold_ingot", "coal", "apple", "bread",
                "cobblestone", "oak_log", "torch", "golden_apple", "experience_bottle", "stick"})
            Register(szName, 64, 0);
        Register("ender_pearl", 16, 0);
        Register("diamond_sword", 1, 1561);
        Register("iron_pickaxe", 1, 250);
    }

    private static class_1792 Register(String szName, int iMaxCount, int iMaxDamage)
    {
        class_1792.class_1793 kSettings = new class_1792.class_1793();
        kSettings.iMaxCount = iMaxCount;
        kSettings.iMaxDamage = iMaxDamage;
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", szName), new class_1792(kSettings));
    }
}
