// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Creature;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CraftCreature extends CraftLivingEntity implements Creature {
	private LivingEntity target;

	public CraftCreature(CraftWorld world, int id, EntityType type, Location at, double health, double speed) {
		super(world, id, type, at, health, speed);
	}

	public LivingEntity getTarget() {
		return target;
	}

	/**
	 * Only stores the target; unlike the server, no AI goes after it.
	 */
	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	@Override
	public String status() {
		return super.status() + (target == null ? "" : " target " + ((CraftEntity) target).describe());
	}
}
