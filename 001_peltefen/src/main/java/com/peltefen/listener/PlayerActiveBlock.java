/*
 * Blocks TNT through two config-driven Bukkit event handlers that read the plugin's config each
 * time they fire: players without the notnt.true permission cannot place TNT, and entity
 * explosions can be suppressed.
 */
package com.peltefen.listener;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.Plugin;

public class PlayerActiveBlock implements Listener {

	private Plugin plugin;

	public PlayerActiveBlock(Plugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlaceBlockEvent(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		// Permission check
		if (!player.hasPermission("notnt.true")) {
			// Check if the block is tnt
			if (event.getBlock().getType() == Material.TNT) {
				// Cancel it
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("CantPlaceBlock")));
				event.setCancelled(true);
				// Kick him
				if (plugin.getConfig().getBoolean("kickPlayerOnPlace", true)) {
					player.kickPlayer(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("MessageKick")));
				}
			}
		}
	}

	@EventHandler
	public void onExplosiveEvent(EntityExplodeEvent event) {
		// Check if the option is enabled
		if (plugin.getConfig().getBoolean("BlockTNTExplosive", true)) {
			// Cancels every entity explosion, not just TNT, whenever BlockTNTExplosive is true or
			// absent from the config.
			event.setCancelled(true);
		}
	}

}
