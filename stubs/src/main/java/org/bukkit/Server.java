// Stand-in for the Bukkit server API: only the members this plug-in, its start and its tests call.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * One flat world, the console and one player; loads the plug-in that plugin.yml names, enables it,
 * then runs console lines. Everything a sender receives is printed and kept in {@link #out}.
 */
public class Server {
    public final List<String> out = new ArrayList<>();
    public final File folder;
    final World world = new World("world");
    private final CommandSender console = new CommandSender(this, "CONSOLE", true);
    private final Player player = new Player(this, "Player", new Location(world, 0.5, 64, 0.5));
    private final PluginManager pluginManager = new PluginManager(this);
    private final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        this.folder = folder;
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void print(String line) {
        out.add(line);
        System.out.println(line);
    }

    /** Runs one console line: a command, "/command" for the player, eat, perm or block. */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        String label = words[0].substring(words[0].startsWith("/") ? 1 : 0);
        PluginCommand command = plugin.getCommand(label);
        if (command != null) {
            CommandSender sender = words[0].startsWith("/") ? player : console;
            // Bukkit would first test the permission declared for the command in plugin.yml and
            // send its usage text when onCommand returns false; here the executor is called
            // directly and its result is ignored.
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        try {
            if (words[0].equals("eat") && words.length == 2) {
                pluginManager.callEvent(new PlayerItemConsumeEvent(player, new ItemStack(Material.valueOf(words[1]))));
                return;
            }
            if (words[0].equals("perm") && words.length == 2) {
                if (!player.permissions.remove(words[1])) player.permissions.add(words[1]);
                return;
            }
            if (words[0].equals("block") && words.length == 5) {
                Location at = new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                world.getBlockAt(at).setType(Material.valueOf(words[4]));
                return;
            }
        } catch (IllegalArgumentException unknownNameOrNumber) {
        }
        print("Unknown line: " + line);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) server.run(line);
        }
    }
}
