// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/** A flat world: STONE below y 64 and AIR from 64 up, unless a block was set. */
public class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return blocks.computeIfAbsent(List.of(location.getBlockX(), location.getBlockY(), location.getBlockZ()),
                at -> new Block(at.get(1) < 64 ? Material.STONE : Material.AIR));
    }
}
