// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots; slots 0 to 8 are the hotbar, one of which is held. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	private int held;

	public CraftInventoryPlayer(String owner) {
		super(36, owner);
	}

	public ItemStack getItemInHand() {
		return items[held];
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	/** Empties the inventory, handing back what it held. */
	public List<ItemStack> takeAll() {
		List<ItemStack> all = new ArrayList<>();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null) {
				all.add(items[i]);
				items[i] = null;
			}
		return all;
	}
}
