package com.peltefen;

import java.util.logging.Logger;

import org.bukkit.Bukkit;

public class MessagesManager {
	
	private static MessagesManager getMsg = new MessagesManager();
	
	/**
	 * Logs msg at info level on the server logger and returns the shared instance.
	 */
	public static MessagesManager getLoggers(String msg) {
		Logger log = Bukkit.getServer().getLogger();
		log.info(msg);
		return getMsg;
	}
	
}
