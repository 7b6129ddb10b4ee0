// Stand-in for the game server's API.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * Here a plain class that holds only a type; in Bukkit, Block is an interface for a block in a
 * world.
 */
public class Block {
    private Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
