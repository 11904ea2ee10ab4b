/*
 * Checks that the plugin's loaded configuration has each of thirteen expected keys, sends a player
 * a message for every missing one, and then reports the total. check_configfile resets and fills
 * the shared error_count, and The_number_of_error only reads it. The report therefore reflects the
 * latest check run on the same instance. Calling it before any check reports no errors, because
 * the field starts at zero.
 */
package free.feature.foodteleport.other;

import free.feature.foodteleport.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Check_config {
	
	/**
	 * Holds the configuration that is read during checks; getConfig is called again for each key
	 * rather than stored once.
	 */
	private Main plugin;
	
	/**
	 * Number of keys that the latest check_configfile call found missing; it is kept between calls
	 * so The_number_of_error can read it later.
	 */
	private int error_count; //Error
	
	public Check_config(Main plugin) {
		this.plugin = plugin;
	}
	
	public void check_configfile(Player player) {
		
		// Reset first so that repeated checks don't add to the previous total; without it, two
		// checks that each find three missing keys would report six.
		error_count = 0;
		
		// contains tests only whether the key exists, not whether its value is usable, and each
		// key is checked on its own so that every missing one is reported, not just the first.
		if(!plugin.getConfig().contains("prefix-plugin")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'prefix-plugin'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("command-not-exist")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'command-not-exist'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("no-safe-mode-void-block")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'no-safe-mode-void-block'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("safe-teleport")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'safe-teleport'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("safe-teleport-move1-block")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'safe-teleport-move1-block'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("reload-plugin")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'reload-plugin'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("not-player")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line &c'not-player'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("broken-config-message")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line 'broken-config-message'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("allow-send-message")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line 'allow-send-message'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("heal-message")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line 'heal-message'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("lost-message")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line 'lost-message'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("allow-play-sound")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line 'allow-play-sound'&e!"
					));
			error_count+=1;
		}
		if(!plugin.getConfig().contains("sound-name")) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&eCan't find the line 'sound-name'&e!"
					));
			// Each missing key adds exactly one, so with two keys absent the count ends at 2.
			error_count+=1;
		}
		
	}
	
	//Send message
	public void The_number_of_error(Player player) {
		// Any count above zero gives the red summary with the number inserted, while zero gives
		// the green all-clear message.
		if(error_count>0) {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
							'&', "&4This plugin has &e" + error_count + " error "
							+ "&4in this plugin!"
							));
		}else {
			player.sendMessage(
					ChatColor.translateAlternateColorCodes(
					'&', "&aThere aren't any error in this plugin!"));
		}
	}
	
}
