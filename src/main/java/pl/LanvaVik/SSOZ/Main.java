/*
 * Acts as the plugin's entry point: it prepares the data folder and language files, loads YAML
 * data into shared static fields, registers its feature objects as event listeners and answers the
 * /ssoz command tree. onEnable must run before commands work, because it assigns the language
 * configurations that every help and error message reads. The command handler walks args word by
 * word. Each branch checks its own permission node, acts or prints a matching help block, and
 * returns true. Shared data files are written back by save() when the plugin is disabled, and
 * startup also restarts behaviours for named zombies already present in loaded worlds.
 */
package pl.LanvaVik.SSOZ;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pl.LanvaVik.SSOZ.Artefakty.Mika;
import pl.LanvaVik.SSOZ.Artefakty.Slimak;
import pl.LanvaVik.SSOZ.Artefakty.Sluz;
import pl.LanvaVik.SSOZ.Frakcje.FR;
import pl.LanvaVik.SSOZ.Frakcje.stosunki;
import pl.LanvaVik.SSOZ.Guns.FT_200M;
import pl.LanvaVik.SSOZ.Guns.GG;
import pl.LanvaVik.SSOZ.Guns.GP_37;
import pl.LanvaVik.SSOZ.Guns.Wintar_BC;
import pl.LanvaVik.SSOZ.Mutanty.Kontroler;
import pl.LanvaVik.SSOZ.Mutanty.Nibypies;
import pl.LanvaVik.SSOZ.Mutanty.Pijawka;
import pl.LanvaVik.SSOZ.Mutanty.Poltergeist;
import pl.LanvaVik.SSOZ.Mutanty.Snork;
import pl.LanvaVik.SSOZ.Mutanty.Szczur;
import pl.LanvaVik.SSOZ.Mutanty.Zombie1;
import pl.LanvaVik.SSOZ.NPC.NPC;
import pl.LanvaVik.SSOZ.SB.SB;

/**
 * Each feature object is built in a field initializer and receives this instance, so they exist
 * before onEnable runs. The static file and configuration fields they may read are still
 * unassigned at that point and are filled in only during onEnable.
 */
public class Main extends JavaPlugin {

	public Main plugin;
	/**
	 * Every log line from loggMessage goes through this logger at INFO level with the plugin
	 * prefix added.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * These objects are created once per Main instance. Most are registered as listeners in
	 * onEnable, and several are also called directly from onCommand, such as the mutant spawns,
	 * the artefact gives, the faction join and info, and the NPC moderate set.
	 */
	public final GC gc = new GC(this);
	public final SB sb = new SB(this);
	public final SL sl = new SL(this);
	/**
	 * The artefact fields use Polish identifiers. The ar give branch matches the same spelled
	 * words, including the accented letters, typed by the player.
	 */
	public final Sluz Śluz = new Sluz(this);
	public final Slimak Ślimak = new Slimak(this);
	public final Mika Mika = new Mika(this);
	public final FT_200M FT_200M = new FT_200M(this);
	public final GP_37 GP_37 = new GP_37(this);
	public final Wintar_BC Wintar_BC = new Wintar_BC(this);
	public final GG gg = new GG(this);
	public final damages damages = new damages(this);
	public final FR fr = new FR(this);
	public final stosunki stosunki = new stosunki(this);
	/**
	 * The mutant objects serve three paths: event registration, the spawn subcommand, and the
	 * startup scan that restarts behaviour on zombies already in the world.
	 */
	public final Kontroler Kontroler = new Kontroler(this);
	public final Snork Snork = new Snork(this);
	public final Zombie1 Zombie1 = new Zombie1(this);
	public final Pijawka Pijawka = new Pijawka(this);
	public final Poltergeist Poltergeist = new Poltergeist(this);
	public final Nibypies Nibypies = new Nibypies(this);
	public final Szczur Szczur = new Szczur(this);
	/**
	 * NPC.moderate is toggled per player by /ssoz npc moderate, and NPC.spawn is called by /ssoz
	 * npc spawn with the player's current location.
	 */
	public final NPC NPC = new NPC(this);

	/**
	 * Static so other classes can reach the folders without holding this instance. Both are
	 * assigned at the start of onEnable before anything below them is created.
	 */
	public static File pluginFolder, languagesFolder;
	/**
	 * Both are created under the data folder on enable, after the data folder itself exists.
	 */
	public File playersFolder, NPCsFolder;

	/**
	 * The main language file and its three companions share the configured LanguageFile value,
	 * differing only by prefix. For example, LanguageFile "en_US" selects Languages/en_US,
	 * CL_en_US, BL_en_US and FRL_en_US. In this class, CL_LC supplies mutant names and the spawn
	 * list, BL_LC supplies gun list labels, and FRL_LC supplies faction list lines.
	 */
	public static File LF;
	public FileConfiguration LC;
	public static File CL_LF;
	public FileConfiguration CL_LC;
	public static File BL_LF;
	public static FileConfiguration BL_LC;
	public static File FRL_LF;
	public static FileConfiguration FRL_LC;

	/**
	 * The three data files live directly in the data folder. Their configurations are loaded once
	 * in onEnable and written back only by save().
	 */
	public static File gFile;
	public static FileConfiguration gConfig;
	public static File fFile;
	public static FileConfiguration fConfig;
	public static File sFile;
	public static FileConfiguration sConfig;

