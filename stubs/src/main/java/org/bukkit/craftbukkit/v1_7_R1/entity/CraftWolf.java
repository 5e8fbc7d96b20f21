// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;

public class CraftWolf extends CraftCreature implements Wolf {
	private boolean angry, tamed;

	public CraftWolf(CraftWorld world, int id, Location at) {
		super(world, id, EntityType.WOLF, at, 8, 0.3);
	}

	public boolean isAngry() {
		return angry;
	}

	public void setAngry(boolean angry) {
		this.angry = angry;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	@Override
	public String status() {
		return super.status() + (angry ? " angry" : "") + (tamed ? " tamed" : " untamed");
	}
}
