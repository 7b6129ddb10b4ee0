/*
 * Blocks TNT use on a Bukkit server. On enable the plugin registers itself as its own event
 * listener. It then cancels TNT placement by players without permission, optionally kicking them,
 * and cancels entity explosions and explosion damage to players according to config flags and
 * permissions. Settings are read through getConfig on each event, so a /notnt reload takes effect
 * at once, except for the permission-denied message cached in a field.
 */
package com.peltefen;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NoTNT extends JavaPlugin implements Listener{
    
    ArrayList<Integer>repeats = new ArrayList<>();
    /**
     * Resolved once, with & colour codes translated, when the plugin object is constructed; a
     * later reloadConfig does not change it.
     */
    String dont_have_permissions = ChatColor.translateAlternateColorCodes('&', getConfig().getString("message.DontHavePermission"));

    
    @Override
    public void onEnable() {
        MessagesManager.log("[NoTNT] Loading...");
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled config.yml to the data folder only if none exists yet, then
        // saveConfig writes the loaded settings back.
        saveDefaultConfig();
        saveConfig();
        MessagesManager.log("[NoTNT] Done!");
        MessagesManager.log("[NoTNT] An anti enable!");
        MessagesManager.log("[NoTNT] You can view new update on http://dev.bukkit.org/bukkit-plugins/notnt_1!");

        }

    @Override
    public void onDisable() {
        MessagesManager.log("[NoTNT] Loading...");
        saveDefaultConfig();
        MessagesManager.log("[NoTNT] Done!");
        MessagesManager.log("[NoTNT] An anti disable!");
        MessagesManager.log("[NoTNT] You can view new update on http://dev.bukkit.org/bukkit-plugins/notnt_1!");
    }
    public void log(String msg) {
        Bukkit.getServer().getLogger().info(msg);
    }
    
    @EventHandler
    public void onPlaceBlockEvent(BlockPlaceEvent event) {
        Player p = event.getPlayer();
        // Players holding notnt.true or notnt.* may place anything; for everyone else only TNT is
        // intercepted.
        if (p.hasPermission("notnt.true") == false && p.hasPermission("notnt.*") == false) {
            if (event.getBlock().getType() == Material.TNT) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("message.CantPlaceBlock")));
                event.setCancelled(true);
                // A missing key defaults to true, so kicking stays on unless the config turns it
                // off; the placement is already cancelled before the kick.
                if (getConfig().getBoolean("config.kickPlayerOnPlace", true)){
                p.kickPlayer(ChatColor.translateAlternateColorCodes('&', getConfig().getString("message.MessageKick")));
                }
            }
        }
    }
    
    
    
    @EventHandler
    public void onExplosiveEvent(EntityExplodeEvent event) {
        // Cancels every entity explosion event, TNT or not, while the flag is true or absent.
        if (getConfig().getBoolean("config.BlockTNTExplosive", true)) {
                event.setCancelled(true);
            }
    }
        
    @EventHandler
    public void onDamagerPlayer(EntityDamageByEntityEvent e) {
        // Only damage dealt to players is handled here
        if (!(e.getEntity() instanceof Player)) {
            return;
        }
        Player p = (Player) e.getEntity();
        
        // && binds tighter than ||. This branch covers block explosions and lit TNT when
        // TNTDamagerPlayer is on, or other entity explosions when MobsExplosive is on.
        boolean tnt = e.getDamager() instanceof TNTPrimed;
        if ((e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION || tnt) && getConfig().getBoolean("config.TNTDamagerPlayer", true) || !tnt && e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION && getConfig().getBoolean("config.MobsExplosive", true)) {
                e.setCancelled(true);
            } else if (e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION && p.hasPermission("notnt.damage") || e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION && p.hasPermission("notnt.*") || e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION && p.hasPermission("notnt.damage") || e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION && p.hasPermission("notnt.*"))
        {
                // Reached only when the config branch above did not cancel. For example, with
                // BLOCK_EXPLOSION damage and TNTDamagerPlayer false, a player holding notnt.damage
                // or notnt.* is still protected, while a player with neither takes the damage.
                e.setCancelled(true);
            }        
    }
     
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    if (label.equalsIgnoreCase("notnt")){
        // With no arguments only the version line is sent.
        if (args.length == 0){
            sender.sendMessage(ChatColor.BLUE + "NoTNT Version 1.1. Create by Alex Sample");
            return true;
        }
        if (args[0].equalsIgnoreCase("reload")){
            // notnt.* stands in for each specific permission this plugin checks.
            if (sender.hasPermission("notnt.reload") || sender.hasPermission("notnt.*")){
            reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "Reload done");
            return true;
        }
            else{
                sender.sendMessage(dont_have_permissions);
                return true;
            }
    }
    }
        // Returning true for other labels or unknown subcommands keeps Bukkit from printing the
        // command's usage text.
        return true;
    }

}
