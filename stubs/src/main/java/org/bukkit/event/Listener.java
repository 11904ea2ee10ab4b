// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit.event;

public interface Listener {
}
