// Stand-in for the Bukkit API type Wolf, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Wolf extends LivingEntity, Tameable {
}
