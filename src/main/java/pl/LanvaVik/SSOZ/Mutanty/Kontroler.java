/*
 * Adds the "Kontroler" mutant: a villager zombie whose custom name matches the CL_LC entry
 * "Kontroler". spawn creates it and starts a repeating task. Every second run of that task, the
 * zombie picks a player in a 5-block box as its target and stores that player in the target map.
 * It then puts effects on players between 10 and 50 blocks away and sends some nearby mob types at
 * the stored player. Event handlers keep the zombie from targeting beyond 5 blocks, from burning,
 * and from dropping items.
 */
package pl.LanvaVik.SSOZ.Mutanty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import pl.LanvaVik.SSOZ.Main;

public class Kontroler implements Listener{
	
	public static Main plugin;
	
	public Kontroler (Main instance)
	{
	plugin = instance;
	}
	
	/**
	 * Maps each Kontroler to the last player or entity it targeted. The event handler and the task
	 * both write it; only the task removes entries, when the zombie is dead.
	 */
	public final HashMap<Entity, LivingEntity> target = new HashMap<Entity, LivingEntity>();
	
	@EventHandler
	public void onSetTarget(EntityTargetEvent e){
		
		if(e.getEntity() instanceof Zombie){
			
			if(((Zombie)e.getEntity()).isVillager()){
				
				if(((Zombie)e.getEntity()).getCustomName() != null){
					
					if(((Zombie)e.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Kontroler"))){
						
						// The target is stored even when it is then refused below, so the task can
						// still send other mobs at it.
						target.put(e.getEntity(), (LivingEntity)e.getTarget());
						
						// Targets inside the 5-block box are kept; anything farther away is
						// cleared.
						if(e.getEntity().getNearbyEntities(5, 5, 5).contains(e.getTarget())){
							
							return;
							
						}else {
							
						    e.setTarget(null);
							
						}
						
					}
					
				}
				
			}else {
				
				return;
				
			}
			
		}else {
			
			return;
			
		}
		
	}
	
	public void startBehaviour(final Zombie zombie){
		
		new BukkitRunnable() {
			
			// toggles so the effects are applied only on every second tick of the task
			int run = 0;
			
			public void run() {
				
				// With a 100-tick period and the toggle, this body runs at ticks 0, 200, 400 and
				// so on. A dead zombie's task ends here, and its target is forgotten.
				if(run == 0){
					
					if(zombie.isDead()){
						
						target.remove(zombie);
						cancel();
						return;
						
					}
					
					ArrayList<Player> farPlayers = new ArrayList<Player>();
					ArrayList<Player> midPlayers = new ArrayList<Player>();
					ArrayList<Player> nearPlayers = new ArrayList<Player>();
					
					List<Entity> nearby = zombie.getNearbyEntities(5, 5, 5);
					
					// Cleared first, so the zombie has no target when no player is in the 5-block
					// box. The map entry is not cleared here.
					zombie.setTarget(null);

					for(Entity entity : nearby) {
						
						if(entity instanceof Player) {
							
							// When several players are close, the last one in the list ends up as
							// the target.
							target.put(zombie, (LivingEntity)entity);
							
							zombie.setTarget((Player)entity);
							
						}
						
					}
					
					nearby = zombie.getNearbyEntities(10, 10, 10);
					
					for(Entity entity : nearby) {
						
						if(entity instanceof Player) {
						
							nearPlayers.add((Player)entity);
						
						}
						
					}
					
					nearby = zombie.getNearbyEntities(30, 30, 30);

					for(Entity entity : nearby) {
						
						if(entity instanceof Player) {
							
							// Players in the 10-block box get no effects from this loop or the
							// 50-block loop.
							if(nearPlayers.contains(entity)) continue;
							
							midPlayers.add((Player)entity);
							
							((Player)entity).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 1), true);
							((Player)entity).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1), true);
							
						}
						
						// Inside the 30-block loop, each listed mob type that is not already after
						// the stored target gets a zero-damage hit credited to that target. It is
						// then set to target it.
						if(target.containsKey(zombie)) {
							
							if(entity instanceof CaveSpider) {
								
								if(((CaveSpider)entity).getTarget() == null || !((CaveSpider)entity).getTarget().equals(target.get(zombie))) {
									
									((CaveSpider) entity).damage(0, target.get(zombie));
									
									((CaveSpider) entity).setTarget(target.get(zombie));
									
								}
								
							}
							
							if(entity instanceof Zombie) {
								
								if(((Zombie)entity).getTarget() == null || !((Zombie)entity).getTarget().equals(target.get(zombie))) {
									
									((Zombie) entity).damage(0, target.get(zombie));
									
									((Zombie) entity).setTarget(target.get(zombie));
									
								}
								
							}
							
							if(entity instanceof Skeleton) {
								
								if(((Skeleton)entity).getTarget() == null || !((Skeleton)entity).getTarget().equals(target.get(zombie))) {
									
									((Skeleton) entity).damage(0, target.get(zombie));
									
									((Skeleton) entity).setTarget(target.get(zombie));
									
								}
								
							}
							
							if(entity instanceof Spider) {
								
								if(((Spider)entity).getTarget() == null || !((Spider)entity).getTarget().equals(target.get(zombie))) {
									
									((Spider) entity).damage(0, target.get(zombie));
									
									((Spider) entity).setTarget(target.get(zombie));
									
								}
								
							}
							
							if(entity instanceof Wolf) {
								
								if(((Wolf)entity).getTarget() == null || !((Wolf)entity).getTarget().equals(target.get(zombie))) {
									
									((Wolf) entity).damage(0, target.get(zombie));
									
									((Wolf) entity).setTarget(target.get(zombie));
									
								}
								
							}
							
							if(entity instanceof Silverfish) {
								
								if(((Silverfish)entity).getTarget() == null || !((Silverfish)entity).getTarget().equals(target.get(zombie))) {
									
									((Silverfish) entity).damage(0, target.get(zombie));
									
									((Silverfish) entity).setTarget(target.get(zombie));
									
								}
								
							}
							
						}
						
					}
					
					// Players between the 30- and 50-block boxes get only a short blindness.
					nearby = zombie.getNearbyEntities(50, 50, 50);

					for(Entity entity : nearby) {
						
						if(entity instanceof Player) {
							
							if(midPlayers.contains(entity) || nearPlayers.contains(entity)) continue;
							
							farPlayers.add((Player)entity);
							
							((Player)entity).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 50, 1), true);
							
						}
						
					}
					
					run = 1;
					
				} else{
					
					run = 0;
					
				}
				
			}
			
		}.runTaskTimer(plugin, 0, 100);
		
	}
	
	@EventHandler
	public void onEntityCombust(EntityCombustEvent e){
		
		// Kontrolers never catch fire; everything else burns as usual.
		if(e.getEntity() instanceof Zombie && ((Zombie)e.getEntity()).getCustomName() != null && ((Zombie)e.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Kontroler"))){
			
			e.setCancelled(true);
			
		}
		
	}
	
	@EventHandler
	public void onKontrolerDeath(EntityDeathEvent e){
		
		if(e.getEntity() instanceof Zombie){
			
			if(((Zombie)e.getEntity()).isVillager()){
				
				if(((Zombie)e.getEntity()).getCustomName() != null){
					
					// The name is compared with the CL_LC entry on every death, so it must match
					// the name set in spawn.
					if(((Zombie)e.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Kontroler"))){
						
						e.getDrops().clear();
						
					}
					
				}
				
			}else {
				
				return;
				
			}
			
		}else {
			
			return;
			
		}
		
	}
	
	public void spawn(Location l){
		
		// The custom name is the only thing that marks this zombie as a Kontroler in the event
		// handlers.
		Zombie zombie = (Zombie)l.getWorld().spawnEntity(l, EntityType.ZOMBIE);
		zombie.setBaby(false);
		zombie.setVillager(true);
		zombie.setCanPickupItems(false);
		zombie.setCustomName(plugin.CL_LC.getString("Kontroler"));
		
		// The name tag is shown only when the CreaturesNameVisable config flag is true.
		if(plugin.getConfig().getBoolean("CreaturesNameVisable")){
			
			zombie.setCustomNameVisible(true);
			
		}
		
		zombie.setTarget(null);
		
		// Each spawn starts its own task, which runs until that zombie is dead.
		startBehaviour(zombie);
		
	}
	
}
