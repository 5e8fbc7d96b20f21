// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
	void registerEvents(Listener listener, JavaPlugin plugin);

	void callEvent(Event event);
}
