// Stand-in for the Bukkit API type Item (a dropped item), as far as the hub plug-in calls it.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
	ItemStack getItemStack();
}
