/*
 * Drives the "FT 200M" gun, a held item with type id 292 and that display name: right-click fires
 * and left-click reloads. A shot goes through gg.shot with speed 6, spread 0.174 and damage 12. It
 * takes one round from the player's magazynek entry, then passes sb.set the rounds left, the
 * capacity of 30 and the GHAST_TEAR total from gg.ammo. canGun is a per-player fire lock that a
 * short timer clears, and reloading holds a countdown step. Reload moves ghast tears from the
 * inventory into the magazine once its countdown ends.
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

public class FT_200M implements Listener {
	public static Main plugin;

	public FT_200M(final Main instance) {
		FT_200M.plugin = instance;
	}

	public final HashMap<Entity, String> missile = new HashMap<>();
	/**
	 * Reserve count taken in the last reload step; it is removed as soon as that step ends.
	 */
	public final HashMap<Player, Integer> ammo = new HashMap<>();
	/**
	 * Rounds loaded per player, from 0 to 30; an entry is created at 0 the first time it is
	 * needed.
	 */
	public final HashMap<Player, Integer> magazynek = new HashMap<>();
	/**
	 * Rounds to move in the current reload: the free space, cut down to the reserve when that is
	 * smaller.
	 */
	public final HashMap<Player, Integer> need = new HashMap<>();
	/**
	 * Fire lock: 0 right after a shot or reload request, 1 after the timer's first run; while any
	 * entry exists, every interaction is ignored.
	 */
	public final HashMap<Player, Integer> canGun = new HashMap<>();
	public final HashMap<Player, Integer> reloading = new HashMap<>();
	@EventHandler
	public void onGunUse(final PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		// The lock is checked before the click type is read, so a locked player can neither shoot
		// nor reload.
		if (this.canGun.containsKey(player)) {
			return;
		}
		if (!this.magazynek.containsKey(player)) {
			this.magazynek.put(player, 0);
		}
		final ItemStack gun = player.getItemInHand();
		final Action action = event.getAction();
		if (action != null) {
			if ((action == Action.RIGHT_CLICK_AIR
					|| action == Action.RIGHT_CLICK_BLOCK) && gun != null
					&& gun.getItemMeta() != null) {
				final int gunId = gun.getTypeId();
				if (gunId == 292) {
					final String gunN = gun.getItemMeta().getDisplayName();
					if ("FT 200M".equals(gunN)) {
						if (this.reloading.containsKey(player)) {
							player.sendMessage("Przeładowywanie!");
							return;
						}
						// Also set on the empty-magazine path; a completed reload removes it, and
						// reload removes it at once when no reload starts.
						this.canGun.put(player, 0);
						// An empty magazine turns the shot into a reload attempt, and the lock set
						// above stays until reload removes it.
						if (this.magazynek.get(player) == 0) {
							this.reload(player);
						} else {
							FT_200M.plugin.gg.shot(player, "FT 200M", 6,
									0.174f, 12);
							this.magazynek.put(player,
									this.magazynek.get(player) - 1);
							FT_200M.plugin.sb.set(player, "FT 200M",
									this.magazynek.get(player), 30,
									FT_200M.plugin.gg.ammo(player,
											Material.GHAST_TEAR, 0));
							// Runs first with no delay (0 becomes 1) and again 5 ticks later
							// (entry removed, task cancelled). The next shot is therefore allowed
							// about 5 ticks after this one.
							new BukkitRunnable() {
								@Override
								public void run() {
									if (!FT_200M.this.canGun
											.containsKey(player)) {
										this.cancel();
										return;
									}
									if (FT_200M.this.canGun
											.get(player) == 0) {
										FT_200M.this.canGun
												.put(player, 1);
									} else if (FT_200M.this.canGun
											.get(player) == 1) {
										FT_200M.this.canGun
												.remove(player);
										this.cancel();
									}
								}
							}.runTaskTimer(FT_200M.plugin, 0L, 5L);
						}
						return;
					}
				}
			}
			// A left-click asks for a reload, but a magazine already holding 30 needs none.
			if ((action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK)
					&& gun != null && gun.getItemMeta() != null) {
				final int gunId = gun.getTypeId();
				if (gunId == 292) {
					final String gunN = gun.getItemMeta().getDisplayName();
					if ("FT 200M".equals(gunN)) {
						if (this.reloading.containsKey(player)) {
							player.sendMessage("Przeładowywanie!");
							return;
						}
						if (this.magazynek.get(player) == 30) {
							return;
						}
						this.reload(player);
					}
				}
			}
		}
	}

	/**
	 * A 20-tick timer starts at once and walks reloading through 0, 1, 2 and 3, sending "3", "2"
	 * and "1". The fourth run, about 60 ticks in, moves the rounds. Example: 12 loaded and 10
	 * tears held gives need 30 - 12 = 18, cut to 10, so 10 tears are removed and the magazine
	 * reaches 22.
	 */
	public void reload(final Player player) {
		// No reserve in the inventory means no reload starts and no lock stays.
		if (!player.getInventory().contains(Material.GHAST_TEAR)) {
			this.canGun.remove(player);
			return;
		}
		if (this.reloading.containsKey(player)) {
			return;
		}
		this.reloading.put(player, 0);
		new BukkitRunnable() {
			@Override
			public void run() {
				if (!FT_200M.this.reloading.containsKey(player)) {
					this.cancel();
					return;
				}
				if (FT_200M.this.reloading.get(player) == 0) {
					player.sendMessage("Przeładowywanie!");
					player.sendMessage("3");
					FT_200M.this.reloading.put(player, 1);
				} else if (FT_200M.this.reloading.get(player) == 1) {
					player.sendMessage("2");
					FT_200M.this.reloading.put(player, 2);
				} else if (FT_200M.this.reloading.get(player) == 2) {
					player.sendMessage("1");
					FT_200M.this.reloading.put(player, 3);
				} else if (FT_200M.this.reloading.get(player) == 3) {
					// The reserve is counted at the end, not at the start, so tears gained or lost
					// during the countdown are taken into account.
					FT_200M.this.ammo.put(player,
							FT_200M.plugin.gg.ammo(player,
									Material.GHAST_TEAR, 0));
					if (!FT_200M.this.magazynek.containsKey(player)) {
						FT_200M.this.magazynek.put(player, 0);
					}
					FT_200M.this.need.put(player, 30
							- FT_200M.this.magazynek.get(player));
					if (FT_200M.this.ammo.get(player) < FT_200M.this.need
							.get(player)) {
						FT_200M.this.need.put(player,
								FT_200M.this.ammo.get(player));
					}
					FT_200M.this.ammo.put(player, FT_200M.this.ammo
							.get(player)
							- FT_200M.this.need.get(player));
					// removeItem takes the computed amount from as many stacks as it needs.
					final ItemStack as = new ItemStack(
							Material.GHAST_TEAR,
							FT_200M.this.need.get(player));
					player.getInventory().removeItem(as);
					player.updateInventory();
					FT_200M.this.magazynek.put(player,
							FT_200M.this.magazynek.get(player)
									+ FT_200M.this.need.get(player));
					player.sendMessage("0");
					player.sendMessage("Przeładowano!");
					final ItemStack gun = player.getItemInHand();
					if (gun != null && gun.getItemMeta() != null) {
						final int gunId = gun.getTypeId();
						if (gunId == 292) {
							final String gunN = gun.getItemMeta()
									.getDisplayName();
							if ("FT 200M".equals(gunN)) {
								FT_200M.plugin.sb.set(player,
										"FT 200M",
										FT_200M.this.magazynek
												.get(player), 30,
										FT_200M.this.ammo.get(player));
							}
						}
					}
					// The reload is over: the task ends. Removing canGun also unlocks
					// firing.
					FT_200M.this.ammo.remove(player);
					FT_200M.this.canGun.remove(player);
					FT_200M.this.reloading.remove(player);
					this.cancel();
				}
			}
		}.runTaskTimer(FT_200M.plugin, 0L, 20L);
	}

	@EventHandler
	public void onItemSelect(final PlayerItemHeldEvent event) {
		final Player player = event.getPlayer();
		final int slot = event.getNewSlot();
		final ItemStack item = player.getInventory().getItem(slot);
		// An empty slot or an item with no display name calls sb.clear. Any other named item
		// leaves things as they are.
		if (item == null) {
			FT_200M.plugin.sb.clear(player);
			return;
		}
		if (item.getItemMeta().getDisplayName() == null) {
			FT_200M.plugin.sb.clear(player);
			return;
		}
		// Selecting the gun shows its state without firing: the magazynek entry is created at 0 if
		// needed, then sb.set gets the rounds loaded, 30 and the GHAST_TEAR total.
		if (item.getItemMeta().getDisplayName().equals("FT 200M")) {
			if (!this.magazynek.containsKey(player)) {
				this.magazynek.put(player, 0);
			}
			FT_200M.plugin.sb.set(player, "FT 200M", this.magazynek.get(player),
					30, FT_200M.plugin.gg.ammo(player, Material.GHAST_TEAR, 0));
			return;
		}
	}
}
