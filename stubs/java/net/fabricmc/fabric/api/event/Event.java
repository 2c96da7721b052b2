// Stand-in for the Fabric API / loader (1.20.1), which no registry here serves; written from the
// bingo mod's calls, not FabricMC's code.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Listeners run in the order they were registered; the invoker calls each of them.
 */
public final class Event<T>
{
    private final List<T> m_vkListeners = new ArrayList<>();
    private final T m_kInvoker;

    public Event(Function<List<T>, T> kInvokerFactory)
    {
        m_kInvoker = kInvokerFactory.apply(m_vkListeners);
    }

    public void register(T kListener)
    {
        m_vkListeners.add(kListener);
    }

    public T invoker()
    {
        return m_kInvoker;
    }
}
