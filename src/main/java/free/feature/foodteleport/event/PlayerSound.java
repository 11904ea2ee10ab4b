/*
 * Plays the configured sound, at volume 50 and pitch 25, to any player who finishes consuming any
 * item while allow-play-sound is true. Only that player hears it, at their own position.
 */
package free.feature.foodteleport.event;

import free.feature.foodteleport.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class PlayerSound implements Listener {
    private Main plugin;
    public PlayerSound(Main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onItemConsume(PlayerItemConsumeEvent event) {
        Player player = event.getPlayer();
        if (plugin.getConfig().contains("allow-play-sound") && plugin.getConfig().getBoolean("allow-play-sound")){
            if(plugin.getConfig().getBoolean("allow-play-sound")!=true)return;
            // The location is rebuilt from the player's coordinates in their world, looked up by
            // name.
            World w = Bukkit.getWorld(player.getWorld().getName());
            double x = player.getLocation().getX();
            double y = player.getLocation().getY();
            double z = player.getLocation().getZ();
            Location player_loc = new Location(w,x, y, z);
            // sound-name must equal a Sound constant name exactly, or valueOf throws
            // IllegalArgumentException.
            player.playSound(player_loc, Sound.valueOf(plugin.getConfig().getString("sound-name")),50.0F,25.0F);
        }
        else return;
    }
}
