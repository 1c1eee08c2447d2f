// Stand-in for the Bukkit API type Effect, as far as the hub plug-in calls it.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES, EXPLOSION_LARGE, FIREWORKS_SPARK, HAPPY_VILLAGER, COLOURED_DUST, NOTE, POTION_SWIRL, HEART, SLIME, SNOW_SHOVEL
}
