/*
 * Spawns slowed, adult, non-villager zombies named with the plugin's CL_LC "Zombie" string and
 * clears their drops on death. The door handler has no name check and cancels door breaking for
 * every entity that triggers it.
 */
package pl.LanvaVik.SSOZ.Mutanty;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import pl.LanvaVik.SSOZ.Main;

public class Zombie1 implements Listener {

	public static Main plugin;

	public Zombie1(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onZombieBreakDoor(EntityBreakDoorEvent event) {
		// No type or name check, so door breaking is blocked for all entities, not just zombies
		// spawned here.
		event.setCancelled(true);
	}

	@EventHandler
	public void onZombieDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof Zombie) {
			if ((((Zombie)event.getEntity()).getCustomName() != null) && (((Zombie)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Zombie")))) {	
				event.getDrops().clear();
			}
		}
	}

	public void spawn(final Location l) {
		final Zombie zombie = (Zombie) l.getWorld().spawnEntity(l, EntityType.ZOMBIE);
		zombie.setBaby(false);
		zombie.setVillager(false);
		zombie.setCanPickupItems(false);
		zombie.setCustomName(plugin.CL_LC.getString("Zombie"));
		if (plugin.getConfig().getBoolean("CreaturesNameVisable")) {
			zombie.setCustomNameVisible(true);
		}
		zombie.setTarget(null);
		// Slowness at amplifier 1 for 1000000 ticks.
		zombie.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1000000, 1));
	}

}
