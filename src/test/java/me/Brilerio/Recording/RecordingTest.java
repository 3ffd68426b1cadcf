package me.Brilerio.Recording;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordingTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private YamlConfiguration config;

	@Before
	public void start() throws Exception {
		// Starting the server enables the plugin; load then needs config.yml already in the data
		// folder, or it throws.
		server = new Server(folder.getRoot());
		config = load("config.yml");
	}

	private File data(String name) {
		return new File(folder.getRoot(), "plugins/Recording/" + name);
	}

	private YamlConfiguration load(String name) throws Exception {
		YamlConfiguration file = new YamlConfiguration();
		file.load(data(name));
		return file;
	}

	private static Scoreboard board() {
		return Bukkit.getScoreboardManager().getMainScoreboard();
	}

	private String text(String key) {
		// A missing key makes getString return null, and translating that null throws
		// NullPointerException.
		return ChatColor.translateAlternateColorCodes('$', config.getString(key));
	}

	private String prefixed(String key) {
		return text("Prefix") + text(key);
	}

	private static String last(CommandSender sender) {
		// Throws IndexOutOfBoundsException when the sender has no message yet.
		return sender.messages.get(sender.messages.size() - 1);
	}

	private Player join(String name, String permissions) {
		// Permissions follow the name as space-separated nodes; "*" grants every node.
		server.line("join " + name + " " + permissions);
		return server.getPlayer(name);
	}

	/**
	 * The link goes in as the player's next chat line, right after the command.
	 */
	private void video(String name, String link) {
		server.line(name + " /rec video");
		server.line(name + " " + link);
	}

	private void toggle(Player player, String broadcast, String message) {
		int before = player.messages.size();
		server.line(player.getName() + " /rec toggle");
		List<String> expected = new ArrayList<>();
		for (String line : config.getStringList(broadcast)) {
			expected.add(ChatColor.translateAlternateColorCodes('$', line.replace("%Name", player.getName()).replace("%Video", "https://v/1").replace("%n", "\n")));
		}
		expected.add(prefixed(message));
		assertEquals(expected, player.messages.subList(before, player.messages.size()));
	}

	@Test
	public void enableWritesTheFilesAndTheTabSuffix() {
		assertTrue(data("Players.yml").isFile());
		assertEquals(text("TabPre/SuffixName"), board().getTeam("Rec").getSuffix());
		assertEquals("", board().getTeam("Rec").getPrefix());
	}

	@Test
	public void tabPreSuffixTwoSetsThePrefix() throws Exception {
		config.set("TabPre/Suffix", 2);
		// The edited config is on disk before the second server starts, and that server replaces
		// the static one, so board() reads its scoreboard.
		File other = folder.newFolder();
		config.save(new File(other, "plugins/Recording/config.yml"));
		new Server(other);
		assertEquals(text("TabPre/SuffixName"), board().getTeam("Rec").getPrefix());
		assertEquals("", board().getTeam("Rec").getSuffix());
	}

	@Test
	public void recWithNoOrManyArgumentsShowsTheHelp() {
		Player alice = join("Alice", "*");
		server.line("Alice /rec");
		server.line("Alice /rec a b");
		// Each of the two calls shows the same 11-line help, 22 lines in all.
		assertEquals(22, alice.messages.size());
		assertEquals("§cRecor§fding§8>>§6 By Aldo Vester", alice.messages.get(0));
		assertEquals(alice.messages.subList(0, 11), alice.messages.subList(11, 22));
	}

	@Test
	public void lackingARecNodeOrBeingTheConsoleIsRefused() {
		// None of these nodes is "*", and they do not cover /rec or /youtubers.
		Player dave = join("Dave", "rec.chat rec.yt rec.use youtuber.user");
		server.line("Dave /rec");
		server.line("Dave /youtubers");
		assertEquals(Arrays.asList(text("NoPermission"), text("NoPermission")), dave.messages);
		// A line starting with / runs as the console.
		server.line("/rec");
		assertEquals("Only users can use this command.", server.getConsoleSender().messages.get(0));
	}

	@Test
	public void recChatReachesOnlyItsMembers() {
		Player alice = join("Alice", "*"), bob = join("Bob", "*"), carol = join("Carol", "*");
		server.line("Alice /rec chat");
		assertEquals(prefixed("JoinRecChat"), last(alice));
		server.line("Bob /rec chat");
		server.line("Alice hi");
		assertEquals(text("PrefixRecChat") + "Alice§8: §7hi", last(alice));
		assertEquals(last(alice), last(bob));
		// Carol saw nothing, so members' chat was kept from the normal broadcast.
		assertEquals(0, carol.messages.size());
		server.line("Alice /rec chat");
		assertEquals(prefixed("LeaveRecChat"), last(alice));
		server.line("Alice hello");
		assertEquals("<Alice> hello", last(carol));
	}

	@Test
	public void recVideoSavesAnHttpsLink() throws Exception {
		Player alice = join("Alice", "*");
		video("Alice", "Cancel");
		assertEquals(prefixed("CancelMessage"), last(alice));
		video("Alice", "http://v/1");
		assertEquals(prefixed("ContainHTTPS"), last(alice));
		// The http link was refused, so nothing was saved for Alice.
		assertFalse(load("Players.yml").contains("Alice"));
		server.line("Alice /rec video");
		assertEquals(prefixed("VideoWrite"), last(alice));
		server.line("Alice https://v/1");
		assertEquals(prefixed("VideoSet").replace("%Video", "https://v/1"), last(alice));
		YamlConfiguration players = load("Players.yml");
		// Players.yml is keyed by player name; a later link overwrites LastVideo.
		assertEquals("Alice", players.getString("Alice.Name"));
		assertEquals(alice.getUniqueId().toString(), players.getString("Alice.UUID"));
		assertEquals("https://v/1", players.getString("Alice.LastVideo"));
		video("Alice", "https://v/2");
		assertEquals("https://v/2", load("Players.yml").getString("Alice.LastVideo"));
	}

	@Test
	public void recToggleNeedsALastVideoThenStartsAndStops() {
		Player alice = join("Alice", "*");
		server.line("Alice /rec toggle");
		assertEquals(prefixed("NoLastVideo"), last(alice));
		// Recording state shows as membership of the Rec team.
		assertNull(board().getPlayerTeam(alice));
		video("Alice", "https://v/1");
		toggle(alice, "StartRecordingBroadcast", "StartRecording");
		assertSame(board().getTeam("Rec"), board().getPlayerTeam(alice));
		toggle(alice, "StopRecordingBroadcast", "StopRecording");
		assertNull(board().getPlayerTeam(alice));
	}

	@Test
	public void recReloadReadsTheConfigFromDisk() throws Exception {
		Player alice = join("Alice", "*");
		config.set("JoinRecChat", "$aChanged");
		config.save(data("config.yml"));
		server.line("Alice /rec reload");
		// The reply is a fixed text after Prefix, not a config key.
		assertEquals(text("Prefix") + "§aConfig reloaded.", last(alice));
		server.line("Alice /rec chat");
		// JoinRecChat now shows the changed text, so reload read the file again.
		assertEquals(prefixed("JoinRecChat"), last(alice));
	}

	@Test
	public void youtubersShowsAHeadPerRecordingPlayer() {
		for (String name : new String[] { "Alice", "Bob" }) {
			join(name, "*");
			video(name, "https://v/" + name);
			server.line(name + " /rec toggle");
		}
		Player carol = join("Carol", "*");
		server.line("Carol /youtubers");
		Inventory menu = carol.getOpenInventory();
		assertEquals("§cYouTubers", menu.getName());
		assertEquals(9, menu.getSize());
		// Each head prints amount, material:damage, name, owner and lore; damage 3 matches
		// PLAYER's place in SkullType.
		assertEquals("1 SKULL_ITEM:3 Alice (owner Alice) [§c> Recording <, , §fLast video:§6 https://v/Alice]", menu.getItem(0).toString());
		assertEquals("1 SKULL_ITEM:3 Bob (owner Bob) [§c> Recording <, , §fLast video:§6 https://v/Bob]", menu.getItem(1).toString());
		assertNull(menu.getItem(2));
		// Eight more recorders make ten, beyond nine slots, so the menu grows to 18; they quit
		// right after, so recorders who left still count.
		for (int i = 2; i < 10; i++) {
			join("P" + i, "*");
			video("P" + i, "https://v/" + i);
			server.line("P" + i + " /rec toggle");
			server.line("quit P" + i);
		}
		server.line("Carol /youtubers");
		assertEquals(18, carol.getOpenInventory().getSize());
	}

	@Test
	public void clicksAreCancelledOnlyInTheYouTubersMenu() {
		Player alice = join("Alice", "*");
		video("Alice", "https://v/1");
		server.line("Alice /rec toggle");
		server.line("Alice /youtubers");
		// The menu click is cancelled, so the head stays in slot 0 and can be copied into a plain
		// chest below.
		server.line("click Alice 0");
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		chest.setItem(0, alice.getOpenInventory().getItem(0));
		assertNotNull(chest.getItem(0));
		alice.openInventory(chest);
		server.line("click Alice 0");
		assertNull(chest.getItem(0));
	}
}
