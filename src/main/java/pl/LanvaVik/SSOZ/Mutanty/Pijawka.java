package pl.LanvaVik.SSOZ.Mutanty;

import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.server.v1_7_R1.AttributeInstance;
import net.minecraft.server.v1_7_R1.AttributeModifier;
import net.minecraft.server.v1_7_R1.EntityInsentient;
import net.minecraft.server.v1_7_R1.GenericAttributes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftLivingEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.PigZombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import pl.LanvaVik.SSOZ.Main;

/**
 * Handles the "Bloodsucker", an invisible pig zombie recognised by its custom name. It becomes
 * visible for a short time after it hits something or takes a close hit.
 */
public class Pijawka implements Listener{
	
	public static Main plugin;
	
	public Pijawka (Main instance)
	{
	plugin = instance;
	}
	
	/**
	 * Maps a Bloodsucker to the number of timer runs left before it becomes invisible again. No
	 * entry means the next run reapplies invisibility and ends the timer.
	 */
	public final HashMap<PigZombie, Integer> run = new HashMap<PigZombie, Integer>();
	
	/**
	 * The Bloodsuckers whose timer runs, so that each has at most one.
	 */
	public final HashSet<PigZombie> timer = new HashSet<PigZombie>();
	
	public void startRunTimer(final PigZombie pigZombie){
		
		// Runs every 20 ticks starting now. From 3 the count reads 2, then 1, then 0 and is
		// removed at tick 40, so invisibility returns at tick 60 and the timer ends.
		timer.add(pigZombie);
		new BukkitRunnable(){

			@Override
			public void run() {
				
				if(run.containsKey(pigZombie)){
					
					if(run.get(pigZombie) != 0){
						
						run.put(pigZombie, run.get(pigZombie)-1);
						
					}
					
					if(run.get(pigZombie) == 0){
						
						run.remove(pigZombie);
						
					}
					
				}else {
					
					pigZombie.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 1));
					
					timer.remove(pigZombie);
					cancel();
					
				}
				
			}
			
		}.runTaskTimer(plugin, 0L, 20L);
		
	}
	
	@EventHandler
	public void onPijawkaDamage(EntityDamageByEntityEvent e){
		
		if(e.getDamager() instanceof PigZombie){
			
			if(((PigZombie)e.getDamager()).getCustomName() != null){
				
				if(((PigZombie)e.getDamager()).getCustomName().equals(plugin.CL_LC.getString("Bloodsucker"))){
					
					// Fixed at 8, whatever damage was computed.
					e.setDamage(8);
					
					((PigZombie)e.getDamager()).removePotionEffect(PotionEffectType.INVISIBILITY);
					
					// A timer is started only when none runs. The put below runs after it, so
					// every hit resets the count to 3.
					if(!timer.contains(e.getDamager())){
						
						startRunTimer((PigZombie)e.getDamager());
						
					}
					
					run.put((PigZombie)e.getDamager(), 3);
					
				}
				
			}
			
		}
		
		if(e.getEntity() instanceof PigZombie){
			
			if(((PigZombie)e.getEntity()).getCustomName() != null){
				
				if(((PigZombie)e.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Bloodsucker"))){
					
					// Only damagers inside the 5-block box make it visible.
					if(!e.getEntity().getNearbyEntities(5, 5, 5).contains(e.getDamager())) return;
					
					((PigZombie)e.getEntity()).removePotionEffect(PotionEffectType.INVISIBILITY);
					
					if(!timer.contains(e.getEntity())){
						
						startRunTimer((PigZombie)e.getEntity());
						
					}
					
					run.put((PigZombie)e.getEntity(), 3);
					
				}
				
			}
			
		}
		
	}
	
	@EventHandler
	public void onPijawkaDeath(EntityDeathEvent e){
		
		if(e.getEntity() instanceof PigZombie){
			
			if(((PigZombie)e.getEntity()).getCustomName() != null){
				
				if(((PigZombie)e.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Bloodsucker"))){
					
					e.getDrops().clear();
					
				}
				
			}
			
		}
		
	}
	
	public void spawn(Location l){
		
		PigZombie pigZombie = (PigZombie)l.getWorld().spawnEntity(l, EntityType.PIG_ZOMBIE);
		
		pigZombie.setBaby(false);
		pigZombie.setVillager(true);
		pigZombie.setCanPickupItems(false);
		
		pigZombie.setCustomName(plugin.CL_LC.getString("Bloodsucker"));
		
		if(plugin.getConfig().getBoolean("CreaturesNameVisable")){
			
			pigZombie.setCustomNameVisible(true);
			
		}
		
		pigZombie.setTarget(null);
		pigZombie.setAngry(true);
		
		// 1000000 ticks keeps it invisible for practical purposes, at amplifier 1.
		pigZombie.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000, 1));
		EntityInsentient nmsEntity = (EntityInsentient)((CraftLivingEntity) pigZombie).getHandle();
		AttributeInstance attributes = nmsEntity.getAttributeInstance(GenericAttributes.d);
		AttributeModifier modifier = new AttributeModifier("SSOZ movement speed multiplier", 1.7D, 1);
		attributes.b(modifier);
		attributes.a(modifier);
		
	}
	
}
