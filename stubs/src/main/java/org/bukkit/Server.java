// Stand-in for a Bukkit server: loads the plug-ins in ./plugins and on the class path, then plays typed lines (README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender("console", "*");

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		server.stop();
	}

	// Each plug-in gets its own class loader, so each start begins afresh.
	public Server(File folder) throws Exception {
		// Each new Server replaces the static one here, whereas Bukkit refuses to set its server a
		// second time.
		Bukkit.server = this;
		File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			enable(jar.toURI().toURL(), folder);
		}
		for (URL description : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) {
			enable(new URL(description, "."), folder);
		}
	}

	@SuppressWarnings("unchecked")
	private void enable(URL source, File folder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { source }, Server.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				Class<?> type = findLoadedClass(name);
				try {
					return type != null ? type : findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			// Only each command's name and usage are kept; a declared permission or alias has no
			// effect here, unlike Bukkit.
			String usage = command.getValue().getOrDefault("usage", "/<command>").toString();
			commands.put(command.getKey().toLowerCase(), new Command(command.getKey(), usage));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugins.add(plugin);
		plugin.onEnable();
		System.out.println();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			System.out.println();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		Player player = players.get(name);
		if (player == null) {
			// An offline name throws here, whereas Bukkit's getPlayer returns null.
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public void line(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
		} else if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
			System.out.println(words[1] + " joined the game");
		} else if (words[0].equals("quit")) {
			players.remove(words[1]);
			System.out.println(words[1] + " left the game");
		} else if (words[0].equals("click")) {
			click(getPlayer(words[1]), Integer.parseInt(words[2]));
		} else if (words[0].equals("list")) {
			for (Player player : players.values()) {
				Team team = scoreboardManager.getMainScoreboard().getPlayerTeam(player);
				System.out.println(team == null ? player.getName() : team.getPrefix() + player.getName() + team.getSuffix());
			}
		} else if (!words[0].isEmpty()) {
			Player player = getPlayer(words[0]);
			String text = line.substring(words[0].length() + 1);
			if (text.startsWith("/")) {
				dispatchCommand(player, text.substring(1));
			} else {
				chat(player, text);
			}
		}
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	private void chat(Player player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			for (Player online : players.values()) {
				// Every online player gets the line, since this event has no recipient set or
				// format for handlers to change; the text matches Bukkit's default chat format.
				online.sendMessage("<" + player.getName() + "> " + event.getMessage());
			}
		}
	}

	private void click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(inventory);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println(player.getName() + "'s click on slot " + slot + " was cancelled");
		} else {
			ItemStack item = inventory.getItem(slot);
			inventory.setItem(slot, null);
			System.out.println(player.getName() + " took " + (item == null ? "nothing" : item) + " from slot " + slot);
		}
	}
}
