// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.entity;

import org.bukkit.Material;

/** The kinds the server spawns, each with the one item it usually drops (null for none). */
public enum EntityType {
	PLAYER(null), ARROW(null), SMALL_FIREBALL(null), ZOMBIE(Material.ROTTEN_FLESH), PIG_ZOMBIE(Material.ROTTEN_FLESH),
	SPIDER(Material.STRING), CAVE_SPIDER(Material.STRING), SKELETON(Material.BONE), SILVERFISH(Material.STRING),
	WOLF(Material.BONE), VILLAGER(Material.EMERALD);

	private final Material drop;

	EntityType(Material drop) {
		this.drop = drop;
	}

	public Material getDrop() {
		return drop;
	}
}
