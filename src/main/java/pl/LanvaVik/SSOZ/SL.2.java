package pl.LanvaVik.SSOZ;

import java.util.HashMap;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class SL implements Listener {

	public static Main plugin;
	public SL(Main instance) {
		plugin = instance;
	}
	
	public final HashMap<Player, Integer> ammo = new HashMap<Player, Integer>();
	
	//Missile Event
	
	@EventHandler
	public void onMissileHit(ProjectileHitEvent event) {
		if(!(event.getEntity() instanceof Arrow))return;
		Arrow missile = (Arrow) event.getEntity();
		
		// Only arrows registered in plugin.missile are removed on hit; other arrows behave as
		// usual.
		if(plugin.missile.containsKey(missile)) {
			missile.remove();
			return;
		}
		
	}
	//eo
	
	//Join event
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		
		// The default faction is Samotnicy, written only when the player has none, so an earlier
		// choice is kept.
		if(!(Main.gConfig.contains(player.getName() + ".Frakcja"))) {
			Main.gConfig.set(player.getName() + ".Frakcja", "Samotnicy");
		}
		
		// Reputation defaults are written once per player name. The factions set to -100 start
		// closed, because FR.join refuses a personal reputation below 0.
		if(!(Main.sConfig.contains("Gracze." + player.getName()))) {
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Samotnicy", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Bandyci", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Wojsko", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.WojskowiStalkerzy", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Naukowcy", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Powinność", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Wolność", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Najemnicy", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Monolit", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.Renegaci", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje.CzysteNiebo", 0);
		}
		
		// Saves to disk on every join.
		plugin.save();
	}
	//eo
	
}
