// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;

public class CraftArrow extends CraftProjectile implements Arrow {
	public CraftArrow(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.ARROW, at);
	}

	/** Twice its speed, rounded up. */
	@Override
	protected double damage() {
		return Math.ceil(velocity.length() * 2);
	}
}
