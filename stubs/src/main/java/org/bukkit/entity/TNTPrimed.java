// Stand-in for the game server's API.
package org.bukkit.entity;

/** Lit TNT, the entity whose explosion hurts with ENTITY_EXPLOSION. */
public interface TNTPrimed extends Entity {
}
