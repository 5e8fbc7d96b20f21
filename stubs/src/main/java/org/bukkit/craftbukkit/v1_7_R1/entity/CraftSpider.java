// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Spider;
import org.bukkit.entity.EntityType;

public class CraftSpider extends CraftCreature implements Spider {
	public CraftSpider(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.SPIDER, at, 16, 0.3);
	}
}
