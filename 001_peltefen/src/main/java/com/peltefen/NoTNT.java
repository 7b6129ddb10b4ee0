/*
 * Bukkit plugin that blocks TNT. Players without the notnt.true permission have TNT placement
 * cancelled, get a configured message and, by default, a kick. Explosions are cancelled while
 * BlockTNTExplosive is on. The /notnt command shows version text or reloads the config. Player
 * messages come from config keys, with & colour codes translated.
 */
package com.peltefen;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;

import com.peltefen.listener.PlayerActiveBlock;

public class NoTNT extends JavaPlugin implements Listener {
	ArrayList <Integer> repeats = new ArrayList <Integer> ();
	
	public void onEnable() {
		MessagesManager.log("Loading...");
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerActiveBlock(this), this);
		// Writes the bundled config only if none exists yet, so the getConfig lookups below find
		// their keys.
		saveDefaultConfig();
		MessagesManager.log("Done!");
	}
	
	public void log(String msg){
		Bukkit.getServer().getLogger().info(msg);
		
	}
	
	@EventHandler
	public void onPlaceBlockEvent(BlockPlaceEvent event) {
		Player p = event.getPlayer();
		if(!p.hasPermission("notnt.true")) {
			if(event.getBlock().getType() == Material.TNT) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("CantPlaceBlock")));
				event.setCancelled(true);
				// The kick happens unless kickPlayerOnPlace is explicitly false; a missing key
				// counts as true.
				if(getConfig().getBoolean("kickPlayerOnPlace", true)) {
					p.kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("MessageKick")));}
			}
		}
	}
	@EventHandler
	public void onExplosiveEvent(EntityExplodeEvent event) {
		// This applies to every entity explosion, not only TNT, and it is on unless the key is
		// explicitly false.
		if(getConfig().getBoolean("BlockTNTExplosive", true)) {
				event.setCancelled(true);
			}
		}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("notnt")) {
			if(args.length == 0){
				sender.sendMessage(ChatColor.BLUE + "NoTNT Version 1.1. Create by Sam Rivera");
				return true;
			}
			// Any other first argument falls through with no reply.
			if(args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("notnt.reload")) {
					this.reloadConfig();
					sender.sendMessage(ChatColor.GREEN + "Reload done");
					return true;
				}
				else {
					sender.sendMessage(ChatColor.RED + "You're don't have permission to this.");
					return true;
				}
			}
		}
		// Returning true even for unknown input keeps Bukkit from printing the command's usage
		// text.
		return true;
	}

	
}
