// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.ChatColor;

/** An item's display name and lore. ItemStack hands out copies of it. */
public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * Bukkit's ItemMeta has no isEmpty; here a meta with neither name nor lore counts as no meta
	 * in ItemStack.hasItemMeta.
	 */
	public boolean isEmpty() {
		return displayName == null && lore == null;
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName)
				&& Objects.equals(lore, ((ItemMeta) o).lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : "\"" + ChatColor.stripColor(displayName) + "\"")
				+ (lore == null ? "" : " lore " + lore.stream().map(ChatColor::stripColor).toList());
	}
}
