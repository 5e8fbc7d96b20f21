// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<>();

	Objective(String name) {
		this.name = name;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	/** The score of the entry of that player's name, made on first use. */
	public Score getScore(OfflinePlayer player) {
		return scores.computeIfAbsent(player.getName(), Score::new);
	}

	public Map<String, Score> getScores() {
		return scores;
	}
}
