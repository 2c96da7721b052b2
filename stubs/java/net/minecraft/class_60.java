// Stand-in for Minecraft 1.20.1 (class_60, LootManager), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import standin.ClasspathResources;

/** Tables come from data/<namespace>/loot_tables/<path>.json; an unknown one gives nothing. */
public class class_60
{
    private final Map<class_2960, class_52> m_vkTables = new HashMap<>();

    public class_52 getLootTable(class_2960 kID)
    {
        return m_vkTables.computeIfAbsent(kID, kKey -> {
            String szPath = "data/" + kKey.method_12836() + "/loot_tables/" + kKey.method_12832() + ".json";
            return new class_52(ClasspathResources.Exists(szPath) ? ClasspathResources.ReadJson(szPath) : new JsonObject());
        });
    }
}
