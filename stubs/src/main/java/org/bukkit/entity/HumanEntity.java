// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
	String getName();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void openInventory(Inventory inventory);

	void closeInventory();
}
