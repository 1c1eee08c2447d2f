// Stand-in for the Bukkit API type Block, as far as the hub plug-in calls it.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);

	Location getLocation();
}
