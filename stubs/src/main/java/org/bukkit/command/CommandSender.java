// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;

/** A sender with a set of permissions, or every permission; what it receives is printed as one line. */
public class CommandSender {
    public final Set<String> permissions = new HashSet<>();
    protected final Server server;
    private final String name;
    private final boolean everyPermission;

    public CommandSender(Server server, String name, boolean everyPermission) {
        this.server = server;
        this.name = name;
        this.everyPermission = everyPermission;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public boolean hasPermission(String node) {
        // Exact match only; Bukkit also applies plugin.yml defaults and child nodes.
        return everyPermission || permissions.contains(node);
    }

    protected void receive(String what) {
        server.print("[" + name + "] " + what);
    }
}
