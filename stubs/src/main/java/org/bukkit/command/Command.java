// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.command;

/** A command a plug-in declares in its plugin.yml. */
public class Command {
	private final String name, usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}
}
