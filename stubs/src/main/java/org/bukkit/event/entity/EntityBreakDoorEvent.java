// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityBreakDoorEvent extends EntityEvent {
	public EntityBreakDoorEvent(Entity entity) {
		super(entity);
	}
}
