/*
 * Bukkit plugin entry that logs a load line on enable and answers the chatapi label with a blue
 * notice, both through the shared ChatAPI instance.
 */
package com.peltefen;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatAPIMain extends JavaPlugin {

    ChatAPI capi = ChatAPI.message();

    String prefix = this.getConfig().getString("prefix");

    public void onEnable() {
        capi.log("ChatAPI version 1.1 loading done !");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (label.equalsIgnoreCase("chatapi")) {
            capi.custom(sender, ChatColor.BLUE, "This server use ChatAPI version 1.1");
            return true;
        }
        // Other labels also return true, so Bukkit never prints a usage message for this plugin's
        // commands.
        return true;
    }
}
