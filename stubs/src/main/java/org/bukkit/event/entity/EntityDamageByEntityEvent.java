// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, DamageCause cause, double damage) {
		super(entity, cause, damage);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
