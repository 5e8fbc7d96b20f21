// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getName();

	void updateInventory();

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
