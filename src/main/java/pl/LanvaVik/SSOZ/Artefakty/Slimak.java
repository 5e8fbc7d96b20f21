/*
 * Gives a player the Ślimak artifact in the same layout as the other artifact givers, with
 * bleeding -267% and a price of 2500 RU, built through plugin.give.
 */
package pl.LanvaVik.SSOZ.Artefakty;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import pl.LanvaVik.SSOZ.Main;

public class Slimak implements Listener {

	public static Main plugin;
	public Slimak(Main instance) {
		plugin = instance;
	}
	
	public void give(Player player) {
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("Krwawienie: " + ChatColor.DARK_GREEN +
				"-267%");
		lore.add("Oparzenie: " + ChatColor.DARK_RED + 
				"-10%");
		lore.add("Oparzenie chemiczne: " + ChatColor.DARK_RED +
				"-10%");
		lore.add("Cena: 2500 RU");
		// The empty entry separates the stat and price lines from the white flavour text.
		lore.add("");
		lore.add(ChatColor.WHITE+"Artefakt stworzony w “Galarecie”. Jego");
		lore.add(ChatColor.WHITE+"wady rekompensuje fakt, że poprawia");
		lore.add(ChatColor.WHITE+"krzepliwość krwi. Rzadko się go spotyka,");
		lore.add(ChatColor.WHITE+"więc można za niego sporo zarobić.");
		// Bukkit's addItem returns whatever did not fit; that result isn't used, so a full
		// inventory gets no item.
		player.getInventory().addItem(plugin.give(341, 1, "Ślimak", lore));
	}
	
}