	/**
	 * The order of steps matters. Folders come first, because mkdir creates only the last path
	 * element. Stale language files must be deleted before saveResource runs, since it is called
	 * without replacing. Language files must be loaded before the zombie scan, which compares
	 * custom names with CL_LC values. The data configurations are loaded before online players are
	 * passed to gc.load.
	 */
	public void onEnable() {
		// copyDefaults makes the embedded config.yml defaults fill in any missing keys, and
		// saveConfig writes the merged result to disk. This is how Version and LanguageFile get
		// values on a first start.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// The data folder is created first because Languages, Players and NPCs are nested inside
		// it and mkdir does not create missing parents.
		pluginFolder = getDataFolder();
		if (!pluginFolder.exists()) {
			try {
				pluginFolder.mkdir();
			} catch (Exception e) {
			}
		}
		languagesFolder = new File(pluginFolder, "Languages");
		if (!languagesFolder.exists()) {
			try {
				languagesFolder.mkdir();
			} catch (Exception e) {
			}
		}
		playersFolder = new File(pluginFolder, "Players");
		if (!playersFolder.exists()) {
			try {
				playersFolder.mkdir();
			} catch (Exception e) {
			}
		}
		NPCsFolder = new File(pluginFolder, "NPCs");
		if(!NPCsFolder.exists()) {
			try {
				NPCsFolder.mkdir();
			} catch (Exception e) {
			}
		}
		// A plugin version change forces the bundled language files to be re-extracted
		if (!getDescription().getVersion().equals(getConfig().getString("Version"))) {
			// Eight files are deleted: the main, CL_, BL_ and FRL_ variants for both en_US and
			// pl_PL. A file already absent just makes delete return false.
			File de = new File(languagesFolder, "en_US");
			de.delete();
			de = new File(languagesFolder, "pl_PL");
			de.delete();
			de = new File(languagesFolder, "CL_en_US");
			de.delete();
			de = new File(languagesFolder, "CL_pl_PL");
			de.delete();
			de = new File(languagesFolder, "BL_en_US");
			de.delete();
			de = new File(languagesFolder, "BL_pl_PL");
			de.delete();
			de = new File(languagesFolder, "FRL_en_US");
			de.delete();
			de = new File(languagesFolder, "FRL_pl_PL");
			de.delete();
			// Recording the running version makes later starts skip the deletion. Edits an
			// operator makes to the extracted language files then survive until the plugin version
			// changes again.
			getConfig().set("Version", getDescription().getVersion());
			saveConfig();
		}
		// With replace set to false, only files missing from disk are written. All eight calls
		// share one try, so an exception from one call skips the calls after it.
		try {
			saveResource("Languages/en_US", false);
			saveResource("Languages/pl_PL", false);
			saveResource("Languages/CL_en_US", false);
			saveResource("Languages/CL_pl_PL", false);
			saveResource("Languages/BL_en_US", false);
			saveResource("Languages/BL_pl_PL", false);
			saveResource("Languages/FRL_en_US", false);
			saveResource("Languages/FRL_pl_PL", false);
		} catch (Exception e) {
		}
		// gracze.yml and frakcje.yml start as empty files when missing, so the load below always
		// has a file to read.
		gFile = new File(pluginFolder, "gracze.yml");
		gConfig = new YamlConfiguration();
		if (!gFile.exists()) {
			try {
				gFile.createNewFile();
			} catch (Exception e) {
			}
		}
		fFile = new File(pluginFolder, "frakcje.yml");
		fConfig = new YamlConfiguration();
		if (!fFile.exists()) {
			try {
				fFile.createNewFile();
			} catch (Exception e) {
			}
		}
		// Unlike the other two data files, stosunki.yml is extracted from the bundled resource, so
		// a fresh install starts with the shipped contents instead of an empty file.
		sFile = new File(pluginFolder, "stosunki.yml");
		sConfig = new YamlConfiguration();
		if (!sFile.exists()) {
			try {
				saveResource("stosunki.yml", false);
			} catch (Exception e) {
			}
		}
		// The LanguageFile value is used as a bare file name with no extension. For example,
		// "pl_PL" resolves to Languages/pl_PL.
		LF = new File(languagesFolder, getConfig().getString("LanguageFile"));
		LC = new YamlConfiguration();

		CL_LF = new File(languagesFolder, "CL_"
				+ getConfig().getString("LanguageFile"));
		CL_LC = new YamlConfiguration();

		BL_LF = new File(languagesFolder, "BL_"
				+ getConfig().getString("LanguageFile"));
		BL_LC = new YamlConfiguration();

		FRL_LF = new File(languagesFolder, "FRL_"
				+ getConfig().getString("LanguageFile"));
		FRL_LC = new YamlConfiguration();

		// Only the main file's existence is checked. If it is missing, all four configurations
		// stay empty and every getString on them returns null. The four loads share one try, so a
		// failure in one leaves the configurations after it unloaded, and the logged message names
		// only the LanguageFile value.
		if (LF.exists()) {
			try {
				LC.load(LF);
				CL_LC.load(CL_LF);
				BL_LC.load(BL_LF);
				FRL_LC.load(FRL_LF);
			} catch (Exception e) {
				// The colour codes are placed in a logger message here, not in a chat message.
				loggMessage("Incorect Language file: " + ChatColor.DARK_RED
						+ getConfig().getString("LanguageFile")
						+ ChatColor.DARK_GRAY + "!");
			}
		}
		// Each load has its own try and drops the exception, so a broken gracze.yml leaves
		// frakcje.yml and stosunki.yml loaded. save() later writes back whatever the
		// configurations then hold.
		try {
			gConfig.load(gFile);
		} catch (Exception e) {
		}
		try {
			fConfig.load(fFile);
		} catch (Exception e) {
		}
		try {
			sConfig.load(sFile);
		} catch (Exception e) {
		}
		// Registration hands each object's event handlers to the server. Events begin reaching
		// them only after these calls, near the end of onEnable.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(gc, this);
		pm.registerEvents(sl, this);
		pm.registerEvents(Śluz, this);
		pm.registerEvents(Ślimak, this);
		pm.registerEvents(Mika, this);
		pm.registerEvents(FT_200M, this);
		pm.registerEvents(GP_37, this);
		pm.registerEvents(Wintar_BC, this);
		pm.registerEvents(gg, this);
		pm.registerEvents(damages, this);
		pm.registerEvents(fr, this);
		pm.registerEvents(stosunki, this);
		pm.registerEvents(Kontroler, this);
		pm.registerEvents(Snork, this);
		pm.registerEvents(Zombie1, this);
		pm.registerEvents(Pijawka, this);
		pm.registerEvents(Poltergeist, this);
		pm.registerEvents(Nibypies, this);
		pm.registerEvents(Szczur, this);
		pm.registerEvents(NPC, this);
		// Zombies already present at enable, for example after a reload, are matched by custom
		// name so their periodic behaviours start again. The names come from CL_LC, so a zombie
		// named under a different language file matches nothing. A CL_LC value of null never
		// equals a real name, so nothing starts.
		for (World w : Bukkit.getWorlds()) {
			for (Entity e : w.getEntities()) {
				if (e instanceof Zombie) {
					if (((Zombie) e).getCustomName() != null) {
						// A villager zombie named as Kontroler gets startBehaviour. The checks are
						// independent ifs, so one zombie could match more than one.
						if (((Zombie) e).isVillager()
								&& ((Zombie) e).getCustomName().equals(
										CL_LC.getString("Kontroler")))
							Kontroler.startBehaviour((Zombie) e);
						// For Poltergeist, the villager flag picks the variant. A villager zombie
						// gets flames plus arrow deflection, and a non-villager gets flames plus
						// fireballs.
						if (((Zombie) e).isVillager()
								&& ((Zombie) e).getCustomName().equals(
										CL_LC.getString("Poltergeist"))) {
							Poltergeist.startFlames((Zombie) e);
							Poltergeist.startArrowDeflection((Zombie) e);
						}
						if (!((Zombie) e).isVillager()
								&& ((Zombie) e).getCustomName().equals(
										CL_LC.getString("Poltergeist"))) {
							Poltergeist.startFlames((Zombie) e);
							Poltergeist.startFireballs((Zombie) e);
						}
					}
				}
			}
		}
		// Players already online when the plugin enables get no join event, so each is passed to
		// gc.load here.
		for (Player player : Bukkit.getOnlinePlayers()) {
			gc.load(player);
		}
		// Faction descriptions are stored in fr.frakcje, keyed by name, and are put again on every
		// enable. Keys are single words such as WojskowiStalkerzy and CzysteNiebo, and /ssoz fr
		// join and info pass exactly one argument, args[2], to fr.
		fr.frakcje.put(
				"Samotnicy",
				"Stalkerzy, którzy samotnie przemierzają Zonę. Większość z nich wybiera taką drogę, gdyż przynależność do grupy zabiera cenny czas i część zdobyczy. Są też tacy, którzy po prostu wolą samotność i niezależność.");
		fr.frakcje
				.put("Bandyci",
						"Członkowie świata przestępczego, którzy przybyli do Zony z różnych powodów: żeby ukryć się przed prawem, handlować bronią, lub dla pieniędzy ze sprzedaży artefaktów. W Zonie pełno jest bandytów, od zwykłych bandziorów po poważnych przestępców, z których większość należy do którejś z band. Choć bandy w Zonie często walczą między sobą, kryminaliści i tak stanowią poważny problem dla zwykłych stalkerów.");
		fr.frakcje
				.put("Wojsko",
						"Żołnierze zawodowi. Strzegą wszystkich dróg do Zony, patrolują granice, zabijają mutantów i tropią szabrowników. Prócz zwykłych wojskowych znajdziemy również oddziały elitarne \u201cSpecnaz\u201d zazwyczaj wysyłane do Zony w celu przeprowadzenia akcji ratunkowych lub wypełniania innych misji specjalnych.");
		fr.frakcje
				.put("WojskowiStalkerzy",
						"Żołnierze specjalnie przeszkoleni do służby w Zonie lub stalkerzy, którzy dobrowolnie podpisali umowę z wojskiem. Zazwyczaj wyposażeni w różnego rodzaju sprzęt pomocniczy i dobrze uzbrojeni. Najczęściej wykorzystywani do badania przyczyn i skutków katastrofy oraz do tworzenia map Zony. Mogą pracować samodzielnie lub w niewielkich oddziałach składających się z maksymalnie pięciu osób. Wojskowi stalkerzy nie pozwalają się zbliżyć zwykłym stalkerom i strzelają bez ostrzeżenia.");
		fr.frakcje
				.put("Naukowcy",
						"Ekolodzy/Naukowcy wysłani przez rząd, którzy przeprowadzają różnorakie badania w Zonie. Naukowcy posiadają swój bunkier w Jantarze. Laboratorium polowe przypomina niewielki, opancerzony bunkier z miniaturowymi oknami z przydymionego szkła. Laboratorium może wytrzymać wiele uszkodzeń, a dzięki niezawodnej aparaturze podtrzymującej funkcje życiowe, potrafi samodzielnie działać przez kilka miesięcy. Bunkier jest dostarczany do Zony przez helikopter transportowy. Pracownicy laboratorium nie wpuszczają obcych dalej niż do zewnętrznej komory powietrznej, więc żaden stalker nigdy nie był wewnątrz.");
		fr.frakcje
				.put("Powinność",
						"Organizacja paramilitarna znana z dyscypliny – jej członkowie postępują według ściśle określonego kodeksu. Członkowie \u201cPowinności\u201d jako jedyni nie sprzedają unikatowych przedmiotów z Zony ludziom z zewnątrz. Podobno wszelkie artefakty znalezione przez grupę zostają przekazane naukowcom. Członkowie \u201cPowinności\u201d za swój podstawowy obowiązek uważają ochronę świata zewnętrznego przed niebezpieczeństwami Zony. Większość przeprowadzanych przez nich akcji dotyczy eksterminacji potworów, stąd też ich wypady często oszczędzają stalkerom poważnych kłopotów. Frakcja ta od dawna prowadzi wojnę z \u201cWolnością\u201d.");
		fr.frakcje
				.put("Wolność",
						"Anarchiści i śmiałkowie, którzy – jak sami twierdzą – walczą o swobodny dostęp do Zony, w zawiązku z czym są w nieustannym konflikcie z wojskowymi stalkerami i \u201cPowinnością\u201d. Ci tak zwani bojownicy o wolność chcą się podzielić z resztą świata wiedzą o Zonie i znieść monopol państwa na sekrety i cuda Zony.");
		fr.frakcje
				.put("Najemnicy",
						"Najtajniejsza i najbardziej tajemnicza frakcja w Zonie – niektórzy nie wierzą nawet w jej istnienie. Są tacy, co regularnie korzystają z usług najemników, prawdziwych profesjonalistów, którzy szybko radzą sobie z każdym stalkerem, a nawet z większą grupą przeciwników. Ich usługi nie są tanie – najemnicy żądają bajońskich sum lub artefaktów. Lokalizacja ich bazy pozostaje nieznana, co wskazuje na to, że znajduje się ona w głębi Zony.");
		fr.frakcje
				.put("Monolit",
						"W tej grupie można zauważyć wiele cech sekty religijnej. Jej członkowie wierzą w istnienie jakiegoś złożonego kryształu z kosmosu, Monolitu, znajdującego się gdzieś w centrum Zony. Większość stalkerów traktuje członków Monolitu z pogardą i uważa ich za szaleńców. Od swego powstania grupa ta usiłuje zapobiec wszelkim próbom dotarcia do centrum Zony, by chronić Monolit przed innymi stalkerami. Jeśli wierzyć plotkom, mają dużą bazę w głębi Zony, ale jej dokładna lokalizacja znana jest jedynie członkom frakcji.");
		fr.frakcje
				.put("Renegaci",
						"Niewiele wiadomo o tym ugrupowaniu. Prowadzą walki o kontrolę nad Bagnami. Pojawiają się w Czerwonym Lesie i Limańsku. Cały czas próbują przeszkodzić żołnierzom z Czystego Nieba. Widocznie szczególnie upodobali sobie walki z tą frakcją. Uzbrojeniem i wyglądem prawie nie różnią się od bandytów. Można nawet powiedzieć, że są identyczni. Nie da się do nich dołączyć. Nie można porozmawiać z żadnym członkiem tej frakcji. Gdy widzą gracza, natychmiast otwierają ogień.");
		fr.frakcje
				.put("CzysteNiebo",
						"Czyste Niebo to frakcja złożona z naukowców i stalkerów. Nie toczą bojów o nowe terytoria, ani nie próbują zniszczyć Zony. Próbują ją badać, aby lepiej zrozumieć to zjawisko. To oni ratują Cię przed stadem mutantów i to ich rozkazów będziesz słuchał. W czasie gry frakcja przechodzi gwałtowną zmianę. Na początku będą cofać się pod naporem Renegatów, ale dzięki Twojej pomocy odeprą atak i urosną w siłę. Pod koniec gry zamienią stare strzelby na prawdziwą broń i staną do walki o Limańsk.");
	}

