// Stand-in for Minecraft 1.20.1 (class_52, LootTable: pools with rolls and weighted item entries), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_52
{
    private final JsonObject m_kJson;

    public class_52(JsonObject kJson)
    {
        m_kJson = kJson;
    }

    /** Rolls each pool with the world's random; an entry's weight (default 1) sets its chance. */
    public List<class_1799> method_51878(class_8567 kContext)
    {
        Random kRandom = kContext.method_51863().GetRandom();
        List<class_1799> vkStacks = new ArrayList<>();
        if (!m_kJson.has("pools"))
            return vkStacks;
        for (JsonElement kPoolJson : m_kJson.getAsJsonArray("pools"))
        {
            JsonObject kPool = kPoolJson.getAsJsonObject();
            int iRolls = Roll(kPool.get("rolls"), kRandom);
            List<JsonObject> vkEntries = new ArrayList<>();
            int iTotalWeight = 0;
            for (JsonElement kEntry : kPool.getAsJsonArray("entries"))
            {
                vkEntries.add(kEntry.getAsJsonObject());
                iTotalWeight += Weight(kEntry.getAsJsonObject());
            }
            for (int iRoll = 0; iRoll < iRolls && iTotalWeight > 0; iRoll++)
            {
                int iPick = kRandom.nextInt(iTotalWeight);
                for (JsonObject kEntry : vkEntries)
                {
                    iPick -= Weight(kEntry);
                    if (iPick < 0)
                    {
                        class_1792 kItem = class_7923.field_41178.method_10223(new class_2960(kEntry.get("name").getAsString()));
                        vkStacks.add(new class_1799(kItem, 1));
                        break;
                    }
                }
            }
        }
        return vkStacks;
    }

    private static int Weight(JsonObject kEntry)
    {
        return kEntry.has("weight") ? kEntry.get("weight").getAsInt() : 1;
    }

    /** A number, or {"min": a, "max": b} for a uniform roll between them. */
    private static int Roll(JsonElement kRolls, Random kRandom)
    {
        if (kRolls.isJsonPrimitive())
            return kRolls.getAsInt();
        int iMin = kRolls.getAsJsonObject().get("min").getAsInt();
        int iMax = kRolls.getAsJsonObject().get("max").getAsInt();
        return iMin + kRandom.nextInt(iMax - iMin + 1);
    }
}
