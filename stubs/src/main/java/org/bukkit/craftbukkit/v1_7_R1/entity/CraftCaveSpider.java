// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.EntityType;

public class CraftCaveSpider extends CraftCreature implements CaveSpider {
	public CraftCaveSpider(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.CAVE_SPIDER, at, 12, 0.3);
	}
}
