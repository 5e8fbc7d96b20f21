// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Villager;
import org.bukkit.entity.EntityType;

public class CraftVillager extends CraftCreature implements Villager {
	public CraftVillager(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.VILLAGER, at, 20, 0.5);
	}
}
