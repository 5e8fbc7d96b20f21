// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** A task that knows its own id, so it can cancel itself. */
public abstract class BukkitRunnable implements Runnable {
	private int taskId = -1;

	/** As scheduleSyncRepeatingTask, with this as the task. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}

	public void cancel() {
		Bukkit.getServer().getScheduler().cancelTask(taskId);
	}
}
