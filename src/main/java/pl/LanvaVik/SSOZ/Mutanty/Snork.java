/*
 * Turns cave spiders into a "Snork" mob, marked by the plugin's CL_LC "Snork" name. spawn creates
 * the spider, shows the name when the config flag is on and adds a speed modifier. The handlers
 * find snorks only by that name: every hit a snork deals is set to 10 damage, and its death drops
 * are cleared.
 */
package pl.LanvaVik.SSOZ.Mutanty;

import net.minecraft.server.v1_7_R1.AttributeInstance;
import net.minecraft.server.v1_7_R1.AttributeModifier;
import net.minecraft.server.v1_7_R1.EntityInsentient;
import net.minecraft.server.v1_7_R1.GenericAttributes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftLivingEntity;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

import pl.LanvaVik.SSOZ.Main;

public class Snork implements Listener {

	/**
	 * Static, written by the constructor; handlers and spawn need it set before they run.
	 */
	public static Main plugin;

	public Snork(Main instance) {
		plugin = instance;
	}

	@EventHandler
	public void onSnorkDamage(EntityDamageByEntityEvent event) {
		if (event.getDamager() instanceof CaveSpider) {
			if ((((CaveSpider)event.getDamager()).getCustomName() != null) && (((CaveSpider)event.getDamager()).getCustomName().equals(plugin.CL_LC.getString("Snork")))) {
				// The computed damage is replaced, not added to, so each snork hit is 10 no matter
				// what it would have dealt.
				event.setDamage(10);
			}
		}
	}

	@EventHandler
	public void onSnorkDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof CaveSpider) {
			if ((((CaveSpider)event.getEntity()).getCustomName() != null) && (((CaveSpider)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Snork")))) {	
				event.getDrops().clear();
			}
		}
	}

	public void spawn(final Location l) {
		// The cast relies on spawnEntity returning a CaveSpider for CAVE_SPIDER.
		final CaveSpider spider = (CaveSpider) l.getWorld().spawnEntity(l, EntityType.CAVE_SPIDER);
		spider.setCanPickupItems(false);
		spider.setCustomName(plugin.CL_LC.getString("Snork"));
		if (plugin.getConfig().getBoolean("CreaturesNameVisable")) {
			spider.setCustomNameVisible(true);
		}
		spider.setTarget(null);
		// movement speed boost through the NMS attribute
		EntityInsentient nmsEntity = (EntityInsentient) ((CraftLivingEntity)spider).getHandle();
		AttributeInstance attributes = nmsEntity.getAttributeInstance(GenericAttributes.d);
		AttributeModifier modifier = new AttributeModifier("SSOZ movement speed multiplier", 1.5D, 1);
		attributes.b(modifier);
		attributes.a(modifier);
	}
}
