// Stand-in for the Bukkit API type AnimalTamer, as far as the hub plug-in calls it.
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {
	String getName();

	UUID getUniqueId();
}
