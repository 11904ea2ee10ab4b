package free.feature.foodteleport;

import free.feature.foodteleport.command.Admin_command;
import free.feature.foodteleport.event.Health_player_event;
import free.feature.foodteleport.event.PlayerSound;
import free.feature.foodteleport.event.Teleport_event;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's entry point: writes the default config, then registers the admin command and the
 * three eating listeners.
 */
public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        // Runs before anything reads the config; an existing config.yml is left as it is.
        saveDefaultConfig();
        // getCommand gives null unless plugin.yml declares ft.
        getCommand("ft").setExecutor(new Admin_command(this));
        getServer().getPluginManager().registerEvents(new Teleport_event(this), this);
        getServer().getPluginManager().registerEvents(new Health_player_event(this), this);
        getServer().getPluginManager().registerEvents(new PlayerSound(this), this);
    }
}
