/*
 * Checks the three guns. A gun is given into slot 0 and ghast tears serve as ammunition. The
 * sidebar reads "Pociski: loaded/capacity = tears". A reload counts 3 down to 0 in 20-tick steps
 * and then loads from the tears. Shots are spaced out, the magazine is stored per player in
 * Players/<name>.yml, and arrow damage depends on the body part hit.
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Firing, reloading, the sidebar, kept ammo, and where the arrows hit. */
class GunTest {
	@TempDir
	File dir;

	/** Steve with the gun in slot 0, held, and the ghast tears. */
	private ServerHarness armed(String gun, int tears) throws Exception {
		ServerHarness s = new ServerHarness(dir);
		s.run("join Steve", "op Steve", "Steve /ssoz gun give " + gun, "give Steve GHAST_TEAR " + tears);
		return s;
	}

	/**
	 * Sums the GHAST_TEAR stacks of the first online player, skipping empty (null) slots.
	 */
	private static int tears(ServerHarness s) {
		int n = 0;
		for (org.bukkit.inventory.ItemStack i : org.bukkit.Bukkit.getOnlinePlayers()[0].getInventory())
			if (i != null && i.getType() == org.bukkit.Material.GHAST_TEAR)
				n += i.getAmount();
		return n;
	}

	@Test
	void anEmptyGunReloadsWithTheCountdownThenFiresOneArrowAShot() throws Exception {
		ServerHarness s = armed("FT 200M", 40);
		// A freshly given FT 200M is empty: 0 of 30 loaded, 40 tears.
		assertTrue(s.run("Steve hold 0").contains("[Steve] sidebar \"FT 200M\": Pociski: 0/30 = 40"));
		// A right click on the empty gun starts the reload. One tick later the countdown shows 3,
		// and each following 20 ticks lowers it by one.
		String out = s.run("Steve right", "tick 1");
		assertTrue(out.endsWith("[Steve] Przeładowywanie!\n[Steve] 3\n"), out);
		assertTrue(s.run("tick 20").endsWith("[Steve] 2\n"));
		assertTrue(s.run("tick 20").endsWith("[Steve] 1\n"));
		out = s.run("tick 20");
		// At 0 the gun loads 30 rounds and takes 30 tears: 40 - 30 = 10.
		assertTrue(out.contains("[Steve] 0\n[Steve] Przeładowano!") && out.contains("Pociski: 30/30 = 10"), out);
		assertEquals(10, tears(s));

		// Two clicks at once and a third 5 ticks later give one arrow. A shot blocks the next for
		// more than 5 ticks.
		out = s.run("Steve right", "Steve right", "tick 5", "Steve right");
		assertEquals(1, out.split("ARROW at").length - 1, out);
		assertTrue(out.contains("Pociski: 29/30 = 10"), out);
		// One tick more (6 after the first shot) lets the next arrow fly, leaving 28.
		out = s.run("tick 1", "Steve right");
		assertTrue(out.contains("ARROW at") && out.contains("Pociski: 28/30 = 10"), out);
		// No earlier shot's delay cuts this one short.
		assertFalse(s.run("tick 5", "Steve right").contains("ARROW at"));
		// Holding an empty slot removes the sidebar.
		assertTrue(s.run("Steve hold 5").contains("[Steve] sidebar cleared"));
		// A hoe with no name is no gun, for any of them.
		out = s.run("give Steve IRON_HOE", "Steve hold 2", "Steve right", "Steve left");
		assertFalse(out.contains("Could not pass event"), out);
	}

