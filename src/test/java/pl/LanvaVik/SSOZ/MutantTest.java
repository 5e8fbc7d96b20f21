/*
 * Checks the /ssoz spawn mutants and what each does in the world. Entities get ids #n in order,
 * with Steve as #1, so each test reads its mutants and plain mobs by spawn order from the list
 * output. It covers the stats and effects each mutant spawns with, the Controller's distance-based
 * strikes, the Poltergeists' flames, fireballs and arrow pushing, and the Bloodsucker's reveal
 * timer. It also checks that mutants drop nothing and that the behaviour returns after a reload.
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Spawning mutants, their behaviour, and keeping it across a reload. */
class MutantTest {
	@TempDir
	File dir;

	private ServerHarness steve() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		s.run("join Steve", "op Steve");
		return s;
	}

	/**
	 * Fails on the first missing part and shows it together with the whole output.
	 */
	private static void assertHas(String out, String... parts) {
		for (String p : parts)
			assertTrue(out.contains(p), p + " in\n" + out);
	}

	@Test
	void spawnListsAndSpawnsEachMutant() throws Exception {
		ServerHarness s = steve();
		// With no argument, spawn lists every mutant. "Poltergeist" and "Poltergeist 1" are two
		// entries.
		assertHas(s.run("Steve /ssoz spawn"), "[Steve] =====Mutants=====", "[Steve] Controller\n", "[Steve] Poltergeist\n[Steve] Poltergeist 1\n", "[Steve] Rat\n");
		String out = s.run("Steve /ssoz spawn Controller", "Steve /ssoz spawn snork", "Steve /ssoz spawn Zombie",
				"Steve /ssoz spawn Bloodsucker", "Steve /ssoz spawn Poltergeist", "Steve /ssoz spawn Poltergeist 1",
				"Steve /ssoz spawn Pseudodog", "Steve /ssoz spawn Rat", "Steve /ssoz spawn Foo", "list");
		// Eight valid names, "snork" in lower case among them, give eight "Mutant spawned." lines
		// (nine pieces). Text follows the last line, so no trailing piece is dropped.
		assertTrue(out.split("Mutant spawned.").length == 9, out);
		// Each mutant is a plain mob type (ids #2 to #9 in spawn order) with its own health,
		// speed, effects and villager flag.
		assertHas(out, "[Steve] [SSOZ]: There is no such mutant.",
				"#2 ZOMBIE \"Controller\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup generic.movementSpeed 0.230 villager\n",
				"#3 CAVE_SPIDER \"Snork\" at (0.50, 64.00, 0.50) health 12.0 name shown no pickup generic.movementSpeed 0.750\n",
				"#4 ZOMBIE \"Zombie\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup SLOW(1, 1000000t) generic.movementSpeed 0.230\n",
				"#5 PIG_ZOMBIE \"Bloodsucker\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup INVISIBILITY(1, 1000000t) generic.movementSpeed 1.350 villager angry\n",
				"#6 ZOMBIE \"Poltergeist\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup INVISIBILITY(1, 1000000t) generic.movementSpeed 0.575\n",
				"#7 ZOMBIE \"Poltergeist\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup INVISIBILITY(1, 1000000t) generic.movementSpeed 0.575 villager\n",
				"#8 WOLF \"Pseudodog\" at (0.50, 64.00, 0.50) health 8.0 name shown no pickup generic.movementSpeed 0.300 angry untamed\n",
				"#9 SILVERFISH \"Rat\" at (0.50, 64.00, 0.50) health 8.0 name shown no pickup generic.movementSpeed 0.250\n");

		out = s.run("join Alex", "perm Alex ssoz.spawn.list", "Alex /ssoz spawn", "Alex /ssoz spawn Rat");
		// ssoz.spawn.list is not enough for either the list or a spawn: two refusals, so three
		// pieces.
		assertTrue(out.split("You do not have permission to do that.").length == 3, out);
	}

	@Test
	void theKontrolerStrikesPlayersByDistanceAndTurnsMobsOnItsTarget() throws Exception {
		ServerHarness s = steve();
		// Players stand along x at 3, 20, 40 and 60, so their distances from the Controller at 0.5
		// are 2.5, 19.5, 39.5 and 59.5. The skeleton is #5, the cave spider #6 and the Controller
		// #7.
		s.run("join Alex", "join Bob", "join Carl", "tp Steve 3 64 0", "tp Alex 20 64 0", "tp Bob 40 64 0", "tp Carl 60 64 0",
				"summon SKELETON 3 64 3", "summon CAVE_SPIDER 25 64 0", "Steve /ssoz spawn Controller");
		// After one tick the player at 19.5 has confusion 199t and blindness 99t, the one at 39.5
		// has blindness 49t, and those at 2.5 and 59.5 have neither. The skeleton, the spider and
		// the Controller all target Steve.
		String list = s.run("tp #7 0.5 64 0.5", "tick 1", "list");
		assertHas(list, "(3.00, 64.00, 0.00) health 20.0 name shown\n", "(20.00, 64.00, 0.00) health 20.0 name shown CONFUSION(1, 199t) BLINDNESS(1, 99t)\n",
				"(40.00, 64.00, 0.00) health 20.0 name shown BLINDNESS(1, 49t)\n", "(60.00, 64.00, 0.00) health 20.0\n",
				"#5 SKELETON at (3.00, 64.00, 3.00) health 20.0 generic.movementSpeed 0.250 target Steve\n",
				"target Steve villager\n", "#6 CAVE_SPIDER at (25.00, 64.00, 0.00) health 12.0 generic.movementSpeed 0.300 target Steve\n");
		// The next 199 ticks print no CONFUSION. On the 200th, list shows a fresh 199t again, so
		// the strike repeats every 200 ticks.
		assertFalse(s.run("tick 199").contains("CONFUSION"));
		assertHas(s.run("tick 1", "list"), "(20.00, 64.00, 0.00) health 20.0 name shown CONFUSION(1, 199t)");
		// A target order for Steve is accepted at x 3 but answered with "targets nothing" at x 6.
		// The Controller does not catch fire.
		assertHas(s.run("target #7 Steve", "tp Steve 6 64 0", "target #7 Steve", "burn #7"), "\"Controller\" targets Steve\n", "\"Controller\" targets nothing\n",
				"\"Controller\" does not burn");
		// After the Controller dies, its entry leaves Kontroler.target.
		s.run("hit Steve #7 50", "tick 200");
		assertTrue(s.plugin().Kontroler.target.isEmpty());
	}

	@Test
	void thePoltergeistBurnsFlamesThrowsFireballsAndIgnoresFireFallAndItsOwnBlows() throws Exception {
		ServerHarness s = steve();
		// The Poltergeist is #2. The plain zombie #3 is moved onto it.
		s.run("tp Steve 3 64 0", "Steve /ssoz spawn Poltergeist", "summon ZOMBIE 0.5 64 20", "tp #2 0.5 64 0.5");
		// Within 2 ticks, flames show one block above the Poltergeist and fireball #4 hits Steve
		// for 5, while the zombie beside it is not hit.
		String out = s.run("tick 2");
		assertHas(out, "effect MOBSPAWNER_FLAMES at (0.50, 65.00, 0.50)", "Steve took 5.0 PROJECTILE damage from #4 SMALL_FIREBALL");
		assertFalse(out.contains("#3 ZOMBIE took"), out);
		// The flames come back 20 ticks after the first.
		assertFalse(s.run("tick 18").contains("MOBSPAWNER_FLAMES"));
		assertTrue(s.run("tick 1").contains("MOBSPAWNER_FLAMES"));
		// Fire ticks, fall damage, fire damage and the Poltergeist's own blow on Steve are all
		// cancelled, but contact damage still reaches it.
		assertHas(s.run("burn #2", "hurt #2 FALL 5", "hurt #2 FIRE 5", "hit #2 Steve 5", "hurt #2 CONTACT 5"), "\"Poltergeist\" does not burn\ndamage to #2 ZOMBIE \"Poltergeist\" cancelled\ndamage to #2 ZOMBIE \"Poltergeist\" cancelled\ndamage to Steve cancelled\n#2 ZOMBIE \"Poltergeist\" took 5.0 CONTACT");
	}

	@Test
	void theVillagerPoltergeistSendsArrowsAwayFromItsTarget() throws Exception {
		ServerHarness s = steve();
		// The first villager Poltergeist has no target, and the arrow at x 5 stays where it is.
		s.run("Steve /ssoz spawn Poltergeist 1", "summon ARROW 5 65 0");
		assertHas(s.run("tick 1", "list"), "#3 ARROW at (5.00, 65.00, 0.00)");
		// Once a second villager Poltergeist (#4) gets the target order (answered "targets
		// nothing"), the arrow is pushed from (5, 65, 0) to (6.35, 65.30, -0.15).
		assertHas(s.run("Steve /ssoz spawn Poltergeist 1", "target #4 Steve", "tick 1", "list"), "targets nothing", "#3 ARROW at (6.35, 65.30, -0.15)");
	}

	@Test
	void bloodsuckerSnorkZombieAndRatRules() throws Exception {
		ServerHarness s = steve();
		// The ids are Bloodsucker #2, Snork #3, Zombie #4, Rat #5 and a plain silverfish #6.
		s.run("Steve /ssoz spawn Bloodsucker", "Steve /ssoz spawn Snork", "Steve /ssoz spawn Zombie", "Steve /ssoz spawn Rat", "summon SILVERFISH 0 64 0");
		// A 1-damage blow from the Bloodsucker hurts Steve for 8 and drops its invisibility.
		assertHas(s.run("hit #2 Steve 1", "list"), "Steve took 8.0 ENTITY_ATTACK damage from #2", "\"Bloodsucker\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup generic");
		// It stays visible for 60 ticks and turns invisible again on the 61st, at 999999t.
		assertFalse(s.run("tick 60", "list").contains("\"Bloodsucker\" at (0.50, 64.00, 0.50) health 20.0 name shown no pickup INVISIBILITY"));
		assertHas(s.run("tick 1", "list"), "INVISIBILITY(1, 999999t) generic.movementSpeed 1.350");
		// A hit from Steve at x 10 leaves it invisible, while one from x 4 reveals it and takes it
		// from 20 to 18 health.
		assertHas(s.run("tp Steve 10 64 0", "hit Steve #2", "list"), "INVISIBILITY(1, 999999t) generic.movementSpeed 1.350");
		assertHas(s.run("tp Steve 4 64 0", "hit Steve #2", "list"), "\"Bloodsucker\" at (0.50, 64.00, 0.50) health 18.0 name shown no pickup generic");
		// The second reveal lasts as long as the first: the first timer is over.
		assertFalse(s.run("tick 60", "list").contains("INVISIBILITY"));
		assertHas(s.run("tick 1", "list"), "INVISIBILITY(1, 999999t) generic.movementSpeed 1.350");
		// A 1-damage blow from the Snork hurts Steve for 10.
		assertHas(s.run("hit #3 Steve 1"), "Steve took 10.0 ENTITY_ATTACK damage from #3");
		// Door breaking by the Zombie mutant and block changes by the Rat are cancelled. The plain
		// silverfish still changes blocks and burns, and so does Steve.
		assertHas(s.run("breakdoor #4", "changeblock #5", "changeblock #6", "burn #6", "burn Steve"),
				"cancelled: #4 breaks the door", "cancelled: #5 changes the block", "\n#6 changes the block", "#6 SILVERFISH burns", "Steve burns");
	}

	@Test
	void mutantsDieWithoutDropsAndPlainMobsKeepTheirs() throws Exception {
		ServerHarness s = steve();
		// Mutants take ids #2 to #8 and the plain mobs #9 to #13, so the loop kills all twelve.
		String[] mutants = { "Controller", "Snork", "Zombie", "Bloodsucker", "Poltergeist", "Pseudodog", "Rat" };
		for (String m : mutants)
			s.run("Steve /ssoz spawn " + m);
		String[] plain = { "ZOMBIE", "CAVE_SPIDER", "PIG_ZOMBIE", "WOLF", "SILVERFISH" };
		for (String p : plain)
			s.run("summon " + p + " 9 64 9");
		StringBuilder out = new StringBuilder();
		for (int id = 2; id <= 13; id++)
			out.append(s.run("hit Steve #" + id + " 50"));
		// Seven mutants drop nothing, giving seven "drops: none" and eight pieces, while the plain
		// mobs keep their normal drops.
		assertTrue(out.toString().split("drops: none").length == 8, out.toString());
		assertHas(out.toString(), "#9 ZOMBIE died, drops: [ROTTEN_FLESH x1]", "#10 CAVE_SPIDER died, drops: [STRING x1]",
				"#11 PIG_ZOMBIE died, drops: [ROTTEN_FLESH x1]", "#12 WOLF died, drops: [BONE x1]", "#13 SILVERFISH died, drops: [STRING x1]");
	}

	@Test
	void kontrolersAndPoltergeistsGetTheirBehaviourBackAfterAReload() throws Exception {
		ServerHarness s = steve();
		// The Controller is #2, the Poltergeist #3, the villager Poltergeist #4 and the arrow #5.
		// Steve waits at x 12 while the plugin reloads.
		s.run("Steve /ssoz spawn Controller", "Steve /ssoz spawn Poltergeist", "Steve /ssoz spawn Poltergeist 1", "tp Steve 12 64 0",
				"reload", "target #4 Steve", "summon ARROW 5 65 0");
		String out = s.run("tick 1", "list");
		// After the reload, Steve at 11.5 blocks gets the Controller's strike, the Poltergeist
		// flames and hits the Controller with a fireball, and the arrow is moved from x 5 to 2.90.
		assertHas(out, "Steve PLAYER at (12.00, 64.00, 0.00) health 20.0 CONFUSION(1, 199t) BLINDNESS(1, 99t)",
				"MOBSPAWNER_FLAMES", "\"Controller\" took 5.0 PROJECTILE damage", "#5 ARROW at (2.90, 65.30, 0.00)");
		// Only the plain Poltergeist throws fireballs, one at each of the other two.
		assertTrue(out.split("GHAST_SHOOT").length - 1 == 2, out);
	}
}
