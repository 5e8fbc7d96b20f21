/*
 * Shows a player's gun state in a sidebar and records the magazine count in that player's file.
 * Each set call builds a new scoreboard whose title is the gun name and whose single line reads
 * "Pociski: magazine/max" with the ammo value as its score. That scoreboard replaces the player's
 * current one. clear only empties the sidebar slot of whatever scoreboard the player has.
 */
package pl.LanvaVik.SSOZ.SB;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import pl.LanvaVik.SSOZ.Main;

public class SB {

	public static Main plugin;
	public SB(Main instance) {plugin = instance;}

	/**
	 * None of these per-player maps are read or written in this class.
	 */
	public final HashMap<Player, Integer> mag = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> max = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> ammo = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> pro = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> krw = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> glo = new HashMap<Player, Integer>();
	
	public void set(Player player,String gun, int magazynek, int maks, int ammo) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		// A new scoreboard on every call means registering the "Gun" objective never clashes with
		// an earlier one.
		Scoreboard board = manager.getNewScoreboard();
		 
		Objective objective = board.registerNewObjective("Gun", "ammo");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(gun);
		 
		// For magazynek 12 and maks 30 the line reads "Pociski: 12/30" in green, with the ammo
		// argument as its score.
		Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "Pociski: " + magazynek + "/" + maks));
		score.setScore(ammo);
		 
		player.setScoreboard(board);
		
		FileConfiguration config = plugin.gc.getFile(player);
		// Stored under "Ammo." plus the gun name, for example "Ammo.Rifle".
		config.set("Ammo." + gun, magazynek);
		plugin.gc.saveFile(player, config);
	}
	
	public void clear(Player player) {
		player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
	}
}
