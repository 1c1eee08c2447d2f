// Stand-in for the Bukkit API type BukkitTask, as far as the hub plug-in calls it.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();

	void cancel();
}
