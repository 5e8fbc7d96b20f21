/*
 * Checks the gun, ar and fr subcommands of /ssoz: listing, giving items by name, answers to wrong
 * names, and faction info and joining. Items are read back from the first online player's
 * inventory, and faction membership is read from gracze.yml on disk.
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The /ssoz gun, ar and fr commands. */
class ItemCommandTest {
	@TempDir
	File dir;

	private static PlayerInventory inventory() {
		return Bukkit.getOnlinePlayers()[0].getInventory();
	}

	/**
	 * Compares the item type id, the display name and the first lore line with its colour codes
	 * stripped.
	 */
	private static void assertItem(int id, String name, String firstLore, ItemStack item) {
		assertEquals(id, item.getTypeId());
		assertEquals(name, item.getItemMeta().getDisplayName());
		assertEquals(firstLore, ChatColor.stripColor(item.getItemMeta().getLore().get(0)));
	}

	@Test
	void gunListAndGiveHandTheThreeWeapons() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		// "wintar bc" still gives the Wintar BC, so gun names match regardless of case.
		String out = s.run("join Steve", "op Steve", "Steve /ssoz gun list", "Steve /ssoz gun give FT 200M",
				"Steve /ssoz gun give GP 37", "Steve /ssoz gun give wintar bc");
		assertTrue(out.contains("[Steve] =====Weapons====="), out);
		assertTrue(out.contains("[Steve] Wintar BC - Sniper rifle."), out);
		// The first lore line gives the magazine size: 30 for the two type-292 guns, 10 for the
		// type-293 rifle.
		assertItem(292, "FT 200M", "Pociski: 30", inventory().getItem(0));
		assertItem(292, "GP 37", "Pociski: 30", inventory().getItem(1));
		assertItem(293, "Wintar BC", "Pociski: 10", inventory().getItem(2));
	}

	@Test
	void aWrongWeaponNameIsAnsweredAndGivesNothing() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		String out = s.run("join Steve", "op Steve", "Steve /ssoz gun give FT 100", "Steve /ssoz gun give GP",
				"Steve /ssoz gun give XX 1", "Steve /ssoz gun give");
		// A name whose first word matches a gun ("FT 100", "GP") gets a suggestion. An unknown one
		// ("XX 1") is refused. A missing name prints the usage line.
		assertTrue(out.contains("[Steve] [SSOZ]: Czy chodzi Ci o: FT 200M?"), out);
		assertTrue(out.contains("[Steve] [SSOZ]: Czy chodzi Ci o: GP 37?"), out);
		assertTrue(out.contains("[Steve] [SSOZ]: Nie ma takiej broni: XX."), out);
		assertTrue(out.contains("[Steve] /ssoz gun give <weapon> - gives you the weapon."), out);
		// None of the four commands gave an item.
		assertNull(inventory().getItem(0));
	}

	@Test
	void artefactsAreGivenByNameIgnoringCase() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		String out = s.run("join Steve", "op Steve", "Steve /ssoz ar list", "Steve /ssoz ar give Śluz",
				"Steve /ssoz ar give ŚLIMAK", "Steve /ssoz ar give mika", "Steve /ssoz ar give Foo");
		assertTrue(out.contains("[Steve] Ślimak - Krwawienie"), out);
		assertTrue(out.contains("[Steve] [SSOZ]: Nie ma takiego artefaktu: Foo."), out);
		// All three artefacts are item 341, and their bleeding value grows: -133%, -267%, -400%.
		// "ŚLIMAK" and "mika" matched regardless of case.
		assertItem(341, "Śluz", "Krwawienie: -133%", inventory().getItem(0));
		assertItem(341, "Ślimak", "Krwawienie: -267%", inventory().getItem(1));
		assertItem(341, "Mika", "Krwawienie: -400%", inventory().getItem(2));
		// Slot 3 stays empty because "Foo" gave nothing.
		assertNull(inventory().getItem(3));
	}

	@Test
	void factionListInfoAndJoin() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		String out = s.run("join Steve", "op Steve", "Steve /ssoz fr list", "Steve /ssoz fr info Powinność",
				"Steve /ssoz fr info Foo", "Steve /ssoz fr join Bandyci");
		assertTrue(out.contains("[Steve] =====Factions=====") && out.contains("[Steve] CzysteNiebo - Clear Sky"), out);
		// fr info prints a header with the faction name followed by its description.
		assertTrue(out.contains("[Steve] =====Powinność=====\n[Steve] Organizacja paramilitarna"), out);
		assertTrue(out.contains("[Steve] [SSOZ]: Nie ma takiej frakcji!"), out);
		assertTrue(out.contains("[Steve] [SSOZ]: Dołączono do frakcji: Bandyci!"), out);
		assertEquals("Bandyci", s.yaml("gracze.yml").getString("Steve.Frakcja"));

		// Wojsko cannot be joined. Joining Bandyci again prints no confirmation, and "Foo" is
		// refused. The faction on disk stays Bandyci.
		out = s.run("Steve /ssoz fr join Wojsko", "Steve /ssoz fr join Bandyci", "Steve /ssoz fr join Foo");
		assertTrue(out.contains("[Steve] [SSOZ]: Nie możesz dołączyć do tej frakcji!"), out);
		assertFalse(out.contains("Dołączono"), out);
		assertTrue(out.contains("Nie ma takiej frakcji!"), out);
		assertEquals("Bandyci", s.yaml("gracze.yml").getString("Steve.Frakcja"));
	}
}
