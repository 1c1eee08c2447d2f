// Stand-in for the Bukkit API type Server, as far as the hub plug-in calls it.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	World getWorld(String name);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	Logger getLogger();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	void setWhitelist(boolean value);

	void savePlayers();

	void shutdown();

	void reload();
}
