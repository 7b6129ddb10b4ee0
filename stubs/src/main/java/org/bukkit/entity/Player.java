// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    String getName();

    GameMode getGameMode();

    /** Sends the player off the server with the message. */
    void kickPlayer(String message);
}
