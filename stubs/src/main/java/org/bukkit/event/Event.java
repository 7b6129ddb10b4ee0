// Stand-in for the game server's API.
package org.bukkit.event;

/** An event the server hands to listeners; every event fired here can be cancelled. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
