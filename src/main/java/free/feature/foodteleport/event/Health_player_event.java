/*
 * Changes a player's health after they finish eating an item whose material has a
 * List-block.<MATERIAL>.health.type entry. A "heal" type adds a random whole amount between
 * health.min and health.max for players with the heal or wildcard permission. A "lost" type
 * removes such an amount from players who have neither the bypass nor the wildcard permission. A
 * chat message follows when allow-send-message is true and the matching message key exists.
 */
package free.feature.foodteleport.event;

import free.feature.foodteleport.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class Health_player_event implements Listener {
    private Main plugin;
    public Health_player_event(Main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void Change_health_player(PlayerItemConsumeEvent event) {
        Material item_material = event.getItem().getType();
        Player player = event.getPlayer();
        if(!(plugin.getConfig().contains("List-block." + item_material + ".health.type"))) return;
        // Without either permission, or when the type is not "heal", control falls through to the
        // "lost" check below.
        if(player.hasPermission("foodteleport.player.health.type.heal") || player.hasPermission("foodteleport.player.health.type.*") ) {
            if(plugin.getConfig().getString("List-block." + item_material + ".health.type").equalsIgnoreCase("heal")) {
                try {
                    if(!(plugin.getConfig().contains("List-block." + item_material + ".health.max") && plugin.getConfig().contains("List-block." + item_material + ".health.min")))return;
                    int heal_max = plugin.getConfig().getInt("List-block." + item_material + ".health.max");
                    int heal_min = plugin.getConfig().getInt("List-block." + item_material + ".health.min");
                    // The result lies between min and max inclusive, e.g. min 2, max 5 gives
                    // random*4 + 2 in [2, 6), truncated to 2..5.
                    int heal_random = (int) ((Math.random() * ((heal_max - heal_min) + 1)) + heal_min);
                    double addhealth = Math.min(player.getHealth() + heal_random, 20);
                    // These checks run after the roll, so a bad range only skips the change; a
                    // player already at 20 or above is not healed.
                    if (!(player.getHealth() < 20) || heal_max < heal_min || heal_max <= 0 || heal_min < 0) return;
                    // The total is capped at the maximum health, e.g. 18 + 5 gives 20.
                    player.setHealth(addhealth);
                    // <value> becomes the player's new health as a whole number, not the amount
                    // added.
                    if (plugin.getConfig().contains("allow-send-message") && plugin.getConfig().getBoolean("allow-send-message") && plugin.getConfig().contains("heal-message")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes
                                ('&', plugin.getConfig().getString("heal-message")).replace("<value>", String.valueOf((int) addhealth)));
                    }
                    return;
                }
                catch(IllegalArgumentException health_error){
                    return;
                }
            }
        }
        // The wildcard permission exempts a player from loss as well as granting healing.
        if(!player.hasPermission("foodteleport.player.health.type.lost.bypass") && !player.hasPermission("foodteleport.player.health.type.*")) {
            if(plugin.getConfig().getString("List-block." + item_material + ".health.type").equalsIgnoreCase("lost")) {
                try {
                    if(!(plugin.getConfig().contains("List-block." + item_material + ".health.max") && plugin.getConfig().contains("List-block." + item_material + ".health.min")))return;
                    int lost_max = plugin.getConfig().getInt("List-block." + item_material + ".health.max");
                    int lost_min = plugin.getConfig().getInt("List-block." + item_material + ".health.min");
                    int lost_random = (int) ((Math.random() * ((lost_max - lost_min) + 1)) + lost_min);
                    // Current health is truncated before subtracting, e.g. 7.5 health and a roll
                    // of 3 gives 4.
                    double lesshealth = Math.max((int) player.getHealth() - (lost_random), 0);
                    if (!(player.getHealth() > 0) || lost_max < lost_min || lost_max <= 0 || lost_min < 0) return;
                    if (player.getHealth() < 0) return;
                    // A roll larger than current health stops at 0.
                    player.setHealth(lesshealth);
                    if (!(plugin.getConfig().contains("allow-send-message") && plugin.getConfig().getBoolean("allow-send-message") && plugin.getConfig().contains("lost-message"))) return;
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',
                                    plugin.getConfig().getString("lost-message"))
                            .replace("<value>",
                                    String.valueOf((int) lesshealth)));
                    return;
                }
                catch(IllegalArgumentException health_error){
                    return;
                }
            }
        }
    }
}
