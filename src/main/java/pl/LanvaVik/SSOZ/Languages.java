/*
 * Prepares the language files at startup. start creates the plugin and Languages folders, copies
 * the bundled en_US and pl_PL files when they are absent, then loads the file named by the
 * LanguageFile setting into languageConfig. The results are kept in static fields. start reads
 * plugin, so a Languages instance must be constructed before it is called.
 */
package pl.LanvaVik.SSOZ;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class Languages implements Listener {

	public static Main plugin;
	public Languages(Main instance) {
		plugin = instance;
	}
	
	public static File pluginFolder;
	public static File languagesFolder;
	public static File languageFile;
	public static FileConfiguration languageConfig;
	public static File pl_PLFile;
	public static File en_USFile;
	
	public static void start() {
		pluginFolder = plugin.getDataFolder();//tworzy folder pluginu
		if(!pluginFolder.exists()) {
			try {
				pluginFolder.mkdir();
			}catch(Exception ex){}
		}
		
		languagesFolder = new File(pluginFolder, "Languages");//tworzy folder languages
		if(!languagesFolder.exists()) {
			try {
				languagesFolder.mkdir();
			}catch(Exception ex){}
		}
		
		en_USFile = new File(languagesFolder, "en_US");//tworzy plik en_US
		if(!en_USFile.exists()) {
			try {
				// With replace set to false, saveResource won't overwrite an existing file; any
				// exception is swallowed and start carries on.
				plugin.saveResource("Languages/en_US", false);
			}catch(Exception ex){}
		}
		
		pl_PLFile = new File(languagesFolder, "pl_PL");//tworzy plik pl_PL
		if(!pl_PLFile.exists()) {
			try {
				plugin.saveResource("Languages/pl_PL", false);
			}catch(Exception ex){}
		}
		
		languageFile = new File(languagesFolder, plugin.getConfig().getString("LanguageFile"));//language.toFile
		languageConfig = new YamlConfiguration();
		try {
			languageConfig.load(languageFile);//przypisuje plik języka do config
		}catch(Exception ex) {
			plugin.loggMessage("Incorect Language file: " + ChatColor.DARK_RED +
					plugin.getConfig().getString("LanguageFile") + ChatColor.DARK_GRAY + "!");
		}
	}
}
