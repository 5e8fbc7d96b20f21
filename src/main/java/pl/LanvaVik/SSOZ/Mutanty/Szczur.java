/*
 * Turns silverfish into a "Rat" mob, found by the plugin's CL_LC "Rat" name. spawn creates the
 * silverfish with that name, and the handlers stop named rats from changing blocks and clear their
 * drops on death.
 */
package pl.LanvaVik.SSOZ.Mutanty;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Silverfish;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDeathEvent;

import pl.LanvaVik.SSOZ.Main;

public class Szczur implements Listener {

	/**
	 * Static, set by the constructor before any handler or spawn can use it.
	 */
	public static Main plugin;

	public Szczur(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onSzczurBlock(EntityChangeBlockEvent event) {
		if (event.getEntity() instanceof Silverfish) {
			if ((((Silverfish)event.getEntity()).getCustomName() != null) && (((Silverfish)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Rat")))) {
				// Only silverfish named as rats are stopped; other silverfish still change blocks
				// as usual.
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onSzczurDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof Silverfish) {
			if ((((Silverfish)event.getEntity()).getCustomName() != null) && (((Silverfish)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Rat")))) {	
				event.getDrops().clear();
			}
		}
	}

	public void spawn(final Location l) {
		final Silverfish silverfish = (Silverfish) l.getWorld().spawnEntity(l, EntityType.SILVERFISH);
		silverfish.setCanPickupItems(false);
		silverfish.setCustomName(plugin.CL_LC.getString("Rat"));
		if (plugin.getConfig().getBoolean("CreaturesNameVisable")) {
			silverfish.setCustomNameVisible(true);
		}
		silverfish.setTarget(null);
	}
}
