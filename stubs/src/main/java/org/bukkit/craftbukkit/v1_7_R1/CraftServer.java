// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_7_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The stand-in server: one world, the plug-ins in plugins/, their listeners and tasks, and a
 * console that reads one verb a line and prints what the players see.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler {
	private final File root;
	private final PrintStream out;
	private final CraftWorld world = new CraftWorld(this, "world");
	private final Map<String, CraftPlayer> online = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Set<String>> permissions = new HashMap<>();
	/** What each player held when they left, given back when they join again. */
	private final Map<String, CraftInventoryPlayer> inventories = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final ScoreboardManager scoreboards = new ScoreboardManager();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + ChatColor.stripColor(message));
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			// The console holds every node here, where Bukkit's console, though an op, is refused
			// a node whose default is false.
			return true;
		}
	};
	private long currentTick;
	private int lastEntityId, lastTaskId;

	private record Handler(JavaPlugin plugin, Listener listener, Method method, EventHandler info) {
	}

	private static final class Task {
		final int id;
		final JavaPlugin plugin;
		final Runnable task;
		final long period;
		long next;

		Task(int id, JavaPlugin plugin, Runnable task, long next, long period) {
			this.id = id;
			this.plugin = plugin;
			this.task = task;
			this.next = next;
			this.period = period;
		}
	}

	public CraftServer(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		Bukkit.setServer(this);
	}

	/**
	 * CraftBukkit starts from its own Main class and has no console of verbs; here the server runs
	 * itself and reads lines from standard input until stop or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			if (!server.command(line))
				break;
		server.stop();
	}

	public void print(String line) {
		out.println(line);
	}

	public void start() {
		loadPlugins();
		print("Done: type a verb (see README), or stop");
	}

	public void stop() {
		disablePlugins();
		print("Stopped");
	}

	// ---- plug-ins ----

	private void loadPlugins() {
		File[] jars = new File(root, "plugins").listFiles((d, n) -> n.endsWith(".jar"));
		if (jars == null)
			return;
		// Jars load in file-name order, with no ordering by dependencies, unlike Bukkit, which
		// loads a plug-in after those named in its depend and softdepend entries.
		Arrays.sort(jars);
		for (File jar : jars) {
			try (JarFile jarFile = new JarFile(jar)) {
				PluginDescriptionFile description = new PluginDescriptionFile(jarFile.getInputStream(jarFile.getEntry("plugin.yml")));
				URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
				plugin.init(this, description, new File(jar.getParentFile(), description.getName()), jar);
				plugins.add(plugin);
			} catch (Exception e) {
				print("Could not load " + jar + ": " + e);
			}
		}
		for (JavaPlugin plugin : plugins) {
			print("[" + plugin.getDescription().getName() + "] Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				print("Error occurred while enabling " + plugin.getDescription().getName() + ": " + e);
			}
		}
	}

	private void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			print("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getName());
			try {
				plugin.onDisable();
			} catch (RuntimeException e) {
				print("Error occurred while disabling " + plugin.getDescription().getName() + ": " + e);
			}
			tasks.removeIf(t -> t.plugin == plugin);
			handlers.removeIf(h -> h.plugin == plugin);
		}
		plugins.clear();
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins)
			if (plugin.getDescription().getName().equals(name))
				return plugin;
		return null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			EventHandler info = m.getAnnotation(EventHandler.class);
			// A method with the wrong signature is skipped silently here, where Bukkit logs an
			// error for it; and only methods declared on the listener's own class are scanned,
			// whereas Bukkit also takes its inherited public ones.
			if (info == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				continue;
			m.setAccessible(true);
			handlers.add(new Handler(plugin, listener, m, info));
		}
		handlers.sort(Comparator.comparing(h -> h.info.priority()));
	}

	/** Hands the event to each handler whose parameter type it is, by priority, then in registration order. */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<>(handlers)) {
			if (!h.method.getParameterTypes()[0].isInstance(event))
				continue;
			if (h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())
				continue;
			try {
				h.method.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				print("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getDescription().getName() + ": " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastTaskId, plugin, task, currentTick + Math.max(1, delay), period));
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(t -> t.id == taskId);
	}

	// ---- the Server ----

	public Player[] getOnlinePlayers() {
		return online.values().toArray(new Player[0]);
	}

	public List<World> getWorlds() {
		return List.of(world);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboards;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return online.containsKey(name) ? online.get(name) : () -> name;
	}

	public int broadcastMessage(String message) {
		print("[broadcast] " + ChatColor.stripColor(message));
		// The message is printed once and the count is every online player, where Bukkit sends it
		// only to senders holding bukkit.broadcast.user and returns how many received it.
		return online.size();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0)
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		// The owner is not passed on, whereas Bukkit keeps it as the new inventory's holder.
		return new CraftInventory(size, title);
	}

	public boolean hasPermission(String player, String node) {
		// An op holds every node here, where in Bukkit a node whose default is false is refused to
		// ops too unless granted.
		return ops.contains(player) || permissions.getOrDefault(player, Set.of()).contains(node);
	}

	public int nextEntityId() {
		return ++lastEntityId;
	}

	/** Fires the damage event and applies what its handlers leave. */
	public void damage(EntityDamageEvent event) {
		callEvent(event);
		if (event.isCancelled())
			print("damage to " + ((CraftEntity) event.getEntity()).describe() + " cancelled");
		else if (!event.getEntity().isDead())
			((CraftLivingEntity) event.getEntity()).hurt(event);
	}

	public void tick() {
		currentTick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.next > currentTick || !tasks.contains(t))
				continue;
			// Here a period of 0 or below runs the task once, where Bukkit runs a task with a
			// period of 0 every tick.
			t.next = t.period > 0 ? t.next + t.period : Long.MAX_VALUE;
			try {
				t.task.run();
			} catch (RuntimeException e) {
				print("Task #" + t.id + " for " + t.plugin.getDescription().getName() + " threw " + e);
			}
		}
		for (Entity e : world.getEntities())
			if (!e.isDead())
				((CraftEntity) e).tick();
	}

	// ---- the console ----

	/** Runs one console line; false once the server is to stop. */
	public boolean command(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].isEmpty())
				return true;
			if (w[0].startsWith("/"))
				dispatch(console, line.trim().substring(1));
			else if (w.length >= 2 && w[1].startsWith("/"))
				dispatch(player(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
			else
				return verb(w);
		} catch (RuntimeException e) {
			print("Error: " + e.getMessage());
		}
		return true;
	}

	private boolean verb(String[] w) {
		switch (w[0]) {
		case "join" -> join(w[1]);
		case "quit" -> {
			CraftPlayer p = player(w[1]);
			// No PlayerQuitEvent is fired here, though CraftBukkit fires one when a player leaves.
			p.closeInventory();
			online.remove(p.getName());
			world.removeEntity(p);
			print(p.getName() + " left the game");
		}
		case "op" -> {
			ops.add(w[1]);
			print(w[1] + " is now op");
		}
		case "perm" -> {
			permissions.computeIfAbsent(w[1], k -> new HashSet<>()).add(w[2]);
			print(w[1] + " has " + w[2]);
		}
		case "give" -> {
			CraftPlayer p = player(w[1]);
			Material m = Material.getMaterial(w[2]);
			if (m == null)
				throw new IllegalArgumentException("no material " + w[2]);
			p.getInventory().addItem(new ItemStack(m, w.length > 3 ? Integer.parseInt(w[3]) : 1));
			print("gave " + w[1] + " " + m);
		}
		case "inv" -> print(w[1] + " inventory: " + player(w[1]).getInventory().contents());
		case "tp" -> {
			CraftEntity e = entity(w[1]);
			e.teleport(new Location(world, num(w[2]), num(w[3]), num(w[4]), w.length > 5 ? (float) num(w[5]) : 0, w.length > 6 ? (float) num(w[6]) : 0));
			print(e.describe() + " is at " + e.getLocation());
		}
		case "summon" -> world.spawnEntity(new Location(world, num(w[2]), num(w[3]), num(w[4])), EntityType.valueOf(w[1].toUpperCase()));
		case "hit" -> ((CraftLivingEntity) entity(w[2])).damage(w.length > 3 ? num(w[3]) : 1, entity(w[1]));
		case "hurt" -> damage(new EntityDamageEvent(entity(w[1]), DamageCause.valueOf(w[2].toUpperCase()), num(w[3])));
		case "target" -> {
			CraftCreature c = (CraftCreature) entity(w[1]);
			EntityTargetEvent event = new EntityTargetEvent(c, entity(w[2]));
			callEvent(event);
			if (!event.isCancelled())
				c.setTarget((LivingEntity) event.getTarget());
			print(c.describe() + " targets " + (c.getTarget() == null ? "nothing" : ((CraftEntity) c.getTarget()).describe()));
		}
		case "burn" -> {
			CraftEntity e = entity(w[1]);
			EntityCombustEvent event = new EntityCombustEvent(e, 8);
			callEvent(event);
			if (!event.isCancelled())
				e.setFireTicks(event.getDuration() * 20);
			print(e.describe() + (event.isCancelled() ? " does not burn" : " burns"));
		}
		case "breakdoor" -> cancellable(new EntityBreakDoorEvent(entity(w[1])), w[1] + " breaks the door");
		case "changeblock" -> cancellable(new EntityChangeBlockEvent(entity(w[1])), w[1] + " changes the block");
		case "tick" -> {
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
				tick();
		}
		case "list" -> {
			for (Entity e : world.getEntities())
				print(((CraftEntity) e).status());
		}
		case "reload" -> {
			disablePlugins();
			loadPlugins();
			print("Reload complete");
		}
		case "stop" -> {
			return false;
		}
		default -> playerVerb(w);
		}
		return true;
	}

	private void playerVerb(String[] w) {
		CraftPlayer p = player(w[0]);
		switch (w.length > 1 ? w[1] : "") {
		case "right", "left" -> callEvent(new PlayerInteractEvent(p, w[1].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
		case "hold" -> {
			int slot = Integer.parseInt(w[2]);
			PlayerItemHeldEvent event = new PlayerItemHeldEvent(p, p.getInventory().getHeldItemSlot(), slot);
			callEvent(event);
			if (!event.isCancelled())
				p.getInventory().setHeldItemSlot(slot);
			print(p.getName() + " holds slot " + p.getInventory().getHeldItemSlot() + ": " + p.getItemInHand());
		}
		case "interact" -> {
			Entity e = entity(w[2]);
			PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(p, e);
			callEvent(event);
			if (!event.isCancelled() && e instanceof Villager)
				print("[" + p.getName() + "] opened the trade window of " + ((CraftEntity) e).describe());
		}
		case "click" -> {
			Inventory open = p.getOpenInventory();
			if (open == null)
				throw new IllegalArgumentException(p.getName() + " has no inventory open");
			InventoryClickEvent event = new InventoryClickEvent(p, open, Integer.parseInt(w[2]));
			callEvent(event);
			if (!event.isCancelled() && event.getCurrentItem() != null)
				print("[" + p.getName() + "] took " + event.getCurrentItem());
		}
		default -> throw new IllegalArgumentException("unknown verb: " + String.join(" ", w));
		}
	}

	private void cancellable(Event event, String happened) {
		callEvent(event);
		print(((Cancellable) event).isCancelled() ? "cancelled: " + happened : happened);
	}

	private void join(String name) {
		if (online.containsKey(name))
			throw new IllegalArgumentException(name + " is already online");
		CraftPlayer p = new CraftPlayer(world, nextEntityId(), name, new Location(world, 0.5, 64, 0.5),
				inventories.computeIfAbsent(name, CraftInventoryPlayer::new));
		online.put(name, p);
		world.addEntity(p);
		print(name + " joined the game as #" + p.getEntityId());
		callEvent(new PlayerJoinEvent(p));
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split("\\s+");
		// Only the exact name, lower-cased, is matched, with no aliases, and no permission set for
		// the command is checked, unlike Bukkit, which does both before calling onCommand.
		String label = parts[0].toLowerCase();
		for (JavaPlugin plugin : plugins) {
			String usage = plugin.getDescription().getCommands().get(label);
			if (usage == null)
				continue;
			if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(parts, 1, parts.length)))
				sender.sendMessage(usage.replace("<command>", label));
			return;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private CraftPlayer player(String name) {
		CraftPlayer p = online.get(name);
		if (p == null)
			throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	/** A player by name or any entity by #id. */
	private CraftEntity entity(String ref) {
		if (!ref.startsWith("#"))
			return player(ref);
		for (Entity e : world.getEntities())
			if (e.getEntityId() == Integer.parseInt(ref.substring(1)))
				return (CraftEntity) e;
		throw new IllegalArgumentException("no entity " + ref);
	}

	private static double num(String s) {
		return Double.parseDouble(s);
	}
}
