// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;

public class CraftZombie extends CraftCreature implements Zombie {
	private boolean villager, baby;

	public CraftZombie(CraftWorld world, int id, Location at) {
		this(world, id, EntityType.ZOMBIE, at, 0.23);
	}

	protected CraftZombie(CraftWorld world, int id, EntityType type, Location at, double speed) {
		super(world, id, type, at, 20, speed);
	}

	public boolean isVillager() {
		return villager;
	}

	public void setVillager(boolean villager) {
		this.villager = villager;
	}

	/**
	 * Only sets the flag for status(); unlike Minecraft, where a baby zombie also gets faster, the
	 * speed is left unchanged here.
	 */
	public void setBaby(boolean baby) {
		this.baby = baby;
	}

	@Override
	public String status() {
		return super.status() + (villager ? " villager" : "") + (baby ? " baby" : "");
	}
}
