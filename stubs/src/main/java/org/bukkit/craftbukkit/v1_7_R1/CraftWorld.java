// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftCaveSpider;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPigZombie;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftSilverfish;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftSkeleton;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftSmallFireball;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftSpider;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftVillager;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftWolf;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftZombie;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftWorld implements World {
	private final CraftServer server;
	private final String name;
	private final List<CraftEntity> entities = new ArrayList<>();

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public CraftServer getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	/**
	 * Only these ten types spawn here and anything else throws; each spawn is also printed to the
	 * console, which CraftBukkit does not do.
	 */
	public Entity spawnEntity(Location at, EntityType type) {
		int id = server.nextEntityId();
		CraftEntity e = switch (type) {
		case ZOMBIE -> new CraftZombie(this, id, at);
		case PIG_ZOMBIE -> new CraftPigZombie(this, id, at);
		case SPIDER -> new CraftSpider(this, id, at);
		case CAVE_SPIDER -> new CraftCaveSpider(this, id, at);
		case SKELETON -> new CraftSkeleton(this, id, at);
		case SILVERFISH -> new CraftSilverfish(this, id, at);
		case WOLF -> new CraftWolf(this, id, at);
		case VILLAGER -> new CraftVillager(this, id, at);
		case ARROW -> new CraftArrow(this, id, at);
		case SMALL_FIREBALL -> new CraftSmallFireball(this, id, at);
		default -> throw new IllegalArgumentException("Cannot spawn an entity for " + type);
		};
		addEntity(e);
		server.print("spawned " + e.describe() + " at " + at);
		return e;
	}

	public void addEntity(CraftEntity e) {
		entities.add(e);
	}

	public void removeEntity(CraftEntity e) {
		entities.remove(e);
	}

	/**
	 * The data value is ignored and no player sees anything; the effect is only printed.
	 */
	public void playEffect(Location at, Effect effect, int data) {
		server.print("effect " + effect + " at " + at);
	}
}
