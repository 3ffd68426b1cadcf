// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	/**
	 * Every stack gets a SkullMeta whatever its material, unlike Bukkit.
	 */
	private SkullMeta meta = new SkullMeta();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public SkullMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(SkullMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, damage);
		copy.meta = meta;
		return copy;
	}

	@Override
	public String toString() {
		return amount + " " + type + ":" + damage + " " + meta;
	}
}
