/*
 * Handles faction membership and how players are shown to each other when someone joins. The
 * frakcje map holds faction names and description text: info prints a description, and join stores
 * the chosen faction under <name>.Frakcja in gConfig. join refuses when the player's personal
 * standing toward that faction in sConfig is negative. On each join, every other online player is
 * checked against the faction relation that stosunki lowers, then gets a gold or green custom
 * name, or is sent a respawn of the newcomer under a red name.
 */
package pl.LanvaVik.SSOZ.Frakcje;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.v1_7_R1.EntityHuman;
import net.minecraft.server.v1_7_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_7_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import pl.LanvaVik.SSOZ.Main;

public class FR implements Listener {

	public static Main plugin;
	public FR(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Keys are faction names and values the description info prints; info and join both reject any
	 * name that isn't a key.
	 */
	public final HashMap<String, String> frakcje = new HashMap<String, String>();
	
	public void info(Player player, String frakcja) {
		if(!frakcje.containsKey(frakcja)) {
			plugin.sendMessage(player, ChatColor.DARK_RED + "Nie ma takiej frakcji!");
			return;
		}
		player.sendMessage(ChatColor.DARK_GRAY + "=====" + ChatColor.DARK_GREEN +
				frakcja + ChatColor.DARK_GRAY + "=====");
		player.sendMessage(ChatColor.GRAY +
				frakcje.get(frakcja));
	}
	
	public void join(Player player, String frakcja) {
		if(!frakcje.containsKey(frakcja)) {
			plugin.sendMessage(player,
					ChatColor.DARK_RED + "Nie ma takiej frakcji!");
			return;
		}
		
		String pf = Main.gConfig.getString(player.getName() + ".Frakcja");
		// Already in this faction: return with no save and no message.
		if(pf != null && pf.equals(frakcja))return;
		
		
		// getInt reads a missing path as 0, so a player with no record may join. A single hit on a
		// member of that faction (stosunki takes 5) drops it to -5 and blocks joining.
		if(Main.sConfig.getInt("Gracze." + player.getName() + ".Frakcje." + frakcja) < 0) {
			plugin.sendMessage(player,
					ChatColor.DARK_RED + "Nie możesz dołączyć do tej frakcji!");
			return;
		}
		
		Main.gConfig.set(player.getName() + ".Frakcja", frakcja);
		
		plugin.save();
		
		plugin.sendMessage(player,
				ChatColor.DARK_GREEN + "Dołączono do frakcji: " +
				ChatColor.GOLD + frakcja + ChatColor.DARK_GREEN + "!");
	}
	
	//Info player event
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		player.sendMessage("narazie działa");
		List<Player> onlinePlayerList=Arrays.asList(Bukkit.getServer().getOnlinePlayers());
		Iterator<Player > itr=onlinePlayerList.iterator();
		
		
		while(itr.hasNext()) {
			Player fp = itr.next();  //fp frakcja player
			
			player.sendMessage("lol: " + fp.getName());
			if(fp == player)continue;
			
			String pf = Main.gConfig.getString(player.getName() + ".Frakcja");
			String fpf = Main.gConfig.getString(fp.getName() + ".Frakcja");
			int s;
			
			// A relation is stored under only one ordering of the two faction names, so pf.fpf is
			// tried first and fpf.pf otherwise; if neither key exists, getInt gives 0.
			if (Main.sConfig.contains(
					"Frakcje." + pf + "." + fpf))
				s = Main.sConfig
						.getInt("Frakcje." + pf + "." + fpf);
			else
				s = Main.sConfig
						.getInt("Frakcje." + fpf + "." + pf);
			
			// Only s == 0, s < -10 and s > 10 act; for example, s = -5 or s = 7 leaves fp's name
			// unchanged.
			if(s == 0) {
				fp.setCustomName(ChatColor.GOLD + fp.getName());
				fp.setCustomNameVisible(true);
			}else
			if(s < -10) {
				
				Bukkit.broadcastMessage(ChatColor.DARK_RED
						+ fp.getName() + " stosuneczek: " + s);
				
				CraftPlayer pl = (CraftPlayer)player;
				EntityHuman eh = pl.getHandle();
				
				// The newcomer's entity is destroyed and spawned again on fp's client only, so
				// that client rebuilds the player from this spawn packet.
				PacketPlayOutEntityDestroy destroyPacket = new PacketPlayOutEntityDestroy(new int[] { player.getEntityId(), });
				PacketPlayOutNamedEntitySpawn spawnPacket = new PacketPlayOutNamedEntitySpawn(eh);
				
				// podmienia profil w pakiecie, aby nazwa gracza byla czerwona
				try{
				    // If the field lookup or assignment fails, both packets are still sent, with
				    // the profile left unchanged.
				    Field profileField = spawnPacket.getClass().getDeclaredField("b");
				    
				    profileField.setAccessible(true);
				    
				    profileField.set(spawnPacket, new GameProfile(player.getEntityId() +"",ChatColor.DARK_RED + player.getName()));
				}catch(Exception ex){
				    Bukkit.broadcastMessage("Not Work!");
				}
				
				((CraftPlayer)fp).getHandle().playerConnection.sendPacket(destroyPacket);
				((CraftPlayer)fp).getHandle().playerConnection.sendPacket(spawnPacket);
				
				Bukkit.broadcastMessage("I no gówno!");
			
			}else
			if(s > 10) {
				fp.setCustomName(ChatColor.DARK_GREEN + fp.getName());
				fp.setCustomNameVisible(true);
			}
			
		}
		
		
	}
	
}
