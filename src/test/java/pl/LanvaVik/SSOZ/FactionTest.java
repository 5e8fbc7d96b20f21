/*
 * Checks faction data. gracze.yml holds each player's faction under <name>.Frakcja. stosunki.yml
 * holds each player's reputation toward factions under Gracze.<name>.Frakcje, player-to-player
 * entries under Gracze.<name>.Gracze, and faction-to-faction relations under Frakcje.<a>.<b>.
 * Joining sets the defaults, name colours follow the relation between factions, and hits and kills
 * lower the values, which stop at -100.
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Joining players, name colours, and reputation from fights. */
class FactionTest {
	@TempDir
	File dir;

	/**
	 * Scans the online players for an exact name match and returns null when there is none.
	 */
	private static Player online(String name) {
		for (Player p : Bukkit.getOnlinePlayers())
			if (p.getName().equals(name))
				return p;
		return null;
	}

	@Test
	void aNewPlayerGetsSamotnicyAndTheStartingReputationsAndKeepsThemOnReturn() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		s.run("join Steve");
		assertEquals("Samotnicy", s.yaml("gracze.yml").getString("Steve.Frakcja"));
		YamlConfiguration st = s.yaml("stosunki.yml");
		// Four factions start a new player at -100.
		for (String f : new String[] { "Wojsko", "WojskowiStalkerzy", "Monolit", "Renegaci" })
			assertEquals(-100, st.getInt("Gracze.Steve.Frakcje." + f), f);
		for (String f : new String[] { "Samotnicy", "Bandyci", "Naukowcy", "Powinność", "Wolność", "Najemnicy", "CzysteNiebo" })
			assertEquals(0, st.get("Gracze.Steve.Frakcje." + f), f);

		s.run("op Steve", "Steve /ssoz fr join Bandyci");
		// Changes the reputation in memory. After quitting and rejoining, the file holds Bandyci
		// and 7, so a returning player's entries are saved and not reset to their starting values.
		Main.sConfig.set("Gracze.Steve.Frakcje.Wojsko", 7);
		s.run("quit Steve", "join Steve");
		assertEquals("Bandyci", s.yaml("gracze.yml").getString("Steve.Frakcja"));
		assertEquals(7, s.yaml("stosunki.yml").getInt("Gracze.Steve.Frakcje.Wojsko"));
	}

	@Test
	void otherPlayersNamesFollowTheRelationOfTheFactions() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		s.run("join Steve", "join Alex");
		// With no other faction to compare against, Steve's name is gold.
		assertEquals(ChatColor.GOLD + "Steve", online("Steve").getCustomName());

		s.run("op Steve", "op Alex", "Steve /ssoz fr join Powinność", "Alex /ssoz fr join Wolność", "quit Alex");
		String out = s.run("join Alex");
		int id = online("Alex").getEntityId();
		// At -100 between Powinność and Wolność, Alex's rejoin makes Steve's client receive a
		// destroy packet and a new spawn packet for Alex's entity id, carrying the name in dark
		// red (&4).
		assertTrue(out.contains("[Steve] packet PacketPlayOutEntityDestroy [" + id + "]"), out);
		assertTrue(out.contains("[Steve] packet PacketPlayOutNamedEntitySpawn #" + id + " profile " + id + " \"&4Alex\""), out);

		// The relation is read from Alex's faction toward Steve's. At 20, Steve's name turns dark
		// green.
		Main.sConfig.set("Frakcje.Wolność.Powinność", 20);
		s.run("quit Alex", "join Alex");
		assertEquals(ChatColor.DARK_GREEN + "Steve", online("Steve").getCustomName());

		// At 5, with Steve's name cleared, the rejoin sets no name and sends no packets, so 5 lies
		// in a band with no colour.
		Main.sConfig.set("Frakcje.Wolność.Powinność", 5);
		online("Steve").setCustomName(null);
		out = s.run("quit Alex", "join Alex");
		assertNull(online("Steve").getCustomName());
		assertFalse(out.contains("packet"), out);
	}

	@Test
	void hitsAndKillsBetweenPlayersLowerReputationAndRelation() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		s.run("join Steve", "join Alex", "op Alex", "Alex /ssoz fr join Bandyci", "hit Steve Alex");
		YamlConfiguration st = s.yaml("stosunki.yml");
		// First hit by Steve (Samotnicy) on Alex (Bandyci): Steve's Bandyci reputation drops by 5,
		// Samotnicy→Bandyci drops by 1, and no player-to-player entry appears yet.
		assertEquals(-5, st.getInt("Gracze.Steve.Frakcje.Bandyci"));
		assertEquals(-1, st.getInt("Frakcje.Samotnicy.Bandyci"));
		assertFalse(st.contains("Gracze.Steve.Gracze.Alex"));

		s.run("hit Steve Alex");
		st = s.yaml("stosunki.yml");
		// Second hit: the reputation reaches -10 and the relation reaches -2. Both players now
		// hold -1 toward each other.
		assertEquals(-10, st.getInt("Gracze.Steve.Frakcje.Bandyci"));
		assertEquals(-1, st.getInt("Gracze.Steve.Gracze.Alex"));
		assertEquals(-1, st.getInt("Gracze.Alex.Gracze.Steve"));
		assertEquals(-2, st.getInt("Frakcje.Samotnicy.Bandyci"));

		// A 30-damage hit kills Alex. The reputation goes from -10 to -25 (-15) and the relation
		// from -2 to -8 (-6), while the victim's reputation toward Samotnicy stays 0.
		assertTrue(s.run("hit Steve Alex 30").contains("Alex died"));
		st = s.yaml("stosunki.yml");
		assertEquals(-25, st.getInt("Gracze.Steve.Frakcje.Bandyci"));
		assertEquals(-8, st.getInt("Frakcje.Samotnicy.Bandyci"));
		assertEquals(0, st.getInt("Gracze.Alex.Frakcje.Samotnicy"));

		// With both values already at -100, another hit leaves them at -100. A zombie (#3) hitting
		// Steve and Steve killing it leave his Samotnicy reputation untouched.
		Main.sConfig.set("Gracze.Steve.Frakcje.Bandyci", -100);
		Main.sConfig.set("Frakcje.Samotnicy.Bandyci", -100);
		s.run("hit Steve Alex", "summon ZOMBIE 0 64 0", "hit #3 Steve", "hit Steve #3 30");
		st = s.yaml("stosunki.yml");
		assertEquals(-100, st.getInt("Gracze.Steve.Frakcje.Bandyci"));
		assertEquals(-100, st.getInt("Frakcje.Samotnicy.Bandyci"));
		assertEquals(0, st.getInt("Gracze.Steve.Frakcje.Samotnicy"));
	}
}
