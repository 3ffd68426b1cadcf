/*
 * Handles the rec and youtubers commands for players only, choosing a branch by command name,
 * argument count and permission. /youtubers opens InventoryGUI, and /rec with no arguments or
 * several prints help. A single /rec subcommand toggles the player in the shared sets Utils.Chat
 * and Utils.RecNow, queues them in Utils.Videos so Events captures their next chat message, or
 * reloads the configs. Toggling recording reads the LastVideo entry that Events writes into
 * RecordMain's Players.yml data, and adds or removes the player from the scoreboard team "Rec"
 * that RecordMain registers.
 */
package me.Brilerio.Recording.Commands;

import me.Brilerio.Recording.RecordMain;
import me.Brilerio.Recording.Utils.InventoryGUI;
import me.Brilerio.Recording.Utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Null for the console; it is only dereferenced inside the Player checks below, so
		// non-players get just the notice and end at return false.
		Player p = sender instanceof Player ? (Player) sender : null;
		if(!(sender instanceof Player)) {
			sender.sendMessage("Only users can use this command.");
		}
		if(sender instanceof Player) {
			if(cmd.getName().equalsIgnoreCase("youtubers")) {
				// A player must hold all four rec permissions to go further; lacking any one of
				// them sends Utils.NoPerm and ends the command.
				if(!sender.hasPermission("rec.reload") || !sender.hasPermission("rec.chat") || !sender.hasPermission("rec.yt") || !sender.hasPermission("rec.use")) {
					p.sendMessage(Utils.NoPerm);
					return true;
				}
				if(args.length == 0) {
					// With arguments, or without youtuber.user, nothing is sent here; the rec
					// block below does not match this command name, so the result is false.
					if(sender.hasPermission("youtuber.user")) {
						InventoryGUI.Open(p);
					return true;
					}
				}
			}
		}
		if(sender instanceof Player) {
			if(cmd.getName().equalsIgnoreCase("rec")) {
				if(!sender.hasPermission("rec.reload") || !sender.hasPermission("rec.chat") || !sender.hasPermission("rec.yt") || !sender.hasPermission("rec.use")) {
					p.sendMessage(Utils.NoPerm);
					return true;
				}
				if(args.length == 0) {
					// Without rec.use, none of the argument-count checks below match zero
					// arguments, so this falls through to return false.
					if(sender.hasPermission("rec.use")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('$', "$cRecor$fding$8>>$6 By Aldo Vester"));
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/youtubers §7| §fSee the YouTubers that are recording.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec toggle §7| §fStart/Stop recording.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec chat §7| §fEnter the Rec Chat.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec video §7| §fTo set last video.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec reload §7| §fReload the plugin.");
					return true;
					}
				}
				if(args.length == 1) {
					// A single unknown argument, or a known one without its own permission,
					// matches no branch and ends at return false.
					if(args[0].equalsIgnoreCase("chat") && sender.hasPermission("rec.chat")) {
						if(!Utils.Chat.contains(p)) {
							Utils.Chat.add(p);
							p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.Instance.getConfig().getString("JoinRecChat")));
							return true;
						} else {
							Utils.Chat.remove(p);
							p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.Instance.getConfig().getString("LeaveRecChat")));
							return true;
						}
					} else if(args[0].equalsIgnoreCase("reload") && sender.hasPermission("rec.reload")) {
						p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', "$aConfig reloaded."));
						RecordMain.Instance.reloadConfig();
						// Writes the in-memory Players.yml data to disk; it does not reload that
						// file.
						RecordMain.saveCustomConfig();
						return true;
					} else if(args[0].equalsIgnoreCase("video") && sender.hasPermission("rec.video")) {
						// Events.onChatLastVideo takes this player's next chat message as the link
						// and then removes them from Utils.Videos.
						Utils.Videos.add(p);
						p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.Instance.getConfig().getString("VideoWrite")));
						return true;
					} else if(args[0].equalsIgnoreCase("toggle") && sender.hasPermission("rec.toggle")) {
						String Name = p.getName();
						// Read before the presence check; if the key is missing this is null, but
						// the check below returns before Video is used.
						String Video = RecordMain.getCustomConfig().getString(Name + ".LastVideo");
						if(!RecordMain.getCustomConfig().contains(p.getName() + ".LastVideo")) {
							p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.Instance.getConfig().getString("NoLastVideo")));
							return true;
						}
						if(Utils.RecNow.contains(p)) {
							// Each configured line goes only to this player; for a player named
							// Steve, "$a%Name stopped%n%Video" becomes a green "Steve stopped", a
							// line break, then the stored link.
							for (String Line : RecordMain.Instance.getConfig().getStringList("StopRecordingBroadcast")) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('$', Line.replace("%Video", Video).replace("%Name", Name).replace("%n", "\n")));
							}
							p.sendMessage(Utils.Prefix+ ChatColor.translateAlternateColorCodes('$', RecordMain.Instance.getConfig().getString("StopRecording")));
							Utils.RecNow.remove(p);
							// Leaving the team drops the prefix or suffix that
							// RecordMain.RegisterNameTag set on it.
							Utils.Score.getTeam("Rec").removePlayer(p);
							return true;
						} else {
							for (String Line : RecordMain.Instance.getConfig().getStringList("StartRecordingBroadcast")) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('$', Line.replace("%Video", Video).replace("%Name", Name).replace("%n", "\n")));
							}
							p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.Instance.getConfig().getString("StartRecording")));
							Utils.RecNow.add(p);
							Utils.Score.getTeam("Rec").addPlayer(p);
							return true;
						}
					}
					} if(args.length > 1) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('$', "$cRecor$fding$8>>$6 By Aldo Vester"));
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/youtubers §7| §fSee the YouTubers that are recording.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec toggle §7| §fStart/Stop recording.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec chat §7| §fEnter the Rec Chat.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec video §7| §fTo set last video.");
					sender.sendMessage("");
					sender.sendMessage(ChatColor.DARK_GRAY + ">> §c/rec reload §7| §fReload the plugin.");
					return true;
				}
			}
		}
		return false;
	}
}
