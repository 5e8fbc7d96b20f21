// Stand-in for the CraftBukkit v1_7_R1 server, written for this plug-in (see README).
package org.bukkit.craftbukkit.v1_7_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final String title;
	protected final ItemStack[] items;

	public CraftInventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		// A null element throws NullPointerException here, where Bukkit rejects it with
		// IllegalArgumentException.
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int amount = add[i].getAmount(), max = add[i].getType().getMaxStackSize();
			for (int s = 0; s < items.length && amount > 0; s++)
				if (add[i].isSimilar(items[s]) && items[s].getAmount() < max) {
					int moved = Math.min(amount, max - items[s].getAmount());
					items[s].setAmount(items[s].getAmount() + moved);
					amount -= moved;
				}
			for (int s = 0; s < items.length && amount > 0; s++)
				if (items[s] == null) {
					items[s] = add[i].clone();
					items[s].setAmount(Math.min(amount, max));
					amount -= items[s].getAmount();
				}
			if (amount > 0) {
				ItemStack rest = add[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < remove.length; i++) {
			int amount = remove[i].getAmount();
			for (int s = 0; s < items.length && amount > 0; s++)
				if (remove[i].isSimilar(items[s])) {
					int taken = Math.min(amount, items[s].getAmount());
					items[s].setAmount(items[s].getAmount() - taken);
					amount -= taken;
					if (items[s].getAmount() == 0)
						items[s] = null;
				}
			if (amount > 0) {
				ItemStack rest = remove[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}

	public boolean contains(Material material) {
		for (ItemStack item : items)
			if (item != null && item.getType() == material)
				return true;
		return false;
	}

	public ListIterator<ItemStack> iterator() {
		return Arrays.asList(items).listIterator();
	}

	/** The filled slots, as the console prints them. */
	public String contents() {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s.append(s.length() == 0 ? "" : ", ").append(i).append("=").append(items[i]);
		return s.length() == 0 ? "empty" : s.toString();
	}
}
