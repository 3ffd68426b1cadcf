/*
 * Static state shared across the plugin: player lists, the YouTubers menu and its slot counter,
 * plus chat strings read from the plugin config.
 */
package me.Brilerio.Recording.Utils;

import java.util.ArrayList;
import java.util.List;

import me.Brilerio.Recording.RecordMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;

public class Utils implements Listener {
	public static Scoreboard Score;
	public static ArrayList<Player>Chat = new ArrayList<>();
	public static ArrayList<Player>Videos = new ArrayList<>();
	public static List<Player> RecNow = new ArrayList<>();
	public static Inventory Inventario;
	public static ArrayList<Player>YT = new ArrayList<>();
	/**
	 * Next free menu slot; InventoryGUI.Open resets it to 0, then raises it once per head placed.
	 */
	public static int Count = 0;
	/**
	 * Read once when the class loads, with '$' as the colour-code marker, so later config changes
	 * are not picked up.
	 */
	public static String NoPerm = ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("NoPermission"));
	public static String Prefix = ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("Prefix"));
	public static String PrefixRecChat = ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("PrefixRecChat"));
}
