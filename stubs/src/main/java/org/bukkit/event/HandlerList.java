// Stand-in for the Bukkit API type HandlerList, as far as the hub plug-in calls it.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		((SimplePluginManager) Bukkit.getPluginManager()).unregister(listener);
	}
}
