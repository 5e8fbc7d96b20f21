/*
 * Changes the damage of player-fired projectiles by hit zone, using the projectile's height above
 * the target's feet. A head hit sets damage to 30. A leg hit sets 1 and applies slowness. A body
 * hit uses the value stored for that projectile in plugin.gg.missile, if there is one.
 */
package pl.LanvaVik.SSOZ;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class damages implements Listener {

	public static Main plugin;
	public damages(Main instance) {
		plugin = instance;
	}
	
	/**
	 * ignoreCancelled=false means cancelled damage events are handled too.
	 */
	@EventHandler(priority=EventPriority.NORMAL, ignoreCancelled=false)
	public void onDamage(EntityDamageByEntityEvent event) {
		if(event.getCause() != EntityDamageEvent.DamageCause.PROJECTILE)return;//jeżli nie jest strzałem
		Projectile proj = (Projectile) event.getDamager(); //rzuca strzał
		if(!(proj.getShooter() instanceof Player))return; // jeżeli hit nie od gracza
		
		Entity entity = event.getEntity(); //Sprawdza entiida
		
		//Hitboxy: wysokość trafienia względem stóp celu
		double y = proj.getLocation().getY();
		double entityY = entity.getLocation().getY();
		// Example: a projectile at y 65.5 hitting a target whose feet are at 64.0 gives 1.5 >
		// 1.35, a head hit. At y 64.5 it gives 0.5 < 0.68, a leg hit.
		boolean glowa = y - entityY > 1.35;
		boolean nogi  = y - entityY < 0.68;
		if(glowa) {
			event.setDamage(30);
			return;
		}
		if(nogi) {
			event.setDamage(1);
			Bukkit.broadcastMessage("noga");
			if(entity instanceof Player) {
				((Player)entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 5, 1000));
			}
			return;
		}
		
		if(plugin.gg.missile.containsKey(proj)) {
			event.setDamage(plugin.gg.missile.get(proj));
			return;
		}
	}

}
