// Stand-in for the Bukkit API type Bat, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Bat extends LivingEntity {
}
