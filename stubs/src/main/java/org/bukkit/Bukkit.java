// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit;

public final class Bukkit {
    static Server server;

    /**
     * Only the stub's one world is found here, not every loaded world.
     */
    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }
}
