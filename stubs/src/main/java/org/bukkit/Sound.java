// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit;

/**
 * Only these two names exist here.
 */
public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_GENERIC_EAT
}
