/*
 * Adds the "Pseudodog" mutant: spawn places an angry, untamed wolf with the CL_LC "Pseudodog"
 * name, and the death handler clears the drops of such wolves.
 */
package pl.LanvaVik.SSOZ.Mutanty;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

import pl.LanvaVik.SSOZ.Main;

public class Nibypies implements Listener{
	
	public static Main plugin;
	
	public Nibypies (Main instance)
	{
	plugin = instance;
	}
	
	@EventHandler
	public void onNibypiesDeath(EntityDeathEvent e){
		
		if(e.getEntity() instanceof Wolf){
			
			// Drops are cleared only for wolves that are both angry and carry the matching name; a
			// calmed wolf with that name still drops items.
			if(((Wolf)e.getEntity()).isAngry()){
				
				if(((Wolf)e.getEntity()).getCustomName() != null){
					
					if(((Wolf)e.getEntity()).getCustomName().equals(plugin.CL_LC.getString("Pseudodog"))){
						
						e.getDrops().clear();
						
					}
					
				}
				
			}else {
				
				return;
				
			}
			
		}else {
			
			return;
			
		}
		
	}
	
	public void spawn(Location l){
		
		Wolf wolf = (Wolf)l.getWorld().spawnEntity(l, EntityType.WOLF);
		wolf.setAngry(true);
		wolf.setTamed(false);
		wolf.setCanPickupItems(false);
		wolf.setCustomName(plugin.CL_LC.getString("Pseudodog"));
		
		if(plugin.getConfig().getBoolean("CreaturesNameVisable")){
			
			wolf.setCustomNameVisible(true);
			
		}
		
		wolf.setTarget(null);
		
	}
	
}
