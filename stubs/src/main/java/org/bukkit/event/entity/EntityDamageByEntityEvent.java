// Stand-in for the game server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
    public EntityDamageByEntityEvent(Entity entity, DamageCause cause) {
        super(entity, cause);
    }
}
