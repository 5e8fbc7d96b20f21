// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	int getEntityId();

	Location getLocation();

	World getWorld();

	/** The entities in the box of these half sizes around this one, without it. */
	List<Entity> getNearbyEntities(double x, double y, double z);

	void setVelocity(Vector velocity);

	void setFireTicks(int ticks);

	void remove();

	boolean isDead();
}
