// Stand-in for the game server's API.
package org.bukkit.command;

/** A command declared in a plugin.yml; the plugins read none of its members. */
public class Command {
}
