/*
 * Adds a gun called "Wintar BC": the player holds an item of type id 293 with that exact display
 * name, right-clicks to fire and left-clicks to reload. Each player has entries in the maps below.
 * The magazynek map counts loaded rounds, from 0 to 10. The canGun map is a fire lock, and the
 * reloading map marks a reload in progress; onGunUse checks both before doing anything. reload
 * runs a countdown task and then moves ghast tears from the inventory into magazynek. onItemSelect
 * redraws the plugin.sb display when the player switches to the gun.
 */
package pl.LanvaVik.SSOZ.Guns;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

import pl.LanvaVik.SSOZ.Main;

public class Wintar_BC implements Listener{
	
/**
 * Static and set by each constructor; the scheduled tasks and the plugin.gg and plugin.sb calls
 * all go through it.
 */
public static Main plugin;
	
	public Wintar_BC (Main instance)
	{
	plugin = instance;
	}
	
	public final HashMap<Entity, String> missile = new HashMap<Entity, String>();
	/**
	 * Filled only in the last reload step, and removed again before that step ends.
	 */
	public final HashMap<Player, Integer> ammo = new HashMap<Player, Integer>();
	/**
	 * Missing entries are put as 0 before any read, so the Integer reads below never unbox null.
	 */
	public final HashMap<Player, Integer> magazynek = new HashMap<Player, Integer>();
	/**
	 * How many rounds the last reload step loads: the free space, capped by the tears on hand.
	 */
	public final HashMap<Player, Integer> need = new HashMap<Player, Integer>();
	/**
	 * While a player has an entry, onGunUse ignores every click. The value, 0 or 1, is the phase
	 * of the cooldown task.
	 */
	public final HashMap<Player, Integer> canGun = new HashMap<Player, Integer>();
	/**
	 * While a player has an entry, both fire and reload are refused. The value is the countdown
	 * step, from 0 to 3.
	 */
	public final HashMap<Player, Integer> reloading = new HashMap<Player, Integer>();
	
	@EventHandler
	public void onGunUse(PlayerInteractEvent e){
		
		final Player player = e.getPlayer();
		
		// This check comes before the click type is read, so a left-click reload is also ignored
		// while the lock is held.
		if(canGun.containsKey(player)) return;
		
		if(!magazynek.containsKey(player)){
			
			magazynek.put(player, 0);
			
		}
		
		ItemStack gun = player.getItemInHand();
		
		Action a = e.getAction();
		
		if(a != null){
			
			if(a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK){
				
				if(gun != null && gun.getItemMeta() != null){
					
					int gunId = gun.getTypeId();
					
					if(gunId == 293){
						
						String gunN = gun.getItemMeta().getDisplayName();
						
						if("Wintar BC".equals(gunN)){
							
							if(reloading.containsKey(player)){
								
								player.sendMessage("Przeładowywanie!");
								return;
								
							}
							
							// Set before the empty check. On the empty path it is cleared by the
							// final reload step, or at once by reload when no reload starts.
							canGun.put(player, 0);
							
							// With an empty magazine a right click starts a reload instead of
							// firing. The lock stays on, so clicks are ignored until the reload
							// finishes.
							if(magazynek.get(player) == 0){
								
								reload(player);
								
							}else {

								// The shot happens before the count drops, so with 1 round left it
								// still fires and magazynek becomes 0.
								plugin.gg.shot(player, "Wintar BC", 7, 0.165f, 13);
								
								magazynek.put(player, magazynek.get(player)-1);
								
								// Redraws the display with the new count, the fixed maximum of 10,
								// and the current tear count.
								plugin.sb.set(player, "Wintar BC", magazynek.get(player), 10, plugin.gg.ammo(player, Material.GHAST_TEAR, 0));

								// The first run comes at once and moves 0 to 1. The next run, 10
								// ticks later, removes the entry and ends the task, so shots are at
								// least 10 ticks apart.
								new BukkitRunnable(){

									@Override
									public void run() {

										if(!canGun.containsKey(player)){
											
											cancel();
											return;
											
										}
										
										if(canGun.get(player) == 0){
											
											canGun.put(player, 1);
											
										} else if(canGun.get(player) == 1){
											
											canGun.remove(player);
											
											cancel();
											
										}
										
									}
									
								}.runTaskTimer(plugin, 0L, 10L);

								
							}
							// Ends a handled right click; a right click never matches the
							// left-click branch below anyway.
							return;
						}
					}
				}
			}
			
			if(a == Action.LEFT_CLICK_AIR || a == Action.LEFT_CLICK_BLOCK){
				
				if(gun != null && gun.getItemMeta() != null){
					
					int gunId = gun.getTypeId();
					
					if(gunId == 293){
						
						String gunN = gun.getItemMeta().getDisplayName();
						
						if("Wintar BC".equals(gunN)){
							
							if(reloading.containsKey(player)){
								
								player.sendMessage("Przeładowywanie!");
								return;
								
							}
							
							// A full magazine needs no reload.
							if(magazynek.get(player) == 10){
								
								return;
								
							}
							
							// No lock is set here; the reloading entry that reload creates is what
							// blocks further clicks.
							reload(player);
							
							
						}
						
						
					}
					
				}
				
			}
			
		}
		
	}
	
