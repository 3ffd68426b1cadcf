// Stand-in for Bukkit's Team.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
	private final Scoreboard board;
	private final String name;
	/**
	 * Membership is per Player object; Bukkit keys it by name, which survives a rejoin.
	 */
	private final Set<Player> players = new HashSet<>();
	private String prefix = "";
	private String suffix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public void unregister() {
		board.teams.remove(name);
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public boolean removePlayer(Player player) {
		return players.remove(player);
	}

	public boolean hasPlayer(Player player) {
		return players.contains(player);
	}
}
