// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.PigZombie;

public class CraftPigZombie extends CraftZombie implements PigZombie {
	private boolean angry;

	public CraftPigZombie(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.PIG_ZOMBIE, at, 0.5);
	}

	public void setAngry(boolean angry) {
		this.angry = angry;
	}

	@Override
	public String status() {
		return super.status() + (angry ? " angry" : "");
	}
}