	public void reload(final Player player){
		
		// With no ghast tear in the inventory, no reload starts, the reloading entry is never
		// set and the fire lock is lifted.
		if(!player.getInventory().contains(Material.GHAST_TEAR)){
			
			canGun.remove(player);
			return;
			
		}
		
		// Stops a second countdown from starting while one is already running.
		if(reloading.containsKey(player)) return;
		
		reloading.put(player, 0);
		
		// Runs every 20 ticks, starting now. It sends 3, 2 and 1 at ticks 0, 20 and 40, and loads
		// the rounds at tick 60.
		new BukkitRunnable(){
			
			@Override
			public void run(){
				
				if(!reloading.containsKey(player)){
					
					cancel();
					return;
					
				}

				if(reloading.get(player) == 0){
					
					player.sendMessage("Przeładowywanie!");
					
					player.sendMessage("3");
					
					reloading.put(player, 1);
					
				}else if(reloading.get(player) == 1){
					
					player.sendMessage("2");
					
					reloading.put(player, 2);
					
				}else if(reloading.get(player) == 2){
					
					player.sendMessage("1");
					
					reloading.put(player, 3);
					
				}else if(reloading.get(player) == 3){
					
					// The tears are counted only now, so tears gained or dropped during the
					// countdown change how many rounds are loaded.
					ammo.put(player, plugin.gg.ammo(player, Material.GHAST_TEAR, 0));
					
					if(!magazynek.containsKey(player)){
						
						magazynek.put(player,  0);
						
					}
					
					need.put(player, 10-magazynek.get(player));
					
					// Example: magazynek 4 and 3 tears gives need 6. Since 3 < 6, need becomes 3,
					// ammo ends at 0 and the magazine at 7.
					if(ammo.get(player) < need.get(player)){
						
						need.put(player, ammo.get(player));//Dostepne :)
						
					}
					
					ammo.put(player, ammo.get(player)-need.get(player));//Zapisz co zosta³o :)(jak zostanie 0 to zuyto cala amunicje)
					
					ItemStack stack = new ItemStack(Material.GHAST_TEAR, need.get(player));
					player.getInventory().removeItem(stack);
					player.updateInventory();
					
					magazynek.put(player, magazynek.get(player)+need.get(player));
					
					player.sendMessage("0");
					
					player.sendMessage("Przeładowano!");
					
					ItemStack gun = player.getItemInHand();
					
					// The display is redrawn only if the gun is still in hand; the maps are
					// updated either way.
					if(gun != null && gun.getItemMeta() != null){
						
						int gunId = gun.getTypeId();
						
						if(gunId == 293){
							
							String gunN = gun.getItemMeta().getDisplayName();
							
							if("Wintar BC".equals(gunN)){
								
								plugin.sb.set(player, "Wintar BC", magazynek.get(player), 10, ammo.get(player));
								
							}
							
						}
						
					}
					
					
					// The reload is over, so the task ends.
					ammo.remove(player);
					canGun.remove(player);
					reloading.remove(player);
					
					cancel();
					
				}
				
			}
			
		}.runTaskTimer(plugin, 0L, 20L);
		
	}
	
	@EventHandler
	public void onItemSelect(PlayerItemHeldEvent e){
		
		Player player = e.getPlayer();
		
		int slot = e.getNewSlot();
		
		// The item is read from the new slot number carried by the event.
		ItemStack item = player.getInventory().getItem(slot);
		
		// An item with no display name clears the display. A named item that is not the gun leaves
		// the display as it is.
		if(item == null || item.getItemMeta().getDisplayName() == null){
			
			plugin.sb.clear(player);
			return;
			
		}else {
			
			if(item.getItemMeta().getDisplayName().equals("Wintar BC")){
				
				if(!magazynek.containsKey(player)){
					
					magazynek.put(player, 0);
					
				}
				
				plugin.sb.set(player, "Wintar BC", magazynek.get(player), 10, plugin.gg.ammo(player, Material.GHAST_TEAR, 0));
				
			}
			
		}
		
	}
	
}
