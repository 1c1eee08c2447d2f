// Stand-in for the Bukkit API type InventoryHolder, as far as the hub plug-in calls it.
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
