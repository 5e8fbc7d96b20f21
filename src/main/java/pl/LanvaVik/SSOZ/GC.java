/*
 * Keeps one YAML file per player, named after the player, in plugin.playersFolder, and feeds the
 * ammo counts stored there into the guns. On join the file is created if absent, or else read by
 * load, which copies the "Ammo.*" integers into each gun's magazynek map. getFile and makeFile
 * both make sure the file exists before it is used. Every file error is caught and ignored, so
 * callers always get a configuration object, which is empty if loading failed.
 */
package pl.LanvaVik.SSOZ;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class GC implements Listener {
	public static Main plugin;

	public GC(final Main instance) {
		GC.plugin = instance;
	}

	public void delFile(final Player player) {
		final File file = new File(GC.plugin.playersFolder, player.getName() + ".yml");
		file.delete();
	}

	public void saveFile(final Player player, final FileConfiguration config) {
		final File file = new File(GC.plugin.playersFolder, player.getName() + ".yml");
		try {
			config.save(file);
		} catch (final Exception ex) {
		}
	}

	/**
	 * Creates the file first if needed, so a new player gets an empty configuration rather than a
	 * load failure.
	 */
	public FileConfiguration getFile(final Player player) {
		if (!this.checkFile(player)) {
			this.makeFile(player);
		}
		final File file = new File(GC.plugin.playersFolder, player.getName() + ".yml");
		final FileConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (final Exception ex) {
		}
		return config;
	}

	public void makeFile(final Player player) {
		final File file = new File(GC.plugin.playersFolder, player.getName() + ".yml");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (final Exception ex) {
			}
		}
	}

	public boolean checkFile(final Player player) {
		final File file = new File(GC.plugin.playersFolder, player.getName() + ".yml");
		if (!file.exists()) {
			return false;
		}
		return true;
	}

	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		if (this.checkFile(player)) {
			this.load(player);
		} else {
			this.makeFile(player);
		}
	}

	/**
	 * Keys absent from the file read as 0 through getInt, so a player with an empty file starts
	 * each gun with an empty magazynek.
	 */
	public void load(final Player player) {
		if (!this.checkFile(player)) {
			this.makeFile(player);
			return;
		}
		final FileConfiguration config = this.getFile(player);
		GC.plugin.FT_200M.magazynek.put(player, config.getInt("Ammo.FT 200M"));
		GC.plugin.GP_37.magazynek.put(player, config.getInt("Ammo.GP 37"));
		GC.plugin.Wintar_BC.magazynek
				.put(player, config.getInt("Ammo.Wintar BC"));
	}
}
