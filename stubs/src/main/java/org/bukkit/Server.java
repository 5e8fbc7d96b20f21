// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Declares only a few of the methods of Bukkit's Server interface.
 */
public interface Server {
	Player[] getOnlinePlayers();

	List<World> getWorlds();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	OfflinePlayer getOfflinePlayer(String name);

	int broadcastMessage(String message);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
