// Stand-in for Minecraft 1.20.1 (class_2989, ServerAdvancementLoader), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.ClasspathResources;

/**
 * Every data/<namespace>/advancements/<path>.json on the classpath, as namespace:path: optional
 * display title and description, criteria, and requirements (each criterion a
 * row of its own when none are given).
 */
public class class_2989
{
    private final Map<class_2960, class_161> m_vkAdvancements = new LinkedHashMap<>();

    public class_2989()
    {
        for (String szPath : ClasspathResources.Find(szPath -> szPath.matches("data/[^/]+/advancements/.+\\.json")))
        {
            String[] vszParts = szPath.split("/", 4);
            class_2960 kID = new class_2960(vszParts[1], vszParts[3].substring(0, vszParts[3].length() - ".json".length()));
            m_vkAdvancements.put(kID, Parse(kID, ClasspathResources.ReadJson(szPath)));
        }
    }

    private static class_161 Parse(class_2960 kID, JsonObject kJson)
    {
        class_185 kDisplay = null;
        if (kJson.has("display"))
        {
            JsonObject kDisplayJson = kJson.getAsJsonObject("display");
            // Only title and description are read; the game's display also reads icon, frame and
            // more.
            kDisplay = new class_185(ParseText(kDisplayJson.get("title")), ParseText(kDisplayJson.get("description")));
        }

        Map<String, class_175> vkCriteria = new LinkedHashMap<>();
        // Each criterion becomes a bare class_175 with its trigger and conditions ignored; the
        // game parses them.
        kJson.getAsJsonObject("criteria").keySet().forEach(szCriterion -> vkCriteria.put(szCriterion, new class_175()));

        String[][] vszRequirements;
        if (kJson.has("requirements"))
        {
            JsonArray vkRows = kJson.getAsJsonArray("requirements");
            vszRequirements = new String[vkRows.size()][];
            for (int iRow = 0; iRow < vkRows.size(); iRow++)
            {
                JsonArray vkRow = vkRows.get(iRow).getAsJsonArray();
                vszRequirements[iRow] = new String[vkRow.size()];
                for (int iCriterion = 0; iCriterion < vkRow.size(); iCriterion++)
                    vszRequirements[iRow][iCriterion] = vkRow.get(iCriterion).getAsString();
            }
        }
        else
        {
            vszRequirements = vkCriteria.keySet().stream().map(szCriterion -> new String[] {szCriterion}).toArray(String[][]::new);
        }
        return new class_161(kID, kDisplay, vkCriteria, vszRequirements);
    }

    /** A plain string, {"text": ...} or {"translate": ...}. */
    private static class_2561 ParseText(JsonElement kJson)
    {
        if (kJson == null)
            return null;
        if (kJson.isJsonPrimitive())
            return class_2561.method_43470(kJson.getAsString());
        JsonObject kText = kJson.getAsJsonObject();
        // Only plain strings, text and translate are read; the game's serializer also takes
        // colours, extra parts and other text kinds.
        return kText.has("translate") ? class_2561.method_43471(kText.get("translate").getAsString()) : class_2561.method_43470(kText.get("text").getAsString());
    }

    public Collection<class_161> method_12893()
    {
        return m_vkAdvancements.values();
    }

    public class_161 method_12896(class_2960 kID)
    {
        return m_vkAdvancements.get(kID);
    }
}
