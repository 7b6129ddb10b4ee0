/*
 * Bukkit plugin that keeps survival players who lack bd.breakdiamond or bd.* from mining diamond
 * ore, clearing the block and optionally broadcasting a configured message. onEnable saves the
 * config with defaults and registers the plugin as its own listener, and two command labels reply
 * with fixed text.
 */
package com.peltefen;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class BlockDiamondMain extends JavaPlugin implements Listener{
	//Message prefix from the config, with '&' colour codes translated
	
	String prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("prefix"));
	public void onEnable(){
		Logger log = Bukkit.getServer().getLogger();
		log.info("Loading Config...");
		// Fills keys missing from the saved config with the bundled defaults before writing it to
		// disk.
		this.getConfig().options().copyDefaults(true);
		   saveConfig();
		log.info("Loading Config Done !"); 
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void onBreakDiamonds (BlockBreakEvent e){
		Player p = e.getPlayer();
		Block b = e.getBlock();
		//Survival players without permission lose the diamond ore without drops
		if(!p.hasPermission("bd.breakdiamond") && !p.hasPermission("bd.*")){
			if(b.getType() == Material.DIAMOND_ORE && p.getGameMode() == GameMode.SURVIVAL){
				p.sendMessage(prefix + ChatColor.RED + " You can't break this block !");
				b.setType(Material.AIR);
				// A missing broadcast key counts as true.
				if(getConfig().getBoolean("broadcast", true)){
					// {player} is replaced before the colour codes are translated, so a name is
					// inserted as plain text.
					Bukkit.getServer().broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("broadcast_msg").replace("{player}", p.getName())));
				}else{
					return;
				}
			}else{
				return;
			}
		}else{
			return;
		}
		
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Matches on the alias typed, not the command name; every branch returns true, so Bukkit
		// never shows a usage message.
		if(label.equalsIgnoreCase("blockdiamond") ){
			sender.sendMessage(prefix + " Use /bd");
			return true;
		}else if(label.equalsIgnoreCase("bd") ){
			sender.sendMessage(prefix + ChatColor.DARK_AQUA + " This Plugin Version 1.1");
			return true;
		}else{
			return true;
		}
		
		
	
	
	
	
	}
	
	
	
	
	
	
	
}
