/*
 * Plugin entry point that wires the listeners and command executors, registers the scoreboard team
 * "Rec", and loads the per-player Players.yml data kept in static fields for Commands and Events.
 * onEnable sets Instance first, Utils.Score before RegisterNameTag, and the file path before
 * mkdirConfig and loadCustomConfig, because each of these steps reads the value set before it.
 */
package me.Brilerio.Recording;

import java.io.File;
import java.io.IOException;

import me.Brilerio.Recording.Commands.Commands;
import me.Brilerio.Recording.Utils.InventoryGUI;
import me.Brilerio.Recording.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;

public class RecordMain extends JavaPlugin implements Listener {
	
	public static Plugin Plug;
	public static RecordMain Instance;
	
	public static RecordMain getInstance() {
		return Instance;
	}
	
	//Conf
	public static File ConfigCustomFile = null;
	public static YamlConfiguration ConfigCustom = new YamlConfiguration();
	
	public static void mkdirConfig() {
		if (!ConfigCustomFile.exists()) {
			// Copies the bundled Players.yml into the data folder only when it is absent;
			// ConfigCustomFile must already be set.
			getInstance().saveResource("Players.yml", false);
		}
	}
	
	public static void loadCustomConfig() {
		try {
			ConfigCustom.load(ConfigCustomFile);
			} catch (IOException | InvalidConfigurationException e) {
				// A failed load only prints the error, and enabling continues.
				e.printStackTrace();
			}
	}
	
	public static YamlConfiguration getCustomConfig() {
		return ConfigCustom;
	}

	public static void saveCustomConfig() {
		try {
			ConfigCustom.save(ConfigCustomFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	public void RegisterNameTag() {
		if(Utils.Score.getTeam("Rec") != null) {
			// registerNewTeam rejects a name already in use, so a "Rec" team left on the main
			// scoreboard is removed first.
			Utils.Score.getTeam("Rec").unregister();
		}
		Team T = Utils.Score.registerNewTeam("Rec");
		// TabPre/Suffix 1 shows TabPre/SuffixName after the player's name and 2 shows it before;
		// any other value leaves the team with neither.
		if(getConfig().getInt("TabPre/Suffix") == 1) {
			T.setSuffix(ChatColor.translateAlternateColorCodes('$', this.getConfig().getString("TabPre/SuffixName")));
		} else if(this.getConfig().getInt("TabPre/Suffix") == 2) {
			T.setPrefix(ChatColor.translateAlternateColorCodes('$', this.getConfig().getString("TabPre/SuffixName")));
		}
	}
	
	public void onEnable() {
		Instance = this;
		//Events
		this.getServer().getPluginManager().registerEvents(new Events(), this);
		this.getServer().getPluginManager().registerEvents(new InventoryGUI(), this);
		Utils.Score = Bukkit.getScoreboardManager().getMainScoreboard();
		this.getCommand("rec").setExecutor(new Commands());
		this.getCommand("youtubers").setExecutor(new Commands());
		RegisterNameTag();
		//Config
		saveDefaultConfig();
		//Config Custom
		ConfigCustomFile = new File(this.getDataFolder(), "Players.yml");
		mkdirConfig();
		loadCustomConfig();
		System.out.print("Recording has been enable.");
	}
	
	public void onDisable() {
		System.out.print("Recording has been disable.");
	}
	
}
