// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.scoreboard;

public class ScoreboardManager {
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
