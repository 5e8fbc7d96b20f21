// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	List<Entity> getEntities();

	Entity spawnEntity(Location location, EntityType type);

	void playEffect(Location location, Effect effect, int data);
}
