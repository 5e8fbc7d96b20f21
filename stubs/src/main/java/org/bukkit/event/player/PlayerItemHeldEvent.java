// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent extends PlayerEvent {
	private final int current;

	public PlayerItemHeldEvent(Player player, int previous, int current) {
		super(player);
		this.current = current;
	}

	public int getNewSlot() {
		return current;
	}
}
