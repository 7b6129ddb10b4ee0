// Stand-in for the game server's API.
package org.bukkit;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public interface Server {
    Logger getLogger();

    PluginManager getPluginManager();

    /** Sends the message to every player and the console; returns how many players got it. */
    int broadcastMessage(String message);

    /** The folder that holds each plugin's data folder, plugins/NAME. */
    File getPluginsFolder();
}
