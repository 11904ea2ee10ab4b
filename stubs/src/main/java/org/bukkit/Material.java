// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit;

/**
 * Only these seven names exist here, unlike Bukkit's full list.
 */
public enum Material {
    AIR, STONE, CHORUS_FRUIT, BREAD, GOLDEN_APPLE, ROTTEN_FLESH, APPLE
}