	/**
	 * Writing the data files here means changes made during the session reach disk when the server
	 * stops or the plugin is disabled.
	 */
	public void onDisable() {
		save();
	}

	/**
	 * The three saves run in order inside one try. If saving gracze.yml throws, frakcje.yml and
	 * stosunki.yml are not written on that call.
	 */
	public void save() {
		try {
			gConfig.save(gFile);
			fConfig.save(fFile);
			sConfig.save(sFile);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns false only for a console sender or a command other than ssoz. Every other path
	 * returns true, so Bukkit's plugin.yml usage text is never shown to players. Unmatched or
	 * incomplete input falls through to the nearest help block: the subcommand's own, or the full
	 * list at the end.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String CommandLabel, String[] args) {
		// The console message is read straight from LC without the [SSOZ] prefix that sendMessage
		// adds.
		if (!(sender instanceof Player)) {
			sender.sendMessage(LC.getString("Commands.ConsoleFail"));
		} else {
			Player player = (Player) sender;
			PlayerInventory inventory = player.getInventory();
			if (cmd.getName().equalsIgnoreCase("ssoz")) {
				// Holding any one of these eleven nodes opens the tree, and each branch then
				// checks its own node. ssoz.spawn.list appears only here, so on its own it opens
				// the tree, and the spawn branch answers with PermissionFail.
				if (player.hasPermission("ssoz.gun.list")
						|| player.hasPermission("ssoz.gun.give")
						|| player.hasPermission("ssoz.ar.list")
						|| player.hasPermission("ssoz.ar.give")
						|| player.hasPermission("ssoz.fr.list")
						|| player.hasPermission("ssoz.fr.info")
						|| player.hasPermission("ssoz.fr.join")
						|| player.hasPermission("ssoz.spawn.list")
						|| player.hasPermission("ssoz.spawn.spawn")
						|| player.hasPermission("ssoz.npc.moderate")
						|| player.hasPermission("ssoz.npc.spawn")) {
					// With no arguments, or a first word other than npc, spawn, gun, fr or ar,
					// control skips every branch and reaches the full help near the end.
					if (args.length >= 1) {
						if (args[0].equalsIgnoreCase("npc")) {
							if (player.hasPermission("ssoz.npc.moderate")
									|| player.hasPermission("ssoz.npc.spawn")) {
								if (args.length >= 2) {
									if (args[1].equalsIgnoreCase("moderate")) {
										if (player.hasPermission("ssoz.npc.moderate")) {
											if (args.length == 2) {
												// Calling it again removes the player, so the
												// command toggles. The message keys are resolved
												// through LC by sendMessage.
												if (NPC.moderate.contains(player)) {
													NPC.moderate.remove(player);
													sendMessage(player,"Commands.NPC.Moderate.Off");
												} else {
													NPC.moderate.add(player);
													sendMessage(player,"Commands.NPC.Moderate.On");
												}
												return true;
											} else {
												// Extra words after moderate do not toggle anything.
												// They print only this subcommand's usage.
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz npc moderate"
														+ LC.getString("Help.NPC.Moderate"));
												return true;
											}
										} else {
											// The text is already resolved from LC here. Unless
											// that text is itself a key in LC, sendMessage sends
											// it unchanged with the prefix.
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									} else if (args[1].equalsIgnoreCase("spawn")) {
										if (player.hasPermission("ssoz.npc.spawn")) {
											// Exactly three words are required, so an NPC name
											// cannot contain spaces.
											if (args.length == 3) {
												// Names over ten characters are rejected before
												// anything spawns. For example, "ABCDEFGHIJK" has 11
												// characters and gets LongNameFail.
												if(args[2].length() > 10){
													sendMessage(player, "Commands.NPC.Spawn.LongNameFail");
													return true;
												}
												NPC.spawn(
														player,
														player.getLocation(),
														args[2]);
												return true;
											} else {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz npc spawn <"
														+ LC.getString("Help.NPC.Spawn1")
														+ ">"
														+ LC.getString("Help.NPC.Spawn2"));
												return true;
											}
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									}
								}
								// Reached when npc has no second word, or a second word other than
								// moderate or spawn. The player sees both npc usage lines.
								player.sendMessage(ChatColor.DARK_GRAY
										+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
										+ ChatColor.DARK_GREEN + "SSOZ"
										+ ChatColor.DARK_GRAY
										+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz npc moderate"
										+ LC.getString("Help.NPC.Moderate"));
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz npc spawn <"
										+ LC.getString("Help.NPC.Spawn1") + ">"
										+ LC.getString("Help.NPC.Spawn2"));
								return true;
							} else {
								sendMessage(player,
										LC.getString("Commands.PermissionFail"));
								return true;
							}
						} else if (args[0].equalsIgnoreCase("spawn")) {
							// The mutant word is compared case-insensitively with the localized
							// names in CL_LC, so players must type names from the configured
							// language. The first match in this chain wins, and no match gives
							// Commands.Spawn.Fail.
							if (args.length >= 2) {
								if (player.hasPermission("ssoz.spawn.spawn")) {
									if (args[1].equalsIgnoreCase(CL_LC
											.getString("Kontroler"))) {
										Kontroler.spawn(player.getLocation());
										sendMessage(player,
												LC.getString("Commands.Spawn.Spawned"));
									} else if (args[1].equalsIgnoreCase(CL_LC
											.getString("Snork"))) {
										Snork.spawn(player.getLocation());
										sendMessage(player,
												LC.getString("Commands.Spawn.Spawned"));
									} else if (args[1].equalsIgnoreCase(CL_LC
											.getString("Zombie"))) {
										Zombie1.spawn(player.getLocation());
										sendMessage(player,
												LC.getString("Commands.Spawn.Spawned"));
									} else if (args[1].equalsIgnoreCase(CL_LC
											.getString("Bloodsucker"))) {
										Pijawka.spawn(player.getLocation());
										sendMessage(player,
												LC.getString("Commands.Spawn.Spawned"));
									} else if (args[1].equalsIgnoreCase(CL_LC
											.getString("Poltergeist"))) {
										// Only an exact third word "1" selects variant 1. Any
										// other case, such as "/ssoz spawn <name> 2", or more than
										// three words, spawns variant 0.
										if ((args.length == 3)
												&& (args[2]
														.equalsIgnoreCase("1"))) {
											Poltergeist.spawn(
													player.getLocation(), 1);
											sendMessage(player,
													LC.getString("Commands.Spawn.Spawned"));
										} else {
											Poltergeist.spawn(
													player.getLocation(), 0);
											sendMessage(player,
													LC.getString("Commands.Spawn.Spawned"));
										}
									} else if (args[1].equalsIgnoreCase(CL_LC
											.getString("Pseudodog"))) {
										Nibypies.spawn(player.getLocation());
										sendMessage(player,
												LC.getString("Commands.Spawn.Spawned"));
									} else if (args[1].equalsIgnoreCase(CL_LC
											.getString("Rat"))) {
										Szczur.spawn(player.getLocation());
										sendMessage(player,
												LC.getString("Commands.Spawn.Spawned"));
									} else {
										sendMessage(player,
												LC.getString("Commands.Spawn.Fail"));
									}
									// One return covers every spawn outcome, including an unknown
									// name.
									return true;
								} else {
									sendMessage(player,
											LC.getString("Commands.PermissionFail"));
									return true;
								}
							} else {
								// With no mutant name, a permitted player gets the usage line and
								// then the localized names, with Poltergeist listed twice to show
								// the " 1" variant.
								if (player.hasPermission("ssoz.spawn.spawn")) {
									player.sendMessage(ChatColor.DARK_GRAY
											+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
											+ ChatColor.DARK_GREEN + "SSOZ"
											+ ChatColor.DARK_GRAY
											+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
									player.sendMessage(ChatColor.GOLD
											+ "/ssoz spawn <"
											+ LC.getString("Help.Spawn2")
											+ ">" + LC.getString("Help.Spawn3"));
									player.sendMessage(ChatColor.DARK_GRAY
											+ CL_LC.getString("Border1")
											+ ChatColor.DARK_GREEN
											+ CL_LC.getString("Name")
											+ ChatColor.DARK_GRAY
											+ CL_LC.getString("Border2"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Kontroler"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Snork"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Zombie"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Bloodsucker"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Poltergeist"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Poltergeist")
											+ " 1");
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Pseudodog"));
									player.sendMessage(ChatColor.GOLD
											+ CL_LC.getString("Rat"));
									return true;
								} else {
									sendMessage(player,
											LC.getString("Commands.PermissionFail"));
									return true;
								}
							}
						} else if (args[0].equalsIgnoreCase("gun")) {
							if (player.hasPermission("ssoz.gun.list")
									|| player.hasPermission("ssoz.gun.give")) {
								if (args.length >= 2) {
									if (args[1].equalsIgnoreCase("give")) {
										if (player
												.hasPermission("ssoz.gun.give")) {
											if (args.length >= 3) {
												// Gun names contain a space, so they arrive as two
												// words. "/ssoz gun give FT 200M" gives args[2] =
												// "FT" and args[3] = "200M", and args.length must be
												// exactly 4.
												if (args[2]
														.equalsIgnoreCase("FT")) {
													if (args.length == 4) {
														if (args[3]
																.equalsIgnoreCase("200M")) {
															// The lore lines are display text added to the item.
															// FT 200M and GP 37 both use item id 292 and differ
															// only in display name and lore, while Wintar BC
															// uses 293.
															ArrayList<String> lore = new ArrayList<String>();
															lore.add("Pociski: 30");
															lore.add("Obsługa: 71%");
															lore.add("Celność: 53%");
															lore.add("Obrażenia: 41%");
															lore.add("Szybkostrzelność: 99%");
															lore.add("");
															lore.add("Granatnik");
															lore.add("Luneta");
															lore.add("");
															lore.add(ChatColor.WHITE
																	+ "Karabin szturmowy z granatnikiem.");
															lore.add(ChatColor.WHITE
																	+ "Ma elektroniczną kontrolę strzału");
															lore.add(ChatColor.WHITE
																	+ "oraz 40 mm granatnik.");
															inventory
																	.addItem(give(
																			292,
																			1,
																			"FT 200M",
																			lore));
															return true;
														} else {
															// A correct first word with a wrong or missing
															// second word gets a suggestion naming the full gun
															// instead of the unknown-weapon message.
															sendMessage(
																	player,
																	ChatColor.DARK_GRAY
																			+ "Czy chodzi Ci o: "
																			+ ChatColor.GOLD
																			+ "FT 200M"
																			+ ChatColor.DARK_GRAY
																			+ "?");
															return true;
														}
													} else {
														sendMessage(
																player,
																ChatColor.DARK_GRAY
																		+ "Czy chodzi Ci o: "
																		+ ChatColor.GOLD
																		+ "FT 200M"
																		+ ChatColor.DARK_GRAY
																		+ "?");
														return true;
													}
												} else if (args[2]
														.equalsIgnoreCase("GP")) {
													if (args.length == 4) {
														if (args[3]
																.equalsIgnoreCase("37")) {
															ArrayList<String> lore = new ArrayList<String>();
															lore.add("Pociski: 30");
															lore.add("Obsługa: 71%");
															lore.add("Celność: 55%");
															lore.add("Obrażenia: 29%");
															lore.add("Szybkostrzelność: 97%");
															lore.add("");
															lore.add("Luneta");
															lore.add("");
															lore.add(ChatColor.WHITE
																	+ "Niemiecki karabin szturmowy. Okaz");
															lore.add(ChatColor.WHITE
																	+ "współczesnej broni najwyższej klasy:");
															lore.add(ChatColor.WHITE
																	+ "lekki, niezawodny, ergonomiczny.");
															inventory
																	.addItem(give(
																			292,
																			1,
																			"GP 37",
																			lore));
															return true;
														} else {
															sendMessage(
																	player,
																	ChatColor.DARK_GRAY
																			+ "Czy chodzi Ci o: "
																			+ ChatColor.GOLD
																			+ "GP 37"
																			+ ChatColor.DARK_GRAY
																			+ "?");
															return true;
														}
													} else {
														sendMessage(
																player,
																ChatColor.DARK_GRAY
																		+ "Czy chodzi Ci o: "
																		+ ChatColor.GOLD
																		+ "GP 37"
																		+ ChatColor.DARK_GRAY
																		+ "?");
														return true;
													}
												} else if (args[2]
														.equalsIgnoreCase("Wintar")) {
													if (args.length == 4) {
														if (args[3]
																.equalsIgnoreCase("BC")) {
															ArrayList<String> lore = new ArrayList<String>();
															lore.add("Pociski: 10");
															lore.add("Obsługa: 71%");
															lore.add("Celność: 70%");
															lore.add("Obrażenia: 48%");
															lore.add("Szybkostrzelność: 45%");
															lore.add("");
															lore.add("Luneta");
															lore.add("Tłumik");
															lore.add("");
															lore.add(ChatColor.WHITE
																	+ "Specjalny karabin snajperski stworzony do");
															lore.add(ChatColor.WHITE
																	+ "bezgłośnego i bezbłyskowego ostrzału,");
															lore.add(ChatColor.WHITE
																	+ "wyposażony w zintegrowany tłumik. Przebija");
															lore.add(ChatColor.WHITE
																	+ "każdą kamizelkę kuloodporną z odległości");
															lore.add(ChatColor.WHITE
																	+ "400 metrów. Cenią go sobie wszyscy");
															lore.add(ChatColor.WHITE
																	+ "stalkerzy.");
															inventory
																	.addItem(give(
																			293,
																			1,
																			"Wintar BC",
																			lore));
															return true;
														} else {
															sendMessage(
																	player,
																	ChatColor.DARK_GRAY
																			+ "Czy chodzi Ci o: "
																			+ ChatColor.GOLD
																			+ "Wintar BC"
																			+ ChatColor.DARK_GRAY
																			+ "?");
															return true;
														}
													} else {
														sendMessage(
																player,
																ChatColor.DARK_GRAY
																		+ "Czy chodzi Ci o: "
																		+ ChatColor.GOLD
																		+ "Wintar BC"
																		+ ChatColor.DARK_GRAY
																		+ "?");
														return true;
													}
												} else {
													// An unknown first word is echoed back in the error,
													// between colour codes.
													sendMessage(
															player,
															ChatColor.DARK_RED
																	+ "Nie ma takiej broni: "
																	+ ChatColor.GOLD
																	+ args[2]
																	+ ChatColor.DARK_RED
																	+ ".");
													return true;
												}
											} else {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz gun give <"
														+ LC.getString("Help.Gun.Give1")
														+ ">"
														+ LC.getString("Help.Gun.Give2"));
												return true;
											}
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									} else if (args[1]
											.equalsIgnoreCase("list")) {
										if (player
												.hasPermission("ssoz.gun.list")) {
											// The gun names are fixed in this code, and only the
											// border, title and type labels come from BL_LC.
											player.sendMessage(ChatColor.DARK_GRAY
													+ BL_LC.getString("Border1")
													+ ChatColor.DARK_GREEN
													+ BL_LC.getString("Name")
													+ ChatColor.DARK_GRAY
													+ BL_LC.getString("Border2"));
											player.sendMessage(ChatColor.GOLD
													+ "FT 200M"
													+ ChatColor.GRAY
													+ " - "
													+ BL_LC.getString("Types.AssaultRifle")
													+ ".");
											player.sendMessage(ChatColor.GOLD
													+ "GP 37"
													+ ChatColor.GRAY
													+ " - "
													+ BL_LC.getString("Types.AssaultRifle")
													+ ".");
											player.sendMessage(ChatColor.GOLD
													+ "Wintar BC"
													+ ChatColor.GRAY
													+ " - "
													+ BL_LC.getString("Types.SniperRifle")
													+ ".");
											return true;
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									} else {
										// A second word other than give or list shows both gun
										// usage lines.
										player.sendMessage(ChatColor.DARK_GRAY
												+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
												+ ChatColor.DARK_GREEN + "SSOZ"
												+ ChatColor.DARK_GRAY
												+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
										player.sendMessage(ChatColor.GOLD
												+ "/ssoz gun list"
												+ LC.getString("Help.Gun.List"));
										player.sendMessage(ChatColor.GOLD
												+ "/ssoz gun give <"
												+ LC.getString("Help.Gun.Give1")
												+ ">"
												+ LC.getString("Help.Gun.Give2"));
										return true;
									}
								} else {
									player.sendMessage(ChatColor.DARK_GRAY
											+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
											+ ChatColor.DARK_GREEN + "SSOZ"
											+ ChatColor.DARK_GRAY
											+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
									player.sendMessage(ChatColor.GOLD
											+ "/ssoz gun list"
											+ LC.getString("Help.Gun.List"));
									player.sendMessage(ChatColor.GOLD
											+ "/ssoz gun give <"
											+ LC.getString("Help.Gun.Give1")
											+ ">"
											+ LC.getString("Help.Gun.Give2"));
									return true;
								}
							} else {
								sendMessage(player,
										LC.getString("Commands.PermissionFail"));
								return true;
							}
						} else if (args[0].equalsIgnoreCase("fr")) {
							if (player.hasPermission("ssoz.fr.list")
									|| player.hasPermission("ssoz.fr.info")
									|| player.hasPermission("ssoz.fr.join")) {
								if (args.length >= 2) {
									// The permission is part of this condition. A player without
									// ssoz.fr.join who types join therefore matches none of these
									// branches and gets the fr help printed after them.
									if (args[1].equalsIgnoreCase("join")
											&& player.hasPermission("ssoz.fr.join")) {
										if (player.hasPermission("ssoz.fr.join")) {
											if (args.length == 3) {
												// Exactly one faction word is passed on. Longer
												// input prints the join usage instead.
												fr.join(player, args[2]);
												return true;
											} else {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz fr join <"
														+ LC.getString("Help.Fr.Join1")
														+ ">"
														+ LC.getString("Help.Fr.Join2"));
												return true;
											}
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									} else if (args[1]
											.equalsIgnoreCase("info")
											&& player.hasPermission("ssoz.fr.info")) {
										if (player.hasPermission("ssoz.fr.info")) {
											if (args.length == 3) {
												fr.info(player, args[2]);
												return true;
											} else {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz fr info <"
														+ LC.getString("Help.Fr.Info1")
														+ ">"
														+ LC.getString("Help.Fr.Info2"));
												return true;
											}
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									} else if (args[1]
											.equalsIgnoreCase("list")) {
										// Eleven fixed FRL_LC keys are printed in a set order.
										// Unlike ar list, extra words after list are ignored.
										if (player.hasPermission("ssoz.fr.list")) {
											player.sendMessage(ChatColor.DARK_GRAY
													+ FRL_LC.getString("Border1")
													+ ChatColor.DARK_GREEN
													+ FRL_LC.getString("Name")
													+ ChatColor.DARK_GRAY
													+ FRL_LC.getString("Border2"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Loners"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Bandits"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Military"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("MilitaryStalkers"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Ecologists"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Duty"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Freedom"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Mercenaries"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Monolith"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("Renegades"));
											player.sendMessage(ChatColor.GRAY
													+ FRL_LC.getString("ClearSky"));
											return true;
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									}
								}
								// Reached when fr has no second word, or an unmatched one, and
								// prints all three fr usages.
								player.sendMessage(ChatColor.DARK_GRAY
										+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
										+ ChatColor.DARK_GREEN + "SSOZ"
										+ ChatColor.DARK_GRAY
										+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz fr list"
										+ LC.getString("Help.Fr.List"));
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz fr info <"
										+ LC.getString("Help.Fr.Info1") + ">"
										+ LC.getString("Help.Fr.Info2"));
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz fr join <"
										+ LC.getString("Help.Fr.Join1") + ">"
										+ LC.getString("Help.Fr.Join2"));
								return true;
							} else {
								sendMessage(player,
										LC.getString("Commands.PermissionFail"));
								return true;
							}
						} else if (args[0].equalsIgnoreCase("ar")) {
							if (player.hasPermission("ssoz.ar.list")
									|| player.hasPermission("ssoz.ar.give")) {
								if (args.length >= 2) {
									if (args[1].equalsIgnoreCase("give")) {
										if (player.hasPermission("ssoz.ar.give")) {
											if (args.length >= 3) {
												// The artefact names are matched case-insensitively
												// with their accented letters. Words after args[2]
												// are ignored.
												if (args[2]
														.equalsIgnoreCase("Śluz")) {
													Śluz.give(player);
													return true;
												} else if (args[2]
														.equalsIgnoreCase("Ślimak")) {
													Ślimak.give(player);
													return true;
												} else if (args[2]
														.equalsIgnoreCase("Mika")) {
													Mika.give(player);
													return true;
												} else {
													sendMessage(
															player,
															ChatColor.DARK_RED
																	+ "Nie ma takiego artefaktu: "
																	+ ChatColor.GOLD
																	+ args[2]
																	+ ChatColor.DARK_RED
																	+ ".");
													return true;
												}
											} else {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz ar give <"
														+ LC.getString("Help.Ar.Give1")
														+ ">"
														+ LC.getString("Help.Ar.Give2"));
												return true;
											}
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									} else if (args[1]
											.equalsIgnoreCase("list")) {
										if (player.hasPermission("ssoz.ar.list")) {
											// ar list accepts no extra words, and its entries and
											// labels are fixed text rather than language keys.
											if (args.length == 2) {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "====="
														+ ChatColor.DARK_GREEN
														+ "Lista artefaktów"
														+ ChatColor.DARK_GRAY
														+ "=====");
												player.sendMessage(ChatColor.GOLD
														+ "Śluz"
														+ ChatColor.GRAY
														+ " - Krwawienie");
												player.sendMessage(ChatColor.GOLD
														+ "Ślimak"
														+ ChatColor.GRAY
														+ " - Krwawienie");
												player.sendMessage(ChatColor.GOLD
														+ "Mika"
														+ ChatColor.GRAY
														+ " - Krwawienie");
												return true;
											} else {
												player.sendMessage(ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
														+ ChatColor.DARK_GREEN
														+ "SSOZ"
														+ ChatColor.DARK_GRAY
														+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
												player.sendMessage(ChatColor.GOLD
														+ "/ssoz ar list"
														+ LC.getString("Help.Ar.List"));
												return true;
											}
										} else {
											sendMessage(
													player,
													LC.getString("Commands.PermissionFail"));
											return true;
										}
									}
								}
								// Reached when ar has no second word, or one other than give or
								// list.
								player.sendMessage(ChatColor.DARK_GRAY
										+ "}-=-=-=-=-=-=-=-=-=-=-=-{"
										+ ChatColor.DARK_GREEN + "SSOZ"
										+ ChatColor.DARK_GRAY
										+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz ar list"
										+ LC.getString("Help.Ar.List"));
								player.sendMessage(ChatColor.GOLD
										+ "/ssoz ar give <"
										+ LC.getString("Help.Ar.Give1") + ">"
										+ LC.getString("Help.Ar.Give2"));
								return true;
							} else {
								sendMessage(player,
										LC.getString("Commands.PermissionFail"));
								return true;
							}
						}
					}
					// The full help, built from LC help keys, is shown for an empty argument list
					// or an unrecognized first word.
					player.sendMessage(ChatColor.DARK_GRAY
							+ "}-=-=-=-=-=-=-=-=-=-=-=-{" + ChatColor.DARK_GREEN
							+ "SSOZ" + ChatColor.DARK_GRAY
							+ "}-=-=-=-=-=-=-=-=-=-=-=-{");
					player.sendMessage(ChatColor.GOLD + "/ssoz gun list"
							+ LC.getString("Help.Gun.List"));
					player.sendMessage(ChatColor.GOLD + "/ssoz gun give <"
							+ LC.getString("Help.Gun.Give1") + ">"
							+ LC.getString("Help.Gun.Give2"));
					player.sendMessage(ChatColor.GOLD + "/ssoz ar list"
							+ LC.getString("Help.Ar.List"));
					player.sendMessage(ChatColor.GOLD + "/ssoz ar give <"
							+ LC.getString("Help.Ar.Give1") + ">"
							+ LC.getString("Help.Ar.Give2"));
					player.sendMessage(ChatColor.GOLD + "/ssoz fr list"
							+ LC.getString("Help.Fr.List"));
					player.sendMessage(ChatColor.GOLD + "/ssoz fr info <"
							+ LC.getString("Help.Fr.Info1") + ">"
							+ LC.getString("Help.Fr.Info2"));
					player.sendMessage(ChatColor.GOLD + "/ssoz fr join <"
							+ LC.getString("Help.Fr.Join1") + ">"
							+ LC.getString("Help.Fr.Join2"));
					player.sendMessage(ChatColor.GOLD + "/ssoz spawn"
							+ LC.getString("Help.Spawn1"));
					player.sendMessage(ChatColor.GOLD + "/ssoz spawn <"
							+ LC.getString("Help.Spawn2") + ">"
							+ LC.getString("Help.Spawn3"));
					player.sendMessage(ChatColor.GOLD + "/ssoz npc moderate"
							+ LC.getString("Help.NPC.Moderate"));
					player.sendMessage(ChatColor.GOLD + "/ssoz npc spawn <"
							+ LC.getString("Help.NPC.Spawn1") + ">"
							+ LC.getString("Help.NPC.Spawn2"));
					return true;
				} else {
					sendMessage(player,
							LC.getString("Commands.PermissionFail"));
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The item is built from a numeric material id and an amount, for example give(293, 1, "Wintar
	 * BC", lore). getItemMeta returns a copy, so the edited meta must be stored back with
	 * setItemMeta or the name and lore would not stick.
	 */
	public ItemStack give(int id, int ilosc, String nazwa, ArrayList<String> lore) {
		ItemStack item = new ItemStack(Material.getMaterial(id), ilosc);
		ItemMeta itemm = item.getItemMeta();
		itemm.setDisplayName(nazwa);
		itemm.setLore(lore);
		item.setItemMeta(itemm);
		return item;
	}

	/**
	 * For example, loggMessage("x") logs "[SSOZ]: x" at INFO.
	 */
	public void loggMessage(String message) {
		logger.info("[SSOZ]: " + message);
	}

	// The message is looked up as a language key first, otherwise sent as given
	public void sendMessage(Player player, String message) {
		// For example, "Commands.Spawn.Spawned" resolves to its LC text, while a free-form text
		// that is not a key is sent as written. Both paths add the same prefix. If no language
		// file loaded, LC is empty, so every key is sent as its raw key string.
		if (LC.getString(message) != null) {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_GREEN
					+ "SSOZ" + ChatColor.DARK_GRAY + "]: "
					+ LC.getString(message));
		} else {
			player.sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_GREEN
					+ "SSOZ" + ChatColor.DARK_GRAY + "]: " + message);
		}
	}

}
