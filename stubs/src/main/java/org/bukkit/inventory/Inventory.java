// Stand-in for the Bukkit API type Inventory, as far as the hub plug-in calls it.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface Inventory {
	int getSize();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	boolean contains(Material material);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	void clear();
}
