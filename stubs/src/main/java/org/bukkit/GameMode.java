// Stand-in for the Bukkit API type GameMode, as far as the hub plug-in calls it.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
