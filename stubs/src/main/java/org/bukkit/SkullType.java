// Stand-in for the Bukkit API type SkullType, as far as the hub plug-in calls it.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
