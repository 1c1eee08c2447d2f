// Stand-in for the Bukkit API type Sheep, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Sheep extends LivingEntity {
}
