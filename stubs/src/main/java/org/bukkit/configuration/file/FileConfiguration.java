// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Nested sections addressed by dotted paths ("a.b.c"). Values missing here are read from the
 * defaults; with options().copyDefaults(true) the defaults are written out too.
 */
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** The values (with the defaults, where they are copied) as file text. */
	public abstract String saveToString();

	/** Replaces the values with those the text holds. */
	public abstract void loadFromString(String contents);

	public FileConfigurationOptions options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public void load(File file) throws IOException {
		loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
	}

	protected Map<String, Object> values() {
		if (!options.copyDefaults() || defaults == null)
			return root;
		Map<String, Object> out = new LinkedHashMap<>();
		merge(out, defaults.root);
		merge(out, root);
		return out;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			if (e.getValue() instanceof Map && into.get(e.getKey()) instanceof Map)
				merge((Map<String, Object>) into.get(e.getKey()), (Map<String, Object>) e.getValue());
			else if (e.getValue() instanceof Map) {
				Map<String, Object> copy = new LinkedHashMap<>();
				merge(copy, (Map<String, Object>) e.getValue());
				into.put(e.getKey(), copy);
			} else
				into.put(e.getKey(), e.getValue());
		}
	}

	/** The value at the path, or null where any part of it is missing or not a section. */
	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.", -1)) {
			if (!(node instanceof Map))
				node = null;
			else
				node = ((Map<String, Object>) node).get(key);
			if (node == null)
				break;
		}
		if (node == null && defaults != null)
			return defaults.get(path);
		return node;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/** Sets the value, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = node.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null)
					return;
				next = new LinkedHashMap<String, Object>();
				node.put(keys[i], next);
			}
			node = (Map<String, Object>) next;
		}
		if (value == null)
			node.remove(keys[keys.length - 1]);
		else
			node.put(keys[keys.length - 1], value);
	}
}
