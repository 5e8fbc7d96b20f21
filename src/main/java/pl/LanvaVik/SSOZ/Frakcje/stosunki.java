/*
 * Lowers relation scores in sConfig when one player hurts or kills another. Both handlers read
 * each player's faction from gConfig, cut the attacker's personal standing toward the victim's
 * faction, may mark the pair at -1 toward each other, and for different factions cut the
 * faction-pair score. They then save.
 */
package pl.LanvaVik.SSOZ.Frakcje;

import java.util.HashMap;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

import pl.LanvaVik.SSOZ.Main;

public class stosunki implements Listener {

	public static Main plugin;
	public stosunki(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Maps each attacker to the last player they hit; each attacker has one entry, replaced on
	 * every hit.
	 */
	public final HashMap<Player, Player> cios = new HashMap<Player, Player>();  //atakujacy - aatakowany
	
	
	//Punkty Damage
	@EventHandler(ignoreCancelled=true)
	public void onDamage(EntityDamageByEntityEvent event) {
		Entity entity = event.getEntity();
		Entity damager = event.getDamager();
		
		if(!(entity instanceof Player) || !(damager instanceof Player))return;
		Player player = (Player) entity;
		Player dp = (Player) damager;
		
		String pf = Main.gConfig.getString(player.getName() + ".Frakcja");
		String df = Main.gConfig.getString(dp.getName() + ".Frakcja");
		
		// The > -100 check runs before the subtraction, so the floor can be passed once: -98
		// becomes -103, and after that nothing more is taken.
		if(Main.sConfig.getInt("Gracze." + dp.getName() + ".Frakcje." + pf) > -100)
		Main.sConfig.set("Gracze." + dp.getName() + ".Frakcje." + pf, Main.sConfig.getInt("Gracze." + dp.getName() + ".Frakcje." + pf)-5);
		
		// A second hit in a row on the same target sets both players' Gracze entries for each
		// other to -1. The entry is put back below, so a third hit does the same again.
		if(cios.containsKey(dp)) {
			if(cios.get(dp) == player) {
				cios.remove(dp);
				Main.sConfig.set("Gracze." + dp.getName() + ".Gracze." + player.getName(), -1);
				Main.sConfig.set("Gracze." + player.getName() + ".Gracze." + dp.getName(), -1);
			}
		}
			
		cios.put(dp, player);
			
		// Null-safe inequality: two players who both have no faction count as equal, so the
		// faction score is left alone.
		if(pf == null ? df != null : !pf.equals(df)) {
			// The pf.df key is updated if it exists; otherwise df.pf is. Because getInt reads a
			// missing path as 0, that key is then created at -1.
			if(
					Main.sConfig.contains(
							"Frakcje."+pf+"."+df)
					) {
				if(Main.sConfig.getInt(
						"Frakcje."+pf+"."+df
						)
						> -100)
					Main.sConfig.set(
							"Frakcje."+pf+"."+df,
							Main.sConfig.getInt(
									"Frakcje."+pf+"."+df
									)
									-1
							);
			}else
				if(Main.sConfig.getInt(
						"Frakcje."+df+"."+pf
						)
						> -100)
						Main.sConfig.set(
								"Frakcje."+df+"."+pf,
								Main.sConfig.getInt(
										"Frakcje."+df+"."+pf
										)
										-1
								);
		}
		
		plugin.save();
	}
	//eo
	
	//Punkty Death
	@EventHandler
	public void onDeath(EntityDeathEvent event) {
		LivingEntity entity = event.getEntity();
		Player killer = event.getEntity().getKiller();
		
		if(!(entity instanceof Player) || !(killer instanceof Player))return;
		Player player = (Player) entity;
		Player kp = killer;
		
		String pf = Main.gConfig.getString(player.getName() + ".Frakcja");
		String kf = Main.gConfig.getString(kp.getName() + ".Frakcja");
		
		// A kill costs 10 personal points and 5 faction points, with the same pass-once floor as
		// onDamage, and always sets the mutual Gracze entries to -1.
		if(Main.sConfig.getInt("Gracze." + kp.getName() + ".Frakcje." + pf) > -100)
			Main.sConfig.set("Gracze." + kp.getName() + ".Frakcje." + pf,
					Main.sConfig.getInt("Gracze." + kp.getName() + ".Frakcje." + pf)-10);
		Main.sConfig.set("Gracze." + kp.getName() + ".Gracze." + player.getName(), -1);
		Main.sConfig.set("Gracze." + player.getName() + ".Gracze." + kp.getName(), -1);
		
		if(pf == null ? kf != null : !pf.equals(kf)) {
			if(
					Main.sConfig.contains(
							"Frakcje."+pf+"."+kf)
					) {
				if(Main.sConfig.getInt(
						"Frakcje."+pf+"."+kf
						)
						> -100)
					Main.sConfig.set(
							"Frakcje."+pf+"."+kf,
							Main.sConfig.getInt(
									"Frakcje."+pf+"."+kf
									)
									-5
							);
			}else
				if(Main.sConfig.getInt(
						"Frakcje."+kf+"."+pf
						)
						> -100)
						Main.sConfig.set(
								"Frakcje."+kf+"."+pf,
								Main.sConfig.getInt(
										"Frakcje."+kf+"."+pf
										)
										-5
								);
		}
		
		plugin.save();
	}
	//eo
	
}
