// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.potion;

public final class PotionEffectType {
	/**
	 * Four of Bukkit's effect types; no ids or getByName here.
	 */
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION");
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
