// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private Inventory open = new Inventory(36, "container.inventory");

	public Player(String name, String... permissions) {
		super(name, permissions);
	}

	public UUID getUniqueId() {
		// Always derived from the name, as in offline mode.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("[" + getName() + "] opens " + inventory);
	}
}
