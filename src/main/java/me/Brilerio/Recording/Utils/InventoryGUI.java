package me.Brilerio.Recording.Utils;

import java.util.ArrayList;

import me.Brilerio.Recording.RecordMain;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class InventoryGUI implements Listener {
	
	/**
	 * Rebuilds the shared Utils.Inventario on every call and restarts the slot counter at 0, so
	 * each viewer gets a fresh menu.
	 */
	public static void Open(Player p) {
		Utils.Count = 0;
		// Pick the inventory size from the recording player count
		if (Utils.RecNow.size() <= 9) {
			Utils.Inventario = Bukkit.createInventory(null, 9, "§cYouTubers");
		}
		if (Utils.RecNow.size() > 9) {
			Utils.Inventario = Bukkit.createInventory(null, 18, "§cYouTubers");
		}
		// The checks run in order and later ones overwrite earlier ones, so sizes step by 9; for
		// example, 20 recording players give 27 slots.
		if (Utils.RecNow.size() > 18) {
			Utils.Inventario = Bukkit.createInventory(null, 27, "§cYouTubers");
		}
		if (Utils.RecNow.size() > 27) {
			Utils.Inventario = Bukkit.createInventory(null, 36, "§cYouTubers");
		}
		if (Utils.RecNow.size() > 36) {
			Utils.Inventario = Bukkit.createInventory(null, 45, "§cYouTubers");
		}
		if (Utils.RecNow.size() > 45) {
			Utils.Inventario = Bukkit.createInventory(null, 54, "§cYouTubers");
		}
		// One head per recording player
		ItemStack Skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta Meta = (SkullMeta) Skull.getItemMeta();
		for (Player YouTuber : Utils.RecNow) {
			String Name = YouTuber.getName();
			// A player with no LastVideo entry shows "null" in the lore.
			String Video = RecordMain.getCustomConfig().getString(Name + ".LastVideo");
			Meta.setOwner(YouTuber.getName());
			Meta.setDisplayName(YouTuber.getName());
			ArrayList<String> Lore = new ArrayList<>();
			Lore.add("§c> Recording <");
			Lore.add("");
			Lore.add("§fLast video:§6 "+Video);
			Meta.setLore(Lore);
			// One ItemStack is reused, so every head has to be written to its slot before the loop
			// changes the meta.
			Skull.setItemMeta(Meta);
			Utils.Inventario.setItem(Utils.Count, Skull);
			Utils.Count++;

		}
		// Open inventory
		p.openInventory(Utils.Inventario);
	}

}
