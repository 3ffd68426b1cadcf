package me.Brilerio.Recording;

import me.Brilerio.Recording.Utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Events implements Listener {
	
	@EventHandler
	public void onChatRec(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Members of Utils.Chat not awaiting a video link have their message cancelled from public
		// chat and relayed only to the other members, including the sender.
		if(Utils.Chat.contains(p) && !Utils.Videos.contains(p)) {
			e.setCancelled(true);
			for(Player P : Utils.Chat) {
				P.sendMessage(Utils.PrefixRecChat + p.getName() + ChatColor.DARK_GRAY + ": " + ChatColor.GRAY + e.getMessage());
			}
		return;	
		}
	}
		
	@EventHandler
	public void onInteract(InventoryClickEvent e) {
		// The title must match exactly, colour code included; clicks in that window are cancelled
		// so its items cannot be taken or moved.
		if(e.getInventory().getName().equals("§cYouTubers")) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onChatLastVideo(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(Utils.Videos.contains(p)) {
			e.setCancelled(true);
			String Video = e.getMessage();
			// The match is case-sensitive, so "cancel" is not accepted here and instead fails the
			// link check below.
			if(Video.equals("Cancel")) {
				p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("CancelMessage")));
				Utils.Videos.remove(p);
				return;
			}
			if(!Video.contains("https://")) {
				p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("ContainHTTPS")));
				Utils.Videos.remove(p);
				return;
			}
			String Name = p.getName();
			// Both branches write the same three keys under the current player name and save the
			// whole file each time.
			if(RecordMain.getCustomConfig().contains(Name) == false) {
				RecordMain.getCustomConfig().set(Name + ".Name", p.getName());
				RecordMain.getCustomConfig().set(Name + ".UUID", p.getUniqueId().toString());
				RecordMain.getCustomConfig().set(Name + ".LastVideo", Video);
				Utils.Videos.remove(p);
				p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("VideoSet").replace("%Video", Video)));
				RecordMain.saveCustomConfig();
			} else {
				RecordMain.getCustomConfig().set(Name + ".Name", p.getName());
				RecordMain.getCustomConfig().set(Name + ".UUID", p.getUniqueId().toString());
				RecordMain.getCustomConfig().set(Name + ".LastVideo", Video);
				Utils.Videos.remove(p);
				p.sendMessage(Utils.Prefix + ChatColor.translateAlternateColorCodes('$', RecordMain.getPlugin(RecordMain.class).getConfig().getString("VideoSet").replace("%Video", Video)));
				RecordMain.saveCustomConfig();
			}
			return;
		}
	}
		
}
