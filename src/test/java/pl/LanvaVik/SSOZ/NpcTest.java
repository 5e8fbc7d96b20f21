/*
 * Checks NPCs. These are named villagers backed by a file NPCs/<name>.yml, spawned with /ssoz npc
 * spawn. Interacting opens a menu inventory titled "<name>:/<page>", and clicks on its items move
 * between pages or print answers. Moderate mode, toggled per player, makes the same interaction
 * open a moderator menu instead. A villager without a file, or with its name hidden, keeps the
 * normal trade window.
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Spawning NPCs, moderation mode and the menus. */
class NpcTest {
	@TempDir
	File dir;

	/**
	 * Sidor spawns at Steve's position as entity #2.
	 */
	private ServerHarness withSidor() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		s.run("join Steve", "op Steve", "Steve /ssoz npc spawn Sidor");
		return s;
	}

	@Test
	void npcSpawnWritesItsFileAndRefusesUsedAndLongNames() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		String out = s.run("join Steve", "op Steve", "Steve /ssoz npc spawn Sidor", "Steve /ssoz npc spawn Sidor",
				"Steve /ssoz npc spawn Abcdefghijk", "Steve /ssoz npc spawn", "list");
		// A second Sidor is refused, an 11-letter name is over the 10-letter limit, and no name
		// prints the usage line.
		assertTrue(out.contains("[Steve] [SSOZ]: NPC spawned.\n[Steve] [SSOZ]: An NPC of that name already exists.\n"
				+ "[Steve] [SSOZ]: The NPC name may have at most 10 letters.\n"), out);
		assertTrue(out.contains("[Steve] /ssoz npc spawn <name> - spawns an NPC where you stand."), out);
		assertTrue(out.contains("#2 VILLAGER \"Sidor\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup SLOW(1000, 1000000t)"), out);
		// Of the four spawn attempts, one entity appeared.
		assertEquals(1, out.split("spawned #").length - 1, out);
		// The NPC's file records where it stood.
		assertEquals(0.5, s.yaml("NPCs/Sidor.yml").get("Location.x"));
		assertEquals(64.0, s.yaml("NPCs/Sidor.yml").get("Location.y"));

		// Each moderate call flips the mode: the first turns it on, the second off.
		out = s.run("Steve /ssoz npc moderate", "Steve /ssoz npc moderate");
		assertEquals("[Steve] [SSOZ]: NPC moderate mode on.\n[Steve] [SSOZ]: NPC moderate mode off.\n", out);
	}

	@Test
	void theMainMenuLeadsToTradeAndBackAndQuestsAnswers() throws Exception {
		ServerHarness s = withSidor();
		String out = s.run("Steve interact #2");
		// The main page has 63 slots, with a pane in slot 0, Quests books in slots 3 to 5 and
		// Trade chests in slots 57 to 59. The villager's own trade window does not open.
		assertTrue(out.startsWith("[Steve] opened \"Sidor:/*\" (63 slots): 0=STAINED_GLASS_PANE x1 \" \""), out);
		assertTrue(out.contains("3=ENCHANTED_BOOK x1 \"Quests\", 4=ENCHANTED_BOOK x1 \"Quests\", 5=ENCHANTED_BOOK x1 \"Quests\""), out);
		assertTrue(out.contains("57=CHEST x1 \"Trade\", 58=CHEST x1 \"Trade\", 59=CHEST x1 \"Trade\""), out);
		assertFalse(out.contains("trade window"), out);

		// The Trade page puts Back chests in the same three slots, and clicking one returns to the
		// main page.
		out = s.run("Steve click 57");
		assertTrue(out.endsWith("[Steve] opened \"Sidor:/Trade\" (63 slots): 57=CHEST x1 \"Back\", 58=CHEST x1 \"Back\", 59=CHEST x1 \"Back\"\n"), out);
		assertTrue(s.run("Steve click 58").contains("opened \"Sidor:/*\""));
		out = s.run("Steve click 3");
		// A Quests book prints "Not jet" and closes the menu.
		assertEquals("[Steve] Not jet\n[Steve] closed \"Sidor:/*\"\n", out);
	}

	@Test
	void panesReopenTheMenuAndEmptySlotsDoNothing() throws Exception {
		ServerHarness s = withSidor();
		s.run("Steve interact #2");
		// Clicking a pane reopens the main page, and clicking an empty slot prints nothing.
		assertTrue(s.run("Steve click 0").contains("opened \"Sidor:/*\""));
		assertEquals("", s.run("Steve click 2"));
	}

	@Test
	void moderateModeOpensTheModeratorMenu() throws Exception {
		ServerHarness s = withSidor();
		String out = s.run("Steve /ssoz npc moderate", "Steve interact #2");
		// The moderator page has 9 slots. The anvil prints "a", the apple prints "b", and each
		// reopens the page.
		assertTrue(out.endsWith("[Steve] opened \"Sidor:/Mod\" (9 slots): 3=ANVIL x1 \"a\", 5=APPLE x1 \"b\"\n"), out);
		assertTrue(s.run("Steve click 3").startsWith("[Steve] a\n[Steve] opened \"Sidor:/Mod\""));
		assertTrue(s.run("Steve click 5").startsWith("[Steve] b\n[Steve] opened \"Sidor:/Mod\""));
	}

	@Test
	void aVillagerWithoutAFileOrWithAHiddenNameIsNoNpc() throws Exception {
		ServerHarness s = withSidor();
		s.run("summon VILLAGER 1 64 1");
		// A villager without an NPC file gets its normal trade window.
		assertEquals("[Steve] opened the trade window of #3 VILLAGER\n", s.run("Steve interact #3"));
		// Hiding Sidor's name makes it open the normal trade window too.
		for (Entity e : Bukkit.getWorlds().get(0).getEntities())
			if (e instanceof Villager)
				((Villager) e).setCustomNameVisible(false);
		assertEquals("[Steve] opened the trade window of #2 VILLAGER \"Sidor\"\n", s.run("Steve interact #2"));
	}

	@Test
	void aKilledNpcDropsNothingAndFreesItsName() throws Exception {
		ServerHarness s = withSidor();
		// The killed Sidor drops nothing, and its name can be used again, which leaves the file in
		// place.
		String out = s.run("hit Steve #2 50", "Steve /ssoz npc spawn Sidor");
		assertTrue(out.contains("#2 VILLAGER \"Sidor\" died, drops: none"), out);
		assertTrue(out.contains("NPC spawned."), out);
		assertTrue(s.data("NPCs/Sidor.yml").isFile());
		// The plain villager is #4 (Steve #1, the dead Sidor #2, the new Sidor #3) and keeps its
		// emerald drop.
		assertTrue(s.run("summon VILLAGER 1 64 1", "hit Steve #4 50").contains("drops: [EMERALD x1]"));
	}
}
