// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says: name, main class, version and commands with their usage. */
public class PluginDescriptionFile {
	private final String name, main, version;
	private final Map<String, String> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> yml = new Yaml().load(stream);
		name = String.valueOf(yml.get("name"));
		main = String.valueOf(yml.get("main"));
		version = String.valueOf(yml.get("version"));
		commands = new LinkedHashMap<>();
		Object declared = yml.get("commands");
		if (declared instanceof Map)
			for (Map.Entry<String, Object> c : ((Map<String, Object>) declared).entrySet()) {
				Object usage = c.getValue() instanceof Map ? ((Map<String, Object>) c.getValue()).get("usage") : null;
				commands.put(c.getKey().toLowerCase(), usage == null ? "/" + c.getKey() : usage.toString());
			}
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	/** Command name to usage text. */
	public Map<String, String> getCommands() {
		return commands;
	}
}
