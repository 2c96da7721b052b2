// Stand-in for Minecraft 1.20.1 (MinecraftServer, with one world), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1928;
import net.minecraft.class_2170;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_60;
import net.minecraft.class_7157;

/**
 * An integrated server with an overworld. vkStorage is its save folder: a server made on the same
 * storage after Save() finds the saved states and advancement progress again.
 */
public class MinecraftServer implements Executor
{
    private final Map<String, class_2487> m_vkStorage;
    private final Deque<Runnable> m_vkTasks = new ArrayDeque<>();
    private final class_3324 m_kPlayerManager = new class_3324(this);
    private final class_1928 m_kGameRules = new class_1928();
    private final class_2989 m_kAdvancementLoader = new class_2989();
    private final class_60 m_kLootManager = new class_60();
    private final class_3218 m_kOverworld;
    private final class_2170 m_kCommandManager;

    public MinecraftServer(Map<String, class_2487> vkStorage)
    {
        m_vkStorage = vkStorage;
        m_kOverworld = new class_3218(this, new class_26(vkStorage));
        m_kCommandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157());
    }

    public class_3324 method_3760()
    {
        return m_kPlayerManager;
    }

    public class_1928 method_3767()
    {
        return m_kGameRules;
    }

    public class_2989 method_3851()
    {
        return m_kAdvancementLoader;
    }

    public class_60 method_3857()
    {
        return m_kLootManager;
    }

    public class_3218 method_30002()
    {
        return m_kOverworld;
    }

    /** Runs the task on the server thread at the start of the next tick. */
    @Override
    public void execute(Runnable kTask)
    {
        m_vkTasks.add(kTask);
    }

    public Map<String, class_2487> GetStorage()
    {
        return m_vkStorage;
    }

    /** Level 4 is an operator, 0 a plain player. */
    public class_3222 JoinPlayer(String szName, int iPermissionLevel)
    {
        class_3222 kPlayer = new class_3222(this, m_kOverworld, szName, iPermissionLevel);
        m_kPlayerManager.Add(kPlayer);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(kPlayer.field_13987, kPlayer.field_13987, this);
        return kPlayer;
    }

    public int RunCommand(class_3222 kPlayer, String szCommand)
    {
        return m_kCommandManager.method_44252(new class_2168(this, kPlayer), szCommand);
    }

    /** Packets from clients, then queued tasks, then the world tick. */
    public void Tick()
    {
        for (class_3222 kPlayer : m_kPlayerManager.method_14571())
            kPlayer.field_13987.DeliverFromClient();
        for (Runnable kTask = m_vkTasks.poll(); kTask != null; kTask = m_vkTasks.poll())
            kTask.run();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(m_kOverworld);
    }

    public void Save()
    {
        m_kOverworld.method_17983().method_125();
        m_kPlayerManager.SaveTrackers();
    }
}
