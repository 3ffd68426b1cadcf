// Stand-in for Bukkit's SkullMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class SkullMeta {
	private String displayName;
	private String owner;
	private List<String> lore = new ArrayList<>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Returns nothing here; Bukkit's setOwner returns a boolean.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	@Override
	public SkullMeta clone() {
		SkullMeta copy = new SkullMeta();
		copy.displayName = displayName;
		copy.owner = owner;
		copy.setLore(lore);
		return copy;
	}

	@Override
	public String toString() {
		return displayName + " (owner " + owner + ") " + lore;
	}
}
