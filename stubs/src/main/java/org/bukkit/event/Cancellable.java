// Stand-in for the Bukkit API type Cancellable, as far as the hub plug-in calls it.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
