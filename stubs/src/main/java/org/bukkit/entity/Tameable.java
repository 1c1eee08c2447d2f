// Stand-in for the Bukkit API type Tameable, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Tameable {
	void setTamed(boolean tame);

	void setOwner(AnimalTamer tamer);
}
