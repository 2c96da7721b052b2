// Stand-in for the Fabric loader (1.20.1), which no registry here serves; written from the bingo
// mod's calls, not FabricMC's code.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/**
 * Reads every fabric.mod.json on the classpath and calls its entry points, once per process, as
 * the loader does at game start: all "main" entry points, then all "client" entry points.
 */
public final class FabricLoader
{
    private static boolean m_bMainDone = false;
    private static boolean m_bClientDone = false;

    private FabricLoader() {}

    public static synchronized void InitMain()
    {
        if (m_bMainDone)
            return;
        m_bMainDone = true;
        for (Object kEntry : CreateEntryPoints("main"))
            ((ModInitializer)kEntry).onInitialize();
    }

    public static synchronized void InitClient()
    {
        InitMain();
        if (m_bClientDone)
            return;
        m_bClientDone = true;
        for (Object kEntry : CreateEntryPoints("client"))
            ((ClientModInitializer)kEntry).onInitializeClient();
    }

    private static List<Object> CreateEntryPoints(String szType)
    {
        List<Object> vkEntries = new ArrayList<>();
        try
        {
            Enumeration<URL> vkFiles = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            for (URL kFile : Collections.list(vkFiles))
            {
                try (Reader kReader = new InputStreamReader(kFile.openStream(), StandardCharsets.UTF_8))
                {
                    JsonObject kMod = JsonParser.parseReader(kReader).getAsJsonObject();
                    if (!kMod.has("entrypoints") || !kMod.getAsJsonObject("entrypoints").has(szType))
                        continue;
                    for (JsonElement kClassName : kMod.getAsJsonObject("entrypoints").getAsJsonArray(szType))
                        vkEntries.add(Class.forName(kClassName.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        catch (Exception kException)
        {
            throw new RuntimeException("Could not load the " + szType + " entry points", kException);
        }
        return vkEntries;
    }
}
