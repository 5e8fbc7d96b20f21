// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
	/**
	 * Fewer causes than Bukkit's DamageCause, which also has SUFFOCATION and VOID.
	 */
	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, FIRE, FIRE_TICK, FALL, LAVA, DROWNING, CONTACT, MAGIC, CUSTOM
	}

	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		super(entity);
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
