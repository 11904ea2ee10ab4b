// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /** Calls every handler whose parameter fits the event, in the order registered. */
    public void callEvent(Object event) {
        // Handlers run in registration order; Bukkit sorts them by each EventHandler's priority,
        // which this stub's annotation lacks.
        for (int i = 0; i < handlers.size(); i++) {
            Method handler = handlers.get(i);
            if (!handler.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.invoke(listeners.get(i), event);
            } catch (InvocationTargetException | IllegalAccessException error) {
                Throwable cause = error instanceof InvocationTargetException ? error.getCause() : error;
                server.print("Could not pass event to " + handler.getDeclaringClass().getSimpleName() + ": " + cause);
            }
        }
    }
}
