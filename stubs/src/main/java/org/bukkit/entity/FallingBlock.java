// Stand-in for the Bukkit API type FallingBlock, as far as the hub plug-in calls it.
package org.bukkit.entity;

import org.bukkit.Material;

public interface FallingBlock extends Entity {
	Material getMaterial();

	void setDropItem(boolean drop);
}
