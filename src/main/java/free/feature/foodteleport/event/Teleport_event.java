package free.feature.foodteleport.event;

import free.feature.foodteleport.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

/**
 * Moves a player by the offset set in "List-block.<MATERIAL>.move" after eating a listed item.
 */
public class Teleport_event implements Listener {
    private Main plugin;
    public Teleport_event(Main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void Food_teleport(PlayerItemConsumeEvent event) {
        Player player = event.getPlayer();
        Material item_material = event.getItem().getType();
        // Only an entry with move settings counts; its x, y and z keys are checked below.
        if (!(plugin.getConfig().contains("List-block." + item_material + ".move"))) return;
        if (player.hasPermission("foodteleport.player.teleport")) {
            int player_x = player.getLocation().getBlockX();
            int player_y = player.getLocation().getBlockY();
            int player_z = player.getLocation().getBlockZ();
            // Missing keys read as 0 here; the contains check below stops use of those zeros.
            int x = plugin.getConfig().getInt("List-block." + item_material + ".move.x");
            int y = plugin.getConfig().getInt("List-block." + item_material + ".move.y");
            int z = plugin.getConfig().getInt("List-block." + item_material + ".move.z");
            // The offset is added to the block the player stands in, e.g. block (10, 64, -3) with
            // move (5, 0, 2) goes to (15, 64, -1).
            int moveX = player_x + (x);
            int moveY = player_y + (y);
            int moveZ = player_z + (z);
            World w = Bukkit.getWorld(player.getLocation().getWorld().getName());
            // Broken entries are reported to the console, not to the player.
            if (!(plugin.getConfig().contains("List-block." + item_material + ".move.x") && plugin.getConfig().contains("List-block." + item_material + ".move.y") && plugin.getConfig().contains("List-block." + item_material + ".move.z"))) {
                plugin.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("broken-config-message")));
                return;
            }
            // Safe mode is on only when the key is present and true.
            if (plugin.getConfig().getBoolean("List-block." + item_material + ".option.safe-mode") && plugin.getConfig().contains("List-block." + item_material + ".option.safe-mode")) {
                // Safe mode needs solid ground below the target and free space at head height;
                // if the feet block is occupied, the player is moved one block higher, where the
                // block above the head must be free too.
                Material safemode_block_void = player.getWorld().getBlockAt(new Location(w, player_x + x, player_y + (y - 1), player_z + z)).getType();
                Material safemode_block_stuck1 = player.getWorld().getBlockAt(new Location(w, player_x + x, player_y + y, player_z + z)).getType();
                Material safemode_block_stuck2 = player.getWorld().getBlockAt(new Location(w, player_x + x, player_y + (y + 1), player_z + z)).getType();
                Material safemode_block_stuck3 = player.getWorld().getBlockAt(new Location(w, player_x + x, player_y + (y + 2), player_z + z)).getType();
                // Air below the target, a blocked head space, or an occupied feet block with a
                // blocked space above the head cancels the teleport with a message.
                if ((safemode_block_void == (Material.AIR)) || !(safemode_block_stuck2 == (Material.AIR))
                        || (!(safemode_block_stuck1 == (Material.AIR)) && !(safemode_block_stuck3 == (Material.AIR)))) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("safe-teleport")));
                    return;
                }
                // Reaching here means ground is solid and the head space is free, so this runs
                // only when the feet block is occupied and the block above the head is free.
                if (!(safemode_block_stuck1 == (Material.AIR)) && !(safemode_block_void == (Material.AIR)) && (safemode_block_stuck2 == (Material.AIR))) {
                    player.teleport(new Location(w, moveX, moveY + 1, moveZ));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("teleport-success")));
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                            plugin.getConfig().getString("safe-teleport-move1-block")));
                    return;
                }
                player.teleport(new Location(w, moveX, moveY, moveZ));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("teleport-success")));
                return;
            }
            // Without safe mode the teleport always happens; the void warning is sent afterwards
            // and does not stop it.
            player.teleport(new Location(w, moveX, moveY, moveZ));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("teleport-success")));
            // The block is read after teleporting, at the same target block below the feet.
            Material noSafe_block_void = player.getWorld().getBlockAt(new Location(w, player_x + x, player_y + (y - 1), player_z + z)).getType();
            if (noSafe_block_void == (Material.AIR)) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        plugin.getConfig().getString("no-safe-mode-void-block")));
            }
        }
    }
}
