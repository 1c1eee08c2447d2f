// Stand-in for the Bukkit API type Sound, as far as the hub plug-in calls it.
package org.bukkit;

public enum Sound {
	SUCCESSFUL_HIT, LEVEL_UP, EXPLODE
}
