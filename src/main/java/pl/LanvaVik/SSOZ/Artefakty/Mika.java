/*
 * Gives a player the Mika artifact. give builds a lore list of three stat lines, a price, a blank
 * line and white flavour text, passes it with item id 341, amount 1 and the name to plugin.give,
 * and adds the resulting stack to the player's inventory.
 */
package pl.LanvaVik.SSOZ.Artefakty;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import pl.LanvaVik.SSOZ.Main;

public class Mika implements Listener {

	/**
	 * Static, so the constructor that ran last sets the Main every instance uses; give needs it
	 * set first.
	 */
	public static Main plugin;
	public Mika(Main instance) {
		plugin = instance;
	}
	
	public void give(Player player) {
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("Krwawienie: " + ChatColor.DARK_GREEN +
				"-400%");
		lore.add("Oparzenie: " + ChatColor.DARK_RED + 
				"-10%");
		lore.add("Oparzenie chemiczne: " + ChatColor.DARK_RED +
				"-10%");
		lore.add("Cena: 5000 RU");
		lore.add("");
		lore.add(ChatColor.WHITE+"“Galareta” jest w stanie wytworzyć");
		lore.add(ChatColor.WHITE+"taki artefakt przy zaistnieniu kilku");
		lore.add(ChatColor.WHITE+"najrzadziej spotykanych, ekstremalnych");
		lore.add(ChatColor.WHITE+"warunków fizycznych. Powstaje wtedy");
		lore.add(ChatColor.WHITE+"na wpół przezroczysty, twardy przedmiot.");
		lore.add(ChatColor.WHITE+"To rzadki i drogi artefakt.");
		player.getInventory().addItem(plugin.give(341, 1, "Mika", lore));
	}
	
}
