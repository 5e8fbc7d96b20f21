// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
	/** Runs the task after delay ticks (at least one), then every period ticks; returns its id. */
	int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period);

	/** The task runs no more. */
	void cancelTask(int taskId);
}
