// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.entity;

import java.util.List;

import net.minecraft.server.v1_7_R1.EntityPlayer;
import net.minecraft.server.v1_7_R1.PlayerConnection;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_7_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftLivingEntity implements Player {
	private final String name;
	private final CraftInventoryPlayer inventory;
	/**
	 * Each player starts on a board of their own, not the server's shared main scoreboard.
	 */
	private Scoreboard scoreboard = new Scoreboard();
	private Inventory open;

	public CraftPlayer(CraftWorld world, int id, String name, Location at, CraftInventoryPlayer inventory) {
		super(world, id, EntityType.PLAYER, at, 20, new EntityPlayer(id, new GameProfile(String.valueOf(id), name),
				new PlayerConnection(packet -> world.getServer().print("[" + name + "] packet " + packet.describe()))));
		this.name = name;
		this.inventory = inventory;
	}

	@Override
	public EntityPlayer getHandle() {
		return (EntityPlayer) super.getHandle();
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		// Printed to the console rather than sent to a client.
		server.print("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String node) {
		return server.hasPermission(name, node);
	}

	public CraftInventoryPlayer getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/** Sends the inventory to the client, which shows it. */
	public void updateInventory() {
		server.print("[" + name + "] inventory: " + inventory.contents());
	}

	public void openInventory(Inventory inv) {
		// Returns no view and fires no open event; closing fires no close event, and
		// getOpenInventory gives null where Bukkit gives a view.
		open = inv;
		server.print("[" + name + "] opened \"" + ChatColor.stripColor(inv.getName()) + "\" (" + inv.getSize() + " slots): "
				+ ((CraftInventory) inv).contents());
	}

	public void closeInventory() {
		if (open != null)
			server.print("[" + name + "] closed \"" + ChatColor.stripColor(open.getName()) + "\"");
		open = null;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
		board.setViewer(this::showSidebar);
		showSidebar();
	}

	/** Prints the sidebar as the client shows it. */
	private void showSidebar() {
		Objective o = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		StringBuilder s = new StringBuilder("[" + name + "] sidebar ");
		if (o == null)
			s.append("cleared");
		else {
			s.append("\"").append(ChatColor.stripColor(o.getDisplayName())).append("\":");
			for (Score score : o.getScores().values())
				s.append(" ").append(ChatColor.stripColor(score.getEntry())).append(" = ").append(score.getScore());
		}
		server.print(s.toString());
	}

	@Override
	protected List<ItemStack> drops() {
		return inventory.takeAll();
	}

	/** A player who dies drops what they held and comes back with full health. */
	@Override
	protected void die() {
		// Comes back at once where they died, keeping effects and fire, instead of respawning at a
		// spawn point.
		super.die();
		dead = false;
		health = 20;
		world.addEntity(this);
		server.print(name + " respawned");
	}

	@Override
	public String describe() {
		return name;
	}

	@Override
	public String status() {
		return super.status().replaceFirst(name, name + " PLAYER" + (getCustomName() == null ? "" : " \"" + getCustomName().replace('\u00A7', '&') + "\""));
	}
}
