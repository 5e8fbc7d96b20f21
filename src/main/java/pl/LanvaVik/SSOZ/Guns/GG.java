/*
 * Shared gun support. shot launches an arrow and records its damage in missile. onDamage applies
 * that damage when the arrow hits an entity, and onMissileHit removes the arrow from the world on
 * impact. ammo counts a material in an inventory. The gun listeners reach shot and ammo through
 * plugin.gg.
 */
package pl.LanvaVik.SSOZ.Guns;

import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

import pl.LanvaVik.SSOZ.Main;

public class GG implements Listener {
	public static Main plugin;

	public GG(final Main instance) {
		GG.plugin = instance;
	}

	public final HashMap<Arrow, Integer> missile = new HashMap<Arrow, Integer>();

	@EventHandler
	public void onDamage(final EntityDamageByEntityEvent event) {
		// Melee and other non-projectile damage is not handled here
		if (!(event.getDamager() instanceof Projectile)) {
			return;
		}
		final Projectile proj = (Projectile) event.getDamager();
		// Only projectile damage from a registered arrow is replaced; the stored int overrides
		// whatever the arrow's speed would deal.
		if (event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
			if (this.missile.containsKey(proj)) {
				event.setDamage(this.missile.get(proj));
				return;
			}
		}
	}

	@EventHandler
	public void onMissileHit(final ProjectileHitEvent event) {
		if (event.getEntity() instanceof Arrow) {
			if (this.missile.containsKey(event.getEntity())) {
				event.getEntity().remove();
			}
		}
	}

	/**
	 * Adds the amounts of all matching stacks to the starting value. For example, stacks of 16 and
	 * 5 with a start of 0 give 21. With none of the material held it returns 0, whatever the
	 * start.
	 */
	public int ammo(final Player player, final Material ma, int ammo) {
		if (player.getInventory().contains(ma)) {
			final ListIterator<ItemStack> it = player.getInventory().iterator();
			while (it.hasNext()) {
				final ItemStack current = it.next();
				if (current != null) {
					if (current.getType() == ma) {
						ammo += current.getAmount();
					}
				}
			}
			return ammo;
		}
		return 0;
	}

	public void shot(final Player player, final String gun, final int moc,
			final float amp, final int damage) {
		final Arrow arrow = player.launchProjectile(Arrow.class);
		// The look direction times moc sets the speed. Each axis then gets a random offset in
		// (-amp/2, amp/2], so with amp 0.174 each component shifts by at most 0.087 either way.
		arrow.setVelocity(player
				.getLocation()
				.getDirection()
				.normalize()
				.multiply(moc)
				.add(new Vector(amp / 2.0f - Math.random() * amp, amp / 2.0f
						- Math.random() * amp, amp / 2.0f - Math.random() * amp)));
		arrow.setShooter(player);
		// Arrows taken out of the world on impact have had their damage; they leave the map here.
		this.missile.keySet().removeIf(Arrow::isDead);
		this.missile.put(arrow, damage);
	}
}
