/*
 * Checks how /ssoz gates on who sends it and which permission nodes they hold. Each test starts a
 * server in a fresh temporary folder, feeds console lines through ServerHarness.run, and then
 * counts or searches the printed text. Ops get the full help. The console is refused but still
 * shown the usage line. Each subcommand checks its own node, separate from the node that opens the
 * help.
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandGateTest {
	@TempDir
	File dir;

	/**
	 * Counts occurrences by splitting on the quoted literal and subtracting one from the number of
	 * pieces. The -1 limit keeps trailing empty pieces: "a,b," split on "," gives ["a","b",""], so
	 * 3 - 1 = 2, while the default limit would drop the last piece and report 1.
	 */
	private static int count(String out, String part) {
		return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void helpForAPlayerWithAPermissionAndTheGatesForTheRest() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		String op = s.run("join Steve", "op Steve", "Steve /ssoz");
		// An op sees the whole help, which is eleven lines beginning "[Steve] /ssoz ".
		assertEquals(11, count(op, "[Steve] /ssoz "), op);
		assertTrue(op.contains("[Steve] /ssoz npc spawn <name> - spawns an NPC where you stand."), op);

		String console = s.run("/ssoz");
		assertTrue(console.contains("[console] This command can only be used by a player."), console);
		assertTrue(console.contains("[console] /ssoz [gun|ar|fr|spawn|npc]"), console);

		String none = s.run("join Alex", "Alex /ssoz", "Alex /ssoz gun list");
		// With no node at all, both the bare help and gun list are refused, giving two refusals.
		assertEquals(2, count(none, "[Alex] [SSOZ]: You do not have permission to do that."), none);
	}

	@Test
	void oneNodeOpensTheHelpButEachSubcommandChecksItsOwn() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		// Alex holds only ssoz.gun.list, which is enough to open the help (eleven lines), but gun
		// give, npc moderate and spawn each check their own node. That gives three refusals and no
		// weapon in the inventory.
		String out = s.run("join Alex", "perm Alex ssoz.gun.list", "Alex /ssoz", "Alex /ssoz gun give FT 200M",
				"Alex /ssoz npc moderate", "Alex /ssoz spawn Zombie", "inv Alex");
		assertEquals(11, count(out, "[Alex] /ssoz "), out);
		assertEquals(3, count(out, "You do not have permission to do that."), out);
		assertTrue(out.contains("Alex inventory: empty"), out);
	}

	@Test
	void frJoinAndInfoWithoutTheirNodeShowTheFactionHelp() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		String out = s.run("join Alex", "perm Alex ssoz.fr.list", "Alex /ssoz fr join Bandyci", "Alex /ssoz fr info Bandyci");
		// Without their nodes, fr join and fr info each fall back to the faction help, which
		// prints the join usage once per command. The player's faction stays at the Samotnicy
		// default.
		assertEquals(2, count(out, "[Alex] /ssoz fr join <faction>"), out);
		assertFalse(out.contains("Dołączono"), out);
		assertEquals("Samotnicy", Main.gConfig.getString("Alex.Frakcja"));
	}
}