	@Test
	void theReloadRules() throws Exception {
		// A right click on the empty gun before any tears starts nothing and leaves no lock behind.
		ServerHarness s = new ServerHarness(dir);
		// With no tears, a right click on the empty Wintar BC starts no countdown, even 61 ticks
		// later.
		String out = s.run("join Steve", "op Steve", "Steve /ssoz gun give Wintar BC", "Steve hold 0", "Steve right", "tick 61");
		assertFalse(out.contains("Przeładowywanie!"), out);
		// With only 4 tears, a left click starts the reload. It loads 4 of 10 and uses every tear,
		// and Wintar_BC.magazynek holds the 4.
		out = s.run("give Steve GHAST_TEAR 4", "Steve left", "tick 1", "Steve left", "tick 60");
		assertTrue(out.contains("[Steve] 3\n[Steve] Przeładowywanie!"), out);
		assertTrue(out.contains("Pociski: 4/10 = 0"), out);
		assertEquals(0, tears(s));
		assertEquals(4, s.plugin().Wintar_BC.magazynek.values().iterator().next());

		// With no tears left, a left click on the part-filled gun does nothing.
		out = s.run("Steve left", "tick 61");
		assertFalse(out.contains("Przeładowywanie!"), out);
		// With 20 tears, the first reload fills the remaining 6 (20 - 6 = 14). The second click on
		// the now-full gun gives no second "Przeładowano!".
		out = s.run("give Steve GHAST_TEAR 20", "Steve left", "tick 61", "Steve left", "tick 61");
		assertEquals(1, out.split("Przeładowano!").length - 1, out);
		assertTrue(out.contains("Pociski: 10/10 = 14"), out);
		// A later reload takes its full three seconds: no earlier reload's task counts it down.
		assertFalse(s.run("Steve right", "tick 11", "Steve left", "tick 41").contains("Przeładowano!"));
		// The shot takes the gun to 9, and the reload puts one tear back in: 14 - 1 = 13.
		assertTrue(s.run("tick 20").contains("Pociski: 10/10 = 13"));
	}

	@Test
	void theMagazineIsKeptInThePlayerFileAcrossRejoinAndReload() throws Exception {
		// The gun is filled (30), fired once, and the count is read from disk under Ammo.<gun
		// name>.
		ServerHarness s = armed("GP 37", 40);
		s.run("Steve hold 0", "Steve left", "tick 61", "Steve right");
		assertEquals(29, s.yaml("Players/Steve.yml").getInt("Ammo.GP 37"));
		assertTrue(s.run("quit Steve", "join Steve", "Steve hold 0").contains("Pociski: 29/30"));
		assertTrue(s.run("reload", "Steve hold 0").contains("Pociski: 29/30"));
	}

	/** Fires from (0.5, 64, 0.5) along +z at the pitch, at a target standing at z 5.5. */
	private static String shoot(ServerHarness s, String target, double pitch) {
		// The 20-tick wait lets any earlier shot's delay pass, and the 2 ticks after the click let
		// the arrow reach the target 5 blocks away.
		return s.run("tp " + target + " 0.5 64 5.5", "tp Steve 0.5 64 0.5 0 " + pitch, "tick 20", "Steve right", "tick 2");
	}

	@Test
	void anArrowDealsTheGunsDamageToTheBodyThirtyToTheHeadAndOneToTheLegs() throws Exception {
		// Body-hit damage expected for each gun. Each gun gets its own server over the same
		// folder.
		String[][] guns = { { "FT 200M", "12.0" }, { "GP 37", "9.0" }, { "Wintar BC", "13.0" } };
		for (String[] gun : guns) {
			ServerHarness s = armed(gun[0], 40);
			s.run("Steve hold 0", "Steve left", "tick 61", "summon ZOMBIE 0.5 64 5.5");
			// A pitch of 7.8 lands on the body and gives the gun's own damage. Pitch 0 meets the
			// head and gives 30. Pitch 16.3 reaches the legs and gives 1.
			assertTrue(shoot(s, "#2", 7.8).contains("#2 ZOMBIE took " + gun[1] + " PROJECTILE damage"), gun[0]);
			assertTrue(shoot(s, "#2", 0).contains("#2 ZOMBIE took 30.0 PROJECTILE damage"), gun[0]);
			s.run("join Alex");
			assertTrue(shoot(s, "Alex", 16.3).contains("Alex took 1.0 PROJECTILE damage"), gun[0]);
			String list = s.run("list");
			// After the hits, some entity carries a SLOW effect at level 1000, and no arrow entity
			// is left in the world.
			assertTrue(list.contains("SLOW(1000"), list);
			assertFalse(list.contains("ARROW"), list);
			assertEquals(1, s.plugin().gg.missile.size(), "only the last arrow is still held");
		}
	}
}
