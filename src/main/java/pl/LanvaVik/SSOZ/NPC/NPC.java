package pl.LanvaVik.SSOZ.NPC;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import pl.LanvaVik.SSOZ.Main;

public class NPC implements Listener {

	public static Main plugin;
	public NPC(Main instance) {plugin = instance;}
	
    /**
     * Players listed here get the moderation menu instead of the main menu when they right-click
     * an NPC; onNPCInteract reads it.
     */
    public ArrayList<Player> moderate = new ArrayList<Player>();
		
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	Player player = (Player) event.getWhoClicked();
			// Colour codes are stripped first because the menu builders put a gray colour code
			// before the suffix, so the raw title would not contain ":/Trade" as plain text.
			if (ChatColor.stripColor(event.getInventory().getName()).contains(":/" + "Trade")) {
				// For example, the title built by hInv for "Bob" strips to "Bob:/Trade", and
				// removing the suffix gives back "Bob".
				String name = ChatColor.stripColor(event.getInventory().getName()).replace(":/" + "Trade", "");
				ItemStack ci = event.getCurrentItem();
				// Empty or air slots are left uncancelled and fall through the remaining title
				// checks, none of which match this title.
				if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
				}
				else
				if (!event.getCurrentItem().hasItemMeta() || !(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Back")).equalsIgnoreCase(ci.getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					player.closeInventory();
					player.updateInventory();
					nInv(player, name);
					return;
				}
				else {
						event.setCancelled(true);
						player.closeInventory();
						nInv(player, name);
						return;
					}
			}
			if (ChatColor.stripColor(event.getInventory().getName()).contains(":/" + "*")) {
				String name = ChatColor.stripColor(event.getInventory().getName()).replace(":/" + "*", "");
				ItemStack ci = event.getCurrentItem();
				if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
				}
				else
				if (!event.getCurrentItem().hasItemMeta() || !(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Quests")).equalsIgnoreCase(ci.getItemMeta().getDisplayName()) && !(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Trade")).equalsIgnoreCase(ci.getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					player.closeInventory();
					player.updateInventory();
					nInv(player, name);
					return;
				}
				else {
					if(ci.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Trade"))){
						event.setCancelled(true);
						player.closeInventory();
						hInv(player, name);
						return;
					}
					else
					if(ci.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Quests"))){
						// The Quests button only sends a message and closes the menu; no further
						// menu is opened.
						player.sendMessage("Not jet");
						event.setCancelled(true);
						player.closeInventory();
						return;
					}
				}
			}
			if (ChatColor.stripColor(event.getInventory().getName()).contains(":/" + "Mod")) {
				String name = ChatColor.stripColor(event.getInventory().getName()).replace(":/" + "Mod", "");
				ItemStack ci = event.getCurrentItem();
				if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
				}
				else
				if (!event.getCurrentItem().hasItemMeta() || !"a".equalsIgnoreCase(ci.getItemMeta().getDisplayName()) && !"b".equalsIgnoreCase(ci.getItemMeta().getDisplayName())) {
					event.setCancelled(true);
					player.closeInventory();
					player.updateInventory();
					modInv(player, name);
					return;
				}
				else {
					// Each recognised item echoes its name to the player and reopens the mod menu
					// without closing the current one first.
					if(ci.getItemMeta().getDisplayName().equalsIgnoreCase("a")){
						player.sendMessage("a");
						event.setCancelled(true);
						modInv(player, name);
						return;
					}
					else
					if(ci.getItemMeta().getDisplayName().equalsIgnoreCase("b")){
						player.sendMessage("b");
						event.setCancelled(true);
						modInv(player, name);
						return;
					}
				}
			}
	}
	
	public void hInv(Player player, String name) {
	    // The gray ":/Trade" suffix is what onInventoryClick matches to send clicks here back to
	    // the main menu.
	    Inventory inv = Bukkit.createInventory(null, 63, name + ChatColor.GRAY + ":/" + "Trade");
        ItemStack w = new ItemStack(Material.CHEST);
        ItemMeta imw = w.getItemMeta();
        imw.setDisplayName(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Back"));
        w.setItemMeta(imw);
        // The Back chests take slots 57 to 59, the same slots as the Trade chests in the main
        // menu.
        inv.setItem(57, w);
        inv.setItem(58, w);
        inv.setItem(59, w);
        
        player.openInventory(inv);
	}
	
	public void nInv(Player player, String name) {
        Inventory inv = Bukkit.createInventory(null, 63, name + ChatColor.GRAY + ":/" + "*");
        
        // Each slot set below holds this filler item, while the Quests books and Trade chests sit
        // in between.
        ItemStack s = new ItemStack(Material.getMaterial(160), 1, (short) 15);        
        ItemMeta ims = s.getItemMeta();
        ItemStack z = new ItemStack(Material.ENCHANTED_BOOK);        
        ItemMeta imz = z.getItemMeta();
        ItemStack h = new ItemStack(Material.CHEST);        
        ItemMeta imh = h.getItemMeta();
        
        // A single-space name gives the filler an item meta, so a click on it reaches the name
        // comparison, matches no button and just reopens the menu.
        ims.setDisplayName(" ");
        s.setItemMeta(ims);        
        imz.setDisplayName(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Quests"));
        z.setItemMeta(imz);        
        imh.setDisplayName(ChatColor.DARK_GREEN + plugin.LC.getString("NPC.Trade"));
        h.setItemMeta(imh);
        
        // With nine slots per row, the filler takes the two outer slots on each side of every row.
        inv.setItem(0, s);
        inv.setItem(1, s);
        inv.setItem(3, z);
        inv.setItem(4, z);
        inv.setItem(5, z);
        inv.setItem(7, s);
        inv.setItem(8, s);
        inv.setItem(9, s);
        inv.setItem(10, s);
        inv.setItem(16, s);
        inv.setItem(17, s);
        inv.setItem(18, s);
        inv.setItem(19, s);
        inv.setItem(25, s);
        inv.setItem(26, s);
        inv.setItem(27, s);
        inv.setItem(28, s);
        inv.setItem(34, s);
        inv.setItem(35, s);
        inv.setItem(36, s);
        inv.setItem(37, s);
        inv.setItem(43, s);
        inv.setItem(44, s);
        inv.setItem(45, s);
        inv.setItem(46, s);
        inv.setItem(52, s);
        inv.setItem(53, s);
        inv.setItem(54, s);
        inv.setItem(55, s);
        inv.setItem(57, h);
        inv.setItem(58, h);
        inv.setItem(59, h);
        inv.setItem(61, s);
        inv.setItem(62, s);
        
        player.openInventory(inv);
	}
	
	public void modInv(Player player, String name) {
	        // A nine-slot menu with the "a" item in slot 3 and the "b" item in slot 5.
	        Inventory inv = Bukkit.createInventory(null, 9, name + ChatColor.GRAY + ":/" + "Mod");
	        
	        ItemStack a = new ItemStack(Material.ANVIL);
	        ItemMeta ima = a.getItemMeta();
	        ItemStack b = new ItemStack(Material.APPLE);
	        ItemMeta imb = a.getItemMeta();
	        
	        ima.setDisplayName("a");
	        a.setItemMeta(ima);
	        imb.setDisplayName("b");
	        b.setItemMeta(imb);
	        
	        inv.setItem(3, a);
	        inv.setItem(5, b);
	        
	        player.openInventory(inv);
	}
	
    @EventHandler  
	public void onNPCInteract(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		if (event.getRightClicked() instanceof Villager) {
			Villager villager = (Villager)event.getRightClicked();
			// Only villagers with a visible custom name that has a matching file count as NPCs;
			// all other villagers keep their normal behaviour.
			if(!villager.isCustomNameVisible() || !checkNPC(villager.getCustomName())) return;
			// modInv leaves moderate unchanged, so exactly one of these two lines opens a menu.
			if(moderate.contains(player))modInv(player, villager.getCustomName());
		    if(!moderate.contains(player))nInv(player, villager.getCustomName());
			// Cancelling stops the villager's own trade window from opening over the plugin menu.
			event.setCancelled(true);
		}
	}
	
    @EventHandler
    public void onNPCDeath(EntityDeathEvent event)
    {
        // The same visible-name and file check as for right-clicks keeps ordinary villager deaths
        // untouched.
        if (!(event.getEntity() instanceof Villager) || !((Villager)event.getEntity()).isCustomNameVisible() || !checkNPC(((Villager)event.getEntity()).getCustomName())) return;
            event.getDrops().clear();
            // Deleting the file frees the name, so checkNPC fails for it and spawn can reuse it.
            delFile(((Villager)event.getEntity()).getCustomName());
    }
    
    public void delFile(String name) {
		File file = new File(plugin.NPCsFolder, name + ".yml");		
		// The boolean result of delete is ignored, so a failed deletion goes unreported.
		file.delete();
    }
	
	public void saveFile(String name, FileConfiguration config) {
		File file = new File(plugin.NPCsFolder, name + ".yml");
		try {
			config.save(file);
		} catch (Exception e) {}
	}
	
	public FileConfiguration getFile(String name) {
		File file = new File(plugin.NPCsFolder, name + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception e) {}
		return config;
	}
	
	public void makeFile(String name) {
		File file = new File(plugin.NPCsFolder, name + ".yml");
		// An existing file is kept, so stored data is never overwritten here.
		if (!file.exists()) {
			try {
			file.createNewFile();
			} catch (Exception e) {}
		}
	}
    	
	public boolean checkNPC(String name) {
		// The NPC's existence rests only on the file being present, so a file without a living
		// villager still counts.
		File file = new File(plugin.NPCsFolder, name + ".yml");
		if (!file.exists()) {
			return false;
		}
		return true;
	}
	
	public void spawn(Player player, Location l, String name) {		
	  // A name that already has a file is refused, so two NPCs never share one file.
	  if(checkNPC(name)){
		  plugin.sendMessage(player, plugin.LC.getString("Commands.NPC.Spawn.UsedNameFail"));
		  return;
	  }
	  Villager villager = (Villager) l.getWorld().spawnEntity(l, EntityType.VILLAGER);
	  villager.setCanPickupItems(false);
	  villager.setCustomName(name);
	  villager.setCustomNameVisible(true);
	  villager.setTarget(null);
	  // Slowness at amplifier 1000 for a million ticks keeps the villager effectively in place.
	  villager.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1000000, 1000));
	   
      // The file is created before getFile so the load finds it, and then only x, y and z are
      // stored, not the world or rotation.
      makeFile(name);
      FileConfiguration config = getFile(name);
      config.set("Location.x", l.getX());
      config.set("Location.y", l.getY());
      config.set("Location.z", l.getZ());
      saveFile(name, config);
      plugin.sendMessage(player, plugin.LC.getString("Commands.NPC.Spawn.NPCSpawned"));
	}
}
