// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.entity;

public interface Projectile extends Entity {
	LivingEntity getShooter();

	void setShooter(LivingEntity shooter);
}
