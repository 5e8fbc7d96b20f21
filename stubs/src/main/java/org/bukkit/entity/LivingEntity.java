// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
	String getCustomName();

	void setCustomName(String name);

	boolean isCustomNameVisible();

	void setCustomNameVisible(boolean visible);

	boolean addPotionEffect(PotionEffect effect);

	boolean addPotionEffect(PotionEffect effect, boolean force);

	void removePotionEffect(PotionEffectType type);

	void setCanPickupItems(boolean pickup);

	void damage(double amount, Entity source);

	Player getKiller();

	<T extends Projectile> T launchProjectile(Class<? extends T> projectile);
}
