// Stand-in for Minecraft 1.20.1 (class_310, MinecraftClient: one client playing one player), which no registry here serves; written from the bingo
// mod's calls under their intermediary names, not Mojang's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310
{
    /** The scaled window size screens are laid out in. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private static class_310 m_kInstance;

    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_634 m_kNetworkHandler;
    private final Deque<Runnable> m_vkTasks = new ArrayDeque<>();
    public Consumer<class_437> kOnScreen = kScreen -> {};

    /** Connects to the server as the given server player; this becomes the one client. */
    public class_310(class_3222 kServerPlayer)
    {
        field_1724 = new class_746(field_1687, kServerPlayer.method_5476().getString(), kServerPlayer.method_5667());
        m_kNetworkHandler = new class_634(this, kServerPlayer.field_13987);
        m_kInstance = this;
    }

    public static class_310 method_1551()
    {
        return m_kInstance;
    }

    public class_634 method_1562()
    {
        return m_kNetworkHandler;
    }

    public void method_1507(class_437 kScreen)
    {
        field_1755 = kScreen;
        if (kScreen != null)
            kScreen.method_25423(this, WIDTH, HEIGHT);
        kOnScreen.accept(kScreen);
    }

    /** Runs the task on the client thread at the next tick. */
    public void execute(Runnable kTask)
    {
        m_vkTasks.add(kTask);
    }

    /** A key goes to the open screen, or else to the key bindings. */
    public void PressKey(int iKeyCode)
    {
        if (field_1755 != null)
            field_1755.method_25404(iKeyCode, 0, 0);
        else
            class_304.method_1420(iKeyCode);
    }

    /** Packets from the server, queued tasks, the screen's tick, then the end-of-tick event. */
    public void Tick()
    {
        m_kNetworkHandler.Deliver();
        for (Runnable kTask = m_vkTasks.poll(); kTask != null; kTask = m_vkTasks.poll())
            kTask.run();
        if (field_1755 != null)
            field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
