package pl.LanvaVik.SSOZ.SB;

import java.util.HashMap;

import org.bukkit.entity.Player;

import pl.LanvaVik.SSOZ.Main;

public class SB {

	public static Main plugin;
	
	public SB(Main instance) {
		plugin = instance;
	}

	/**
	 * Each map holds one integer per Player object. For a player without an entry, get returns
	 * null.
	 */
	public final HashMap<Player, Integer> mag = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> max = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> ammo = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> pro = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> krw = new HashMap<Player, Integer>();
	public final HashMap<Player, Integer> glo = new HashMap<Player, Integer>();
}
