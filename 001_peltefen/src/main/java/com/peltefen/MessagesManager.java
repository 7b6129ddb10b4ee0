/*
 * Writes info-level messages to the server logger; log returns one shared instance so calls can be
 * chained.
 */
package com.peltefen;

import org.bukkit.Bukkit;

public class MessagesManager {
	
	private static MessagesManager instance = new MessagesManager();
	
	public static MessagesManager log(String msg) {
		Bukkit.getServer().getLogger().info(msg);
		return instance;
	}
	
}
