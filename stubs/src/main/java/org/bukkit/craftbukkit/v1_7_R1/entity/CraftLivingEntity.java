// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_7_R1.EntityInsentient;
import net.minecraft.server.v1_7_R1.EntityLiving;
import net.minecraft.server.v1_7_R1.GenericAttributes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	private final EntityLiving handle;
	private String customName;
	private boolean customNameVisible, canPickupItems = true;
	protected double health;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private Player killer;

	public CraftLivingEntity(CraftWorld world, int id, EntityType type, Location at, double health, double speed) {
		this(world, id, type, at, health, new EntityInsentient(id, speed));
	}

	protected CraftLivingEntity(CraftWorld world, int id, EntityType type, Location at, double health, EntityLiving handle) {
		super(world, id, type, at);
		this.health = health;
		this.handle = handle;
	}

	public EntityLiving getHandle() {
		return handle;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public void setCanPickupItems(boolean pickup) {
		canPickupItems = pickup;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	/** An effect of a type already on is kept unless force is set. */
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (effects.containsKey(effect.getType()) && !force)
			return false;
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** A hit from the source (ENTITY_ATTACK), or plain damage when there is none. */
	public void damage(double amount, Entity source) {
		server.damage(source == null ? new EntityDamageEvent(this, DamageCause.CUSTOM, amount)
				: new EntityDamageByEntityEvent(source, this, DamageCause.ENTITY_ATTACK, amount));
	}

	/** Takes damage the handlers left standing; a player who dealt it, by hand or by projectile, is its killer. */
	public void hurt(EntityDamageEvent event) {
		if (event instanceof EntityDamageByEntityEvent) {
			Entity damager = ((EntityDamageByEntityEvent) event).getDamager();
			if (damager instanceof Projectile)
				damager = ((Projectile) damager).getShooter();
			if (damager instanceof Player)
				killer = (Player) damager;
		}
		// Unlike the server, armor does not cut damage, there is no immunity after a hit, and
		// health can fall below zero.
		health -= event.getDamage();
		server.print(describe() + " took " + event.getDamage() + " " + event.getCause() + " damage"
				+ (event instanceof EntityDamageByEntityEvent ? " from " + ((CraftEntity) ((EntityDamageByEntityEvent) event).getDamager()).describe() : "")
				+ ", health " + Math.max(health, 0));
		if (health <= 0 && !dead)
			die();
	}

	/**
	 * At most one stack, of the item the type names, where the server rolls random loot.
	 */
	protected List<ItemStack> drops() {
		List<ItemStack> drops = new ArrayList<>();
		if (getType().getDrop() != null)
			drops.add(new ItemStack(getType().getDrop()));
		return drops;
	}

	/**
	 * Drops are only printed, never put in the world, and no experience is given.
	 */
	protected void die() {
		dead = true;
		EntityDeathEvent event = new EntityDeathEvent(this, drops());
		server.getPluginManager().callEvent(event);
		server.print(describe() + " died, drops: " + (event.getDrops().isEmpty() ? "none" : event.getDrops()));
		world.removeEntity(this);
	}

	public Player getKiller() {
		return killer;
	}

	@SuppressWarnings("unchecked")
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		// Eyes sit 1.62 above the feet for every entity, where the server uses each type's own eye
		// height; any class but Arrow becomes a small fireball.
		Location eye = new Location(world, x, y + 1.62, z, yaw, pitch);
		CraftProjectile p = (CraftProjectile) world.spawnEntity(eye, projectile == org.bukkit.entity.Arrow.class ? EntityType.ARROW : EntityType.SMALL_FIREBALL);
		p.setShooter(this);
		p.setVelocity(eye.getDirection().multiply(1.5));
		return (T) p;
	}

	@Override
	public void tick() {
		// Effects only count down here; the server also applies them.
		for (PotionEffect e : new ArrayList<>(effects.values())) {
			if (e.getDuration() <= 1)
				effects.remove(e.getType());
			else
				effects.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
		}
		if (fireTicks > 0) {
			fireTicks--;
			if (fireTicks % 20 == 0)
				server.damage(new EntityDamageEvent(this, DamageCause.FIRE_TICK, 1));
		}
	}

	@Override
	public String describe() {
		return super.describe() + (customName == null ? "" : " \"" + customName.replace('\u00A7', '&') + "\"");
	}

	@Override
	public String status() {
		StringBuilder s = new StringBuilder(super.status()).append(" health ").append(health);
		if (customNameVisible)
			s.append(" name shown");
		if (!canPickupItems)
			s.append(" no pickup");
		for (PotionEffect e : effects.values())
			s.append(" ").append(e.getType().getName()).append("(").append(e.getAmplifier()).append(", ").append(e.getDuration()).append("t)");
		if (handle instanceof EntityInsentient)
			s.append(String.format(java.util.Locale.ROOT, " %s %.3f", GenericAttributes.d.getName(),
					((EntityInsentient) handle).getAttributeInstance(GenericAttributes.d).getValue()));
		return s.toString();
	}
}
