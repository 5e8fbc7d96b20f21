// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit;

/** The items this plug-in and the stand-in server use, with their 1.7 numeric ids. */
public enum Material {
	AIR(0), CHEST(54), ANVIL(145), STAINED_GLASS_PANE(160), STRING(287), IRON_HOE(292, 1), DIAMOND_HOE(293, 1),
	APPLE(260), SLIME_BALL(341), BONE(352), ROTTEN_FLESH(367), GHAST_TEAR(370), EMERALD(388), ENCHANTED_BOOK(403, 1);

	private final int id, maxStackSize;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStackSize) {
		this.id = id;
		this.maxStackSize = maxStackSize;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}

	public static Material getMaterial(String name) {
		try {
			return valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
