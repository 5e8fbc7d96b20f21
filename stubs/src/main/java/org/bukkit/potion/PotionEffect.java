// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	/** In ticks. */
	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}
}
