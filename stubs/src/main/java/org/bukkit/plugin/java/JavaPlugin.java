// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in loaded from its jar: the server calls init, then onEnable, onCommand and onDisable. */
public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder, jar;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, File jar) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.jar = jar;
	}

	/**
	 * Abstract here, while Bukkit's JavaPlugin gives onEnable, onDisable and onCommand default
	 * bodies, so subclasses there need not override them.
	 */
	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** The data folder's config.yml, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				if (file.exists())
					config.load(file);
				YamlConfiguration defaults = new YamlConfiguration();
				try (JarFile jarFile = new JarFile(jar)) {
					ZipEntry entry = jarFile.getEntry("config.yml");
					if (entry != null)
						defaults.loadFromString(new String(jarFile.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
				}
				config.setDefaults(defaults);
			} catch (IOException e) {
				// A read failure throws here; Bukkit's getConfig logs it and goes on with the
				// config it could load.
				throw new IllegalStateException("Cannot load " + file, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new IllegalStateException("Could not save config.yml", e);
		}
	}

	/** Copies a file of the jar into the data folder; an existing file stays unless replace is set. */
	public void saveResource(String path, boolean replace) {
		File out = new File(dataFolder, path);
		try (JarFile jarFile = new JarFile(jar)) {
			ZipEntry entry = jarFile.getEntry(path);
			if (entry == null)
				throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found in " + jar);
			// Silent here; Bukkit logs a warning that the file already exists.
			if (out.exists() && !replace)
				return;
			out.getParentFile().mkdirs();
			try (InputStream in = jarFile.getInputStream(entry)) {
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + path, e);
		}
	}
}
