// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public abstract class CraftEntity implements Entity {
	protected final CraftServer server;
	protected final CraftWorld world;
	private final int id;
	private final EntityType type;
	protected double x, y, z;
	protected float yaw, pitch;
	protected Vector velocity = new Vector(0, 0, 0);
	protected int fireTicks;
	protected boolean dead;

	protected CraftEntity(CraftWorld world, int id, EntityType type, Location at) {
		this.server = world.getServer();
		this.world = world;
		this.id = id;
		this.type = type;
		teleport(at);
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	public CraftWorld getWorld() {
		return world;
	}

	/**
	 * Unlike Bukkit's teleport, this never fails, fires no event, returns nothing and ignores the
	 * location's world.
	 */
	public void teleport(Location to) {
		x = to.getX();
		y = to.getY();
		z = to.getZ();
		yaw = to.getYaw();
		pitch = to.getPitch();
	}

	public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : world.getEntities()) {
			CraftEntity c = (CraftEntity) e;
			// Compares centre points, not the grown bounding boxes CraftBukkit uses.
			if (c != this && Math.abs(c.x - x) <= dx && Math.abs(c.y - y) <= dy && Math.abs(c.z - z) <= dz)
				near.add(c);
		}
		return near;
	}

	public void setVelocity(Vector v) {
		velocity = new Vector(v.getX(), v.getY(), v.getZ());
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	/**
	 * Leaves the world's list at once, where the server only marks it dead.
	 */
	public void remove() {
		dead = true;
		world.removeEntity(this);
	}

	public boolean isDead() {
		return dead;
	}

	/** One server tick of this entity. */
	public abstract void tick();

	/** How the console names it: a player by name, anything else by #id and type. */
	public String describe() {
		return "#" + id + " " + type;
	}

	/** The line `list` prints for it. */
	public String status() {
		return describe() + " at " + getLocation() + (fireTicks > 0 ? " burning " + fireTicks + "t" : "");
	}
}
