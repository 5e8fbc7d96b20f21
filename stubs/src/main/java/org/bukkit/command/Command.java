// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.command;

/** A command a plug-in declares in its plugin.yml. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
