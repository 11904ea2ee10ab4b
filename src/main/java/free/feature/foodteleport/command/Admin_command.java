/*
 * Handles the /ft admin command for senders holding foodteleport.command.admin, dispatching on the
 * first argument to reload, help or check. Chat text comes from config keys such as prefix-plugin
 * and is colored through '&' codes. The check subcommand builds a Check_config on the plugin and
 * calls check_configfile and then The_number_of_error for the player, in that order. Every path
 * returns true, so Bukkit never prints the command's usage line.
 */
package free.feature.foodteleport.command;

import free.feature.foodteleport.Main;
import free.feature.foodteleport.other.Check_config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Admin_command implements CommandExecutor {
    private Main plugin;
    public Admin_command(Main plugin) {
        this.plugin = plugin;
    };
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The label is the alias actually typed, so only "ft" reaches the branches; any other
        // alias, or a sender without the permission, gets no reply.
        if (label.equalsIgnoreCase("ft") && sender.hasPermission("foodteleport.command.admin")) {
            if(args.length > 0 ) {
                if (args[0].equalsIgnoreCase("reload")) {
                    // The confirmation is sent before the reload, so its text comes from the
                    // config as it was before reloading.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes
                            ('&',plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("reload-plugin")));
                    // After this, getConfig calls here and in the listeners read the reloaded
                    // file.
                    this.plugin.reloadConfig();
                    return true;
                }
                else if (args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage(ChatColor.YELLOW + "-------------------------------------");
                    sender.sendMessage(ChatColor.RED + "/ft reload: " + ChatColor.WHITE + "Reload the config.yml file");
                    sender.sendMessage(ChatColor.RED + "/ft help: " + ChatColor.WHITE + "Show all the commands in this plugin");
                    sender.sendMessage(ChatColor.RED + "/ft check: " + ChatColor.WHITE + "Check your config.yml file this plugin!");
                    sender.sendMessage(ChatColor.YELLOW + "-------------------------------------");
                    return true;
                }
                else if(args[0].equalsIgnoreCase("check")){
                    // Console and command blocks are refused because the checker reports to a
                    // Player.
                    if(!(sender instanceof Player)){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes
                                ('&',plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("not-player")));
                        return true;
                    }
                    Player player = (Player) sender;
                    Check_config check_file = new Check_config(this.plugin);
                    check_file.check_configfile(player);
                    check_file.The_number_of_error(player);
                    return true;
                }
                // Any first argument other than reload, help or check (compared ignoring case)
                // gets the command-not-exist message.
                sender.sendMessage(ChatColor.translateAlternateColorCodes
                        ('&',plugin.getConfig().getString("prefix-plugin") + " " + plugin.getConfig().getString("command-not-exist")));
                return true;
            }
            // With no arguments the same list as "help" is shown.
            sender.sendMessage(ChatColor.YELLOW + "-------------------------------------");
            sender.sendMessage(ChatColor.RED + "/ft reload: " + ChatColor.WHITE + "Reload the config.yml file");
            sender.sendMessage(ChatColor.RED + "/ft help: " + ChatColor.WHITE + "Show all the commands in this plugin");
            sender.sendMessage(ChatColor.RED + "/ft check: " + ChatColor.WHITE + "Check your config.yml file this plugin!");
            sender.sendMessage(ChatColor.YELLOW + "-------------------------------------");
            return true;
        }
        return true;
    }
}
