/*
 * Turns zombies into a "Poltergeist" mob and shapes their behaviour through Bukkit events and
 * repeating tasks. spawn creates an invisible zombie named with the plugin's CL_LC "Poltergeist"
 * string, adds a speed modifier and starts the flame task, then either arrow deflection (aggroType
 * 1) or fireballs. Each handler recognises a poltergeist only by that custom name, so renaming one
 * removes it from all of them. The target map links onSetTarget, which fills it,
 * startArrowDeflection, which reads it, and onPoltergeistDeath, which empties it. Each task
 * cancels itself once it sees the zombie dead.
 */
package pl.LanvaVik.SSOZ.Mutanty;

import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_7_R1.AttributeInstance;
import net.minecraft.server.v1_7_R1.AttributeModifier;
import net.minecraft.server.v1_7_R1.EntityInsentient;
import net.minecraft.server.v1_7_R1.GenericAttributes;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftLivingEntity;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import pl.LanvaVik.SSOZ.Main;

public class Poltergeist implements Listener {

	/**
	 * Static and set by the constructor, so an instance must exist before any handler fires or
	 * spawn runs; every handler reads CL_LC and the config through it.
	 */
	public static Main plugin;

	public Poltergeist(Main instance) {
		plugin = instance;
	}

	/**
	 * Remembered target for each villager poltergeist. It is filled by onSetTarget and read by
	 * startArrowDeflection.
	 */
	public final HashMap<Entity, LivingEntity> target = new HashMap<Entity, LivingEntity>();


