// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * Moves by its velocity each tick. The first living entity other than the shooter whose box (feet
 * to 1.9 above, 0.5 to each side) the path meets is hit where the path enters it; one that meets
 * nothing within 100 ticks lands. A fireball is gone once it lands.
 */
public abstract class CraftProjectile extends CraftEntity implements Projectile {
	private LivingEntity shooter;
	private int age;
	private boolean landed;

	protected CraftProjectile(CraftWorld world, int id, EntityType type, Location at) {
		super(world, id, type, at);
	}

	public LivingEntity getShooter() {
		return shooter;
	}

	public void setShooter(LivingEntity shooter) {
		this.shooter = shooter;
	}

	/** The damage dealt on a hit. */
	protected abstract double damage();

	@Override
	public void tick() {
		if (landed || dead)
			return;
		double[] from = { x, y, z }, move = { velocity.getX(), velocity.getY(), velocity.getZ() };
		CraftLivingEntity hit = null;
		double first = Double.MAX_VALUE;
		for (Entity e : world.getEntities()) {
			if (!(e instanceof CraftLivingEntity) || e == shooter || e.isDead())
				continue;
			CraftLivingEntity l = (CraftLivingEntity) e;
			double t = entry(from, move, new double[] { l.x - 0.5, l.y, l.z - 0.5 }, new double[] { l.x + 0.5, l.y + 1.9, l.z + 0.5 });
			if (t < first) {
				first = t;
				hit = l;
			}
		}
		double t = hit == null ? 1 : first;
		x += move[0] * t;
		y += move[1] * t;
		z += move[2] * t;
		age++;
		if (hit != null)
			server.damage(new EntityDamageByEntityEvent(this, hit, DamageCause.PROJECTILE, damage()));
		if (hit != null || age >= 100) {
			landed = true;
			server.getPluginManager().callEvent(new ProjectileHitEvent(this));
			if (this instanceof SmallFireball)
				remove();
		}
	}

	/** Where along the move (0 to 1) the segment enters the box, or MAX_VALUE if it misses it. */
	private static double entry(double[] from, double[] move, double[] min, double[] max) {
		double enter = 0, leave = 1;
		for (int i = 0; i < 3; i++) {
			if (move[i] == 0) {
				if (from[i] < min[i] || from[i] > max[i])
					return Double.MAX_VALUE;
				continue;
			}
			double a = (min[i] - from[i]) / move[i], b = (max[i] - from[i]) / move[i];
			enter = Math.max(enter, Math.min(a, b));
			leave = Math.min(leave, Math.max(a, b));
		}
		return enter <= leave ? enter : Double.MAX_VALUE;
	}

	@Override
	public String status() {
		return super.status() + (shooter == null ? "" : " shot by " + ((CraftEntity) shooter).describe()) + (landed ? " landed" : "");
	}
}
