/*
 * Drives the "GP 37" gun, a held item with type id 292 and that display name: right-click fires
 * and left-click reloads. A shot calls gg.shot with speed 6, spread 0.174 and damage 9 and takes
 * one round from magazynek. It then passes sb.set the rounds left, the capacity 30 and the
 * GHAST_TEAR total. While a player has a canGun lock or a reloading countdown, every interaction
 * does nothing. reload fills the magazine from inventory tears once its countdown ends.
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

public class GP_37 implements Listener {
	public static Main plugin;
	
	public GP_37(Main instance){
		plugin = instance;
	}
	public final HashMap<Entity, String> missile = new HashMap<>();
	public final HashMap<Player, Integer> ammo = new HashMap<>();
	/**
	 * Rounds loaded, from 0 to 30 per player, created at 0 when first needed.
	 */
	public final HashMap<Player, Integer> magazynek = new HashMap<>();
	public final HashMap<Player, Integer> need = new HashMap<>();
	/**
	 * Holds 0 just after a shot and 1 after the timer's first run; the second run removes it.
	 */
	public final HashMap<Player, Integer> canGun = new HashMap<>();
	public final HashMap<Player, Integer> reloading = new HashMap<>();

	@EventHandler
	public void onGunUse(final PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		// Checked before the action, so both clicks are ignored while locked.
		if (canGun.containsKey(player)) {
			return;
		}
		if (!magazynek.containsKey(player)) {
			magazynek.put(player, 0);
		}
		final ItemStack gun = player.getItemInHand();
		final Action action = event.getAction();
		if (action != null) {
			if ((action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) && gun != null && gun.getItemMeta() != null) {
				final int gunId = gun.getTypeId();
				if (gunId == 292) {
					final String gunN = gun.getItemMeta().getDisplayName();
					if ("GP 37".equals(gunN)) {
						if (reloading.containsKey(player)) {
							player.sendMessage("Przeładowywanie!");
							return;
						}
						// Also set on the empty-magazine path; a completed reload removes it, and
						// reload removes it at once when no reload starts.
						canGun.put(player, 0);
						// With nothing loaded, the right-click becomes a reload attempt.
						if (magazynek.get(player) == 0) {
							reload(player);
						} else {
							plugin.gg.shot(player, "GP 37", 6, 0.174f, 9);
							magazynek.put(player, magazynek.get(player) - 1);
							plugin.sb.set(player, "GP 37", magazynek.get(player), 30, plugin.gg.ammo(player, Material.GHAST_TEAR, 0));
							// First run (no delay) sets 1 and the run 5 ticks later removes the
							// entry and ends the task, so shots are about 5 ticks apart.
							new BukkitRunnable() {
								@Override
								public void run() {
									if (!canGun.containsKey(player)) {
										cancel();
										return;
									}
									if (canGun.get(player) == 0) {
										canGun.put(player, 1);
									}
									else if (canGun.get(player) == 1) {
										canGun.remove(player);
										cancel();
									}
								}
							}.runTaskTimer(plugin, 0L, 5L);
						}
						return;
					}
				}
			}
			if ((action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) && gun != null && gun.getItemMeta() != null) {
				final int gunId = gun.getTypeId();
				if (gunId == 292) {
					final String gunN = gun.getItemMeta().getDisplayName();
					if ("GP 37".equals(gunN)) {
						if (reloading.containsKey(player)) {
							player.sendMessage("Przeładowywanie!");
							return;
						}
						// A full magazine returns early, so no countdown starts.
						if (magazynek.get(player) == 30) {
							return;
						}
						reload(player);
					}
				}
			}
		}
	}
	/**
	 * Runs every 20 ticks from now. Steps 0, 1 and 2 send the countdown, and step 3, about 60
	 * ticks in, moves the rounds and clears ammo, canGun and reloading for the player. Example: 25
	 * loaded and 40 tears held gives need 5, so 5 tears go and 35 stay in reserve.
	 */
	public void reload(final Player player) {
		if (!player.getInventory().contains(Material.GHAST_TEAR)) {
			canGun.remove(player);
			return;
		}
		if (reloading.containsKey(player)) {
			return;
		}
		reloading.put(player, 0);
		new BukkitRunnable() {
			public void run() {
				if (!reloading.containsKey(player)) {
					cancel();
					return;
				}
				if (reloading.get(player) == 0) {
					player.sendMessage("Przeładowywanie!");
					player.sendMessage("3");
					reloading.put(player, 1);
				}
				else {
					if (reloading.get(player) == 1) {
						player.sendMessage("2");
						reloading.put(player, 2);
					}
					else {
						if (reloading.get(player) == 2) {
							player.sendMessage("1");
							reloading.put(player, 3);
						}
						else {
							if (reloading.get(player) == 3) {
								ammo.put(player, plugin.gg.ammo(player, Material.GHAST_TEAR, 0));
								if (!magazynek.containsKey(player)) {
									magazynek.put(player, 0);
								}
								// The free space is computed first and then capped by the reserve,
								// so the magazine never passes 30 and never takes more tears than
								// are held.
								need.put(player, 30-magazynek.get(player));
								if (ammo.get(player) < need.get(player)) {
									need.put(player, ammo.get(player));
								}
								ammo.put(player, ammo.get(player)-need.get(player));
								// The ItemStack only carries the amount to take; removeItem may
								// take it from several stacks.
								ItemStack as = new ItemStack(Material.GHAST_TEAR, need.get(player));
								player.getInventory().removeItem(as);
								player.updateInventory();
								magazynek.put(player, magazynek.get(player)+need.get(player));
								player.sendMessage("0");
								player.sendMessage("Przeładowano!");
								final ItemStack gun = player.getItemInHand();
								if (gun != null && gun.getItemMeta() != null) {
									final int gunId = gun.getTypeId();
									if (gunId == 292) {
										final String gunN = gun.getItemMeta().getDisplayName();
										if ("GP 37".equals(gunN)) {
											plugin.sb.set(player, "GP 37", magazynek.get(player), 30, ammo.get(player));
										}
									}
								}
								// The reload is over: the task ends, and removing canGun unlocks
								// firing.
								ammo.remove(player);
								canGun.remove(player);
								reloading.remove(player);
								cancel();
							}
						}
					}
				} 
			}
		}.runTaskTimer(plugin, 0L, 20L);
	}
	
	@EventHandler
	public void onItemSelect(final PlayerItemHeldEvent event) {
		final Player player = event.getPlayer();
		final int slot = event.getNewSlot();
		final ItemStack item = player.getInventory().getItem(slot);
		// An empty slot or an unnamed item calls sb.clear.
		if (item == null) {
			plugin.sb.clear(player);
			return;
		}
		if (item.getItemMeta().getDisplayName() == null) {
			plugin.sb.clear(player);
			return;
		}
		// Selecting the gun refreshes sb.set with the rounds loaded and the current tear total;
		// other named items return with no change.
		if (item.getItemMeta().getDisplayName().equals("GP 37")) {
			if (!magazynek.containsKey(player)) {
				magazynek.put(player, 0);
			}
			plugin.sb.set(player, "GP 37", magazynek.get(player), 30, plugin.gg.ammo(player, Material.GHAST_TEAR, 0));
			return;
		}
	}
}
