// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/** A plug-in whose data folder is plugins/NAME under the server's folder, NAME being plugin.yml's name. */
public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server after creating the plug-in, with plugin.yml's contents. */
    public void init(Server server, Map<String, Object> description) {
        this.server = server;
        configFile = new File(server.folder, "plugins/" + description.get("name") + "/config.yml");
        Object declared = description.get("commands");
        if (declared instanceof Map<?, ?> names) {
            names.keySet().forEach(name -> commands.put((String) name, new PluginCommand()));
        }
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** Copies config.yml from the plug-in's jar into its data folder unless a file is already there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            configFile.getParentFile().mkdirs();
            Files.copy(in, configFile.toPath());
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try {
            // No defaults from the jar's config.yml are set, unlike Bukkit, so a key missing from
            // the file reads as absent.
            config = new FileConfiguration(configFile);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
