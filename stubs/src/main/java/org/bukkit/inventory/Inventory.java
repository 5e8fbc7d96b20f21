// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;

public interface Inventory extends Iterable<ItemStack> {
	String getName();

	int getSize();

	ItemStack getItem(int slot);

	void setItem(int slot, ItemStack item);

	/** Fills matching stacks, then empty slots; returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Takes the amounts out of matching stacks; returns what was not found, by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	boolean contains(Material material);

	ListIterator<ItemStack> iterator();
}
