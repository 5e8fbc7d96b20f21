// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.SmallFireball;

public class CraftSmallFireball extends CraftProjectile implements SmallFireball {
	public CraftSmallFireball(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.SMALL_FIREBALL, at);
	}

	@Override
	protected double damage() {
		return 5;
	}
}
