// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityCombustEvent extends EntityEvent {
	private final int duration;

	public EntityCombustEvent(Entity entity, int duration) {
		super(entity);
		this.duration = duration;
	}

	/** In seconds. */
	public int getDuration() {
		return duration;
	}
}
