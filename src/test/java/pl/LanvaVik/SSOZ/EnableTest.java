/*
 * Checks plugin start-up and shutdown against the data folder. An empty folder gets the default
 * config, the extracted language files, the Players and NPCs folders, and the gracze and frakcje
 * files. Stopping the server writes in-memory data back to disk. The config's Version key decides
 * on reload whether the language files are extracted again (the version differs) or left with
 * local edits (it matches).
 */
package pl.LanvaVik.SSOZ;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnableTest {
	@TempDir
	File dir;

	@Test
	void enableOnAnEmptyFolderWritesTheDataFilesAndLoadsTheLanguages() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		YamlConfiguration config = s.yaml("config.yml");
		assertEquals("en_US", config.getString("LanguageFile"));
		assertTrue(config.getBoolean("CreaturesNameVisable"));
		assertEquals("1.0", config.getString("Version"));
		for (String f : new String[] { "en_US", "pl_PL", "CL_en_US", "CL_pl_PL", "BL_en_US", "BL_pl_PL", "FRL_en_US", "FRL_pl_PL" })
			assertTrue(s.data("Languages/" + f).isFile(), f);
		for (String f : new String[] { "Players", "NPCs" })
			assertTrue(s.data(f).isDirectory(), f);
		for (String f : new String[] { "gracze.yml", "frakcje.yml" })
			assertTrue(s.data(f).isFile(), f);
		// The shipped relations file starts Powinność toward Wolność at -100.
		assertEquals(-100, s.yaml("stosunki.yml").getInt("Frakcje.Powinność.Wolność"));
		assertEquals("Controller", s.plugin().CL_LC.getString("Kontroler"));
		assertEquals("Weapons", Main.BL_LC.getString("Name"));
		assertEquals("Factions", Main.FRL_LC.getString("Name"));

		// A faction set only in memory reaches gracze.yml when the server stops.
		Main.gConfig.set("Steve.Frakcja", "Bandyci");
		s.server.stop();
		assertEquals("Bandyci", s.yaml("gracze.yml").getString("Steve.Frakcja"));

		// A broken gracze.yml leaves stosunki.yml loaded, so it is saved back whole.
		Files.writeString(s.data("gracze.yml").toPath(), "Steve: [\n");
		new ServerHarness(dir).server.stop();
		assertEquals(-100, s.yaml("stosunki.yml").getInt("Frakcje.Powinność.Wolność"));
	}

	@Test
	void aChangedVersionReextractsTheLanguagesAndPlPlSwitchesEveryMessage() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		Files.writeString(s.data("Languages/pl_PL").toPath(), "Commands:\n  ConsoleFail: edited\n");
		Files.writeString(s.data("config.yml").toPath(), "LanguageFile: pl_PL\nCreaturesNameVisable: true\nVersion: '0.9'\n");
		String out = s.run("reload", "/ssoz", "join Steve", "op Steve", "Steve /ssoz spawn");
		// The Polish console message, rather than "edited", shows that the edited pl_PL was
		// replaced and that pl_PL is now the active language.
		assertTrue(out.contains("[console] Tej komendy może użyć tylko gracz."), out);
		assertTrue(out.contains("przywołuje mutanta") && out.contains("Pijawka") && out.contains("Nibypies"), out);
		assertEquals("1.0", s.yaml("config.yml").getString("Version"));
	}

	@Test
	void anUnchangedVersionKeepsLocalEditsToTheLanguages() throws Exception {
		ServerHarness s = new ServerHarness(dir);
		Files.writeString(s.data("Languages/en_US").toPath(), "Commands:\n  ConsoleFail: edited\n");
		// Config still says 1.0, so the reload keeps the edited en_US, and its ConsoleFail text is
		// what the console sees.
		assertTrue(s.run("reload", "/ssoz").contains("[console] edited"));
	}
}
