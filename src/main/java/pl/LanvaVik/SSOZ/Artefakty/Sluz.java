/*
 * Gives a player the Śluz artifact, the lowest-priced of the three Galareta artifacts here:
 * bleeding -133%, both burn kinds -10%, 1000 RU.
 */
package pl.LanvaVik.SSOZ.Artefakty;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import pl.LanvaVik.SSOZ.Main;

public class Sluz implements Listener {

	public static Main plugin;
	public Sluz(Main instance) {
		plugin = instance;
	}
	
	public void give(Player player) {
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("Krwawienie: " + ChatColor.DARK_GREEN +
				"-133%");
		lore.add("Oparzenie: " + ChatColor.DARK_RED + 
				"-10%");
		lore.add("Oparzenie chemiczne: " + ChatColor.DARK_RED +
				"-10%");
		lore.add("Cena: 1000 RU");
		lore.add("");
		lore.add(ChatColor.WHITE+"To pewne, że artefakt ten jest tworzony");
		lore.add(ChatColor.WHITE+"przez anomalię zwaną “Galaretą”. Kiedy");
		lore.add(ChatColor.WHITE+"się go nosi przy sobie, rany mniej");
		lore.add(ChatColor.WHITE+"krwawią, choć ciało jego posiadacza staje");
		lore.add(ChatColor.WHITE+"się bardziej wrażliwe na różnego rodzaju");
		lore.add(ChatColor.WHITE+"oparzenia.");
		// addItem returns any stacks that did not fit; the result isn't used here, so a player
		// with a full inventory receives nothing.
		player.getInventory().addItem(plugin.give(341, 1, "Śluz", lore));
	}
	
}
