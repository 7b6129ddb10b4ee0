// Stand-in for the game server's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Ignores plugin; Bukkit refuses plugins that are not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Hands the event to every registered @EventHandler method whose one parameter accepts it. */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Rethrows, where Bukkit logs a handler's failure and carries on.
                        throw new IllegalStateException(e.getCause() == null ? e : e.getCause());
                    }
                }
            }
        }
    }
}
