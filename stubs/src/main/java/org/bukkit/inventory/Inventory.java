// Stand-in for Bukkit's Inventory. It keeps a copy of each stack put in it.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	/**
	 * Any size is accepted; Bukkit wants multiples of 9 for chests.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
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

	@Override
	public String toString() {
		String text = title + " (" + items.length + " slots)";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text += "\n  slot " + slot + ": " + items[slot];
			}
		}
		return text;
	}
}