	@EventHandler
	public void onPoltergeistDamage(EntityDamageByEntityEvent event) {
		// Melee hits from a poltergeist deal nothing. Fireballs from startFireballs are their own
		// damager entities, so they still hurt.
		if (event.getDamager() instanceof Zombie) {
			// The null check comes first because unnamed zombies return no custom name, and equals
			// would otherwise be called on null.
			if ((((Zombie)event.getDamager()).getCustomName() != null) && (((Zombie)event.getDamager()).getCustomName().equals(plugin.CL_LC.getString("Poltergeist")))) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Zombie) {
			if ((((Zombie)event.getEntity()).getCustomName() != null) && (((Zombie)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Poltergeist")))) {
				// Only fire, fire-tick and fall damage are blocked; projectiles, fireballs and
				// melee still hurt. Clearing fire ticks stops further burn ticks after this one.
				if ((event.getCause() == EntityDamageEvent.DamageCause.FIRE) || (event.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) || (event.getCause() == EntityDamageEvent.DamageCause.FALL)) {
					event.setCancelled(true);
					event.setDamage(0);
					event.getEntity().setFireTicks(0);
				}
			}
		}
	}

	@EventHandler
	public void onSetTarget(EntityTargetEvent event) {
		// Only villager poltergeists, spawned with aggroType 1, give up targets. The target is
		// stored for startArrowDeflection and then cleared so the zombie does not chase it.
		if ((event.getEntity() instanceof Zombie) && (((Zombie)event.getEntity()).isVillager())) {
			if ((((Zombie)event.getEntity()).getCustomName() != null) && (((Zombie)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Poltergeist")))) {
				// getTarget can be null when the zombie loses a target; the null is stored and
				// startArrowDeflection then treats the zombie as having no target. Each event
				// overwrites the earlier entry.
				target.put(event.getEntity(), (LivingEntity) event.getTarget());
				event.setTarget(null);
			}
		}
	}

	/**
	 * The timer runs every 10 ticks and the toggle skips every second run, so flames appear every
	 * 20 ticks, starting at once. Because the death check sits in the same branch, a dead zombie
	 * can stay scheduled for one extra run.
	 */
	public void startFlames(final Zombie zombie) {
		new BukkitRunnable() {
			// toggles each tick so the effect only fires on every second run
			int run;
			public void run() {
				if(run == 0) {
					if(zombie.isDead()) {
						cancel();
						return;
					}
					// One block above the zombie's feet.
					Location loc = new Location(zombie.getWorld(), zombie.getLocation().getX(), zombie.getLocation().getY() + 1, zombie.getLocation().getZ());
					zombie.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0);
					run = 1;
				}
				else   {
					run = 0;
				}
			}
		}.runTaskTimer(plugin, 0L, 10L);
	}

	/**
	 * Every 20 ticks (a 10-tick timer with a skip toggle), one fireball is spawned for each living
	 * entity within a 5-block box, and the shot sound plays once per entity.
	 */
	public void startFireballs(final Zombie zombie) {
		new BukkitRunnable() {
			int run;
			public void run() {
				if(run == 0) {
					if(zombie.isDead()) {
						cancel();
						return;
					}
					List<Entity> nearby = zombie.getNearbyEntities(5, 5, 5);
					for(Entity entity : nearby) {
						if(entity instanceof LivingEntity) {
							zombie.getWorld().playEffect(zombie.getLocation(), Effect.GHAST_SHOOT, 0);
							Entity fireball = zombie.getWorld().spawnEntity(entity.getLocation(), EntityType.SMALL_FIREBALL);
							Location fL, sL;
							fL = fireball.getLocation();
							sL = entity.getLocation();
							Vector from = new Vector(fL.getX(),fL.getY(),fL.getZ());
							Vector to = new Vector (sL.getX(),sL.getY(),sL.getZ());
							// Velocity is 0.3 times the offset from the fireball to the entity;
							// for a fireball at (0,64,0) and an entity at (2,64,0) that gives
							// (0.6,0,0).
							Vector vector = to.subtract(from).multiply(0.3D);
							fireball.setVelocity(vector);
						}
					}
					// The return skips the reset below, so the next run takes the else path.
					run = 1;
					return;
				}
				run = 0;
			}
		}.runTaskTimer(plugin, 0L, 10L);
	}

	/**
	 * A 60-tick timer with the toggle means arrows are checked every 120 ticks.
	 */
	public void startArrowDeflection(final Zombie zombie) {
		new BukkitRunnable() {
			int run;
			public void run() {
				if(run == 0) {
					if(zombie.isDead()) {
						cancel();
						return;
					}
					// Nothing happens until onSetTarget has stored a target for this zombie, nor
					// while the stored target is none.
					if (target.get(zombie) != null) {
						List<Entity> nearby = zombie.getNearbyEntities(20, 20, 20);
						for(Entity entity : nearby) {
							if(entity instanceof Arrow) {
								// Holds whatever LivingEntity onSetTarget stored, not only
								// players.
								Entity player = target.get(zombie);
								Arrow arrow = (Arrow)entity;
								Location fL, sL;
								fL = player.getLocation();
								sL = arrow.getLocation();
								double dX, dY, dZ;
								dX = fL.getX() - sL.getX();
								dY = fL.getY() - sL.getY();
								dZ = fL.getZ() - sL.getZ();
								// only arrows within 11 blocks of the remembered target are redirected
								if(dX < 11 && dY < 11 && dZ < 11 && dX > -11 && dY > -11 && dZ > -11){
									Vector from = new Vector(fL.getX(),fL.getY(),fL.getZ());
									Vector to = new Vector (sL.getX(),sL.getY(),sL.getZ());
									// to minus from points from the target toward the arrow, so
									// the arrow is pushed away from the target. Target (0,64,0)
									// and arrow (5,66,0) give (1.5,0.6,0); a vertical offset of 10
									// would give 3, which is capped to 1.0001.
									Vector vector = to.subtract(from).multiply(0.3D);
									if(vector.getY() > 1) {
										vector.setY(1.0001);
									}
									arrow.setVelocity(vector);
								}
							}
						}
					}
					run = 1;
				}
				else   {
					run = 0;
				}
			}
		}.runTaskTimer(plugin, 0L, 60L);
	}	
	
	@EventHandler
	public void onEntityCombust(EntityCombustEvent event) {
		// Poltergeists never catch fire; everything else burns as usual.
		if ((event.getEntity() instanceof Zombie) && (((Zombie)event.getEntity()).getCustomName() != null) && (((Zombie)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Poltergeist")))) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPoltergeistDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof Zombie) {
			if ((((Zombie)event.getEntity()).getCustomName() != null) && (((Zombie)event.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Poltergeist")))) {	
				// Removing the map entry keeps the dead zombie from staying as a key; its tasks
				// stop on their own through the isDead check.
				event.getDrops().clear();
				target.remove(event.getEntity());
			}
		}
	}

	public void spawn(final Location l, final Integer aggroType) {
		final Zombie zombie = (Zombie) l.getWorld().spawnEntity(l, EntityType.ZOMBIE);
		zombie.setBaby(false);
		zombie.setCanPickupItems(false);
		zombie.setCustomName(plugin.CL_LC.getString("Poltergeist"));
		if (plugin.getConfig().getBoolean("CreaturesNameVisable")) {
			zombie.setCustomNameVisible(true);
		}
		zombie.setTarget(null);
		// 1000000 ticks at amplifier 1.
		zombie.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 1));
		// movement speed boost through the NMS attribute
		EntityInsentient nmsEntity = (EntityInsentient) ((CraftLivingEntity)zombie).getHandle();
		AttributeInstance attributes = nmsEntity.getAttributeInstance(GenericAttributes.d);
		AttributeModifier modifier = new AttributeModifier("SSOZ movement speed multiplier", 1.5D, 1);
		attributes.b(modifier);
		attributes.a(modifier);
		// Every poltergeist gets flames, whatever aggroType it has.
		startFlames(zombie);

		// aggroType is unboxed here, so a null argument throws NullPointerException. Any value
		// other than 1 gives fireballs. Only the villager flag set next lets onSetTarget store
		// targets for this zombie.
		if(aggroType == 1) {
			zombie.setVillager(true);
			startArrowDeflection(zombie); 
		}
		else {
			startFireballs(zombie);
		}
	}

}
