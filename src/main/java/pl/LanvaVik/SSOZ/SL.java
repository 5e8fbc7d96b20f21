/*
 * On join, a player with no faction in Main.gConfig gets "Samotnicy". When sConfig has no
 * "Gracze.<name>" section, a starting value of 0 or -100 is written for each of eleven faction
 * keys under it. plugin.save() is then called. Arrows registered in plugin.gg.missile are also
 * removed when they hit.
 */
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

	public SL(final Main instance) {
		SL.plugin = instance;
	}

	public final HashMap<Player, Integer> ammo = new HashMap<Player, Integer>();

	//Missile Event

	@EventHandler
	public void onMissileHit(ProjectileHitEvent event) {
		if(!(event.getEntity() instanceof Arrow))return;
		Arrow missile = (Arrow) event.getEntity();

		// Only arrows registered in plugin.gg.missile are removed on hit; other arrows behave as
		// usual.
		if(plugin.gg.missile.containsKey(missile)) {
			missile.remove();
			return;
		}

	}
	//eo

	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		if (!Main.gConfig.contains(player.getName() + ".Frakcja")) {
			Main.gConfig.set(player.getName() + ".Frakcja",
					"Samotnicy");
		}
		// The test covers the whole player section, so a player who already has any entry there
		// keeps every stored value.
		if (!Main.sConfig.contains("Gracze." + player.getName())) {
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Samotnicy", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Bandyci", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Wojsko", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".WojskowiStalkerzy", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Naukowcy", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Powinność", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Wolność", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Najemnicy", 0);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Monolit", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".Renegaci", -100);
			Main.sConfig.set("Gracze." + player.getName() + ".Frakcje"
					+ ".CzysteNiebo", 0);
		}
		// Called on every join, whether or not anything was added.
		SL.plugin.save();
	}
}
