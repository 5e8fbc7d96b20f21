// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
