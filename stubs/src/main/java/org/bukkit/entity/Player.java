// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private Location location;
    private double health = 20;

    public Player(Server server, String name, Location location) {
        super(server, name, false);
        this.location = location;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // The limit is fixed at 20 here, whereas Bukkit checks against the player's current
        // maximum health.
        if (health < 0 || health > 20) throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
        this.health = health;
        receive("health " + health);
    }

    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        receive("teleported to " + location);
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound + " at " + location);
    }
}
