// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A FileConfiguration read and written as YAML through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> values = values();
		return values.isEmpty() ? "" : new Yaml(options).dump(values);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) {
		Object read = new Yaml().load(contents);
		root = read instanceof Map ? stringKeys((Map<Object, Object>) read) : new LinkedHashMap<>();
	}

	/** YAML keys such as 200 or true become the text they were written as, as Bukkit's do. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> stringKeys(Map<Object, Object> map) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<Object, Object> e : map.entrySet())
			out.put(String.valueOf(e.getKey()),
					e.getValue() instanceof Map ? stringKeys((Map<Object, Object>) e.getValue()) : e.getValue());
		return out;
	}
}
