// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {
	final Map<String, Team> teams = new LinkedHashMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	/**
	 * A null player gives null here; Bukkit rejects it.
	 */
	public Team getPlayerTeam(Player player) {
		for (Team team : teams.values()) {
			if (team.hasPlayer(player)) {
				return team;
			}
		}
		return null;
	}
}
