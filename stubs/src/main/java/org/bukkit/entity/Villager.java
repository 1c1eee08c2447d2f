// Stand-in for the Bukkit API type Villager, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Villager extends LivingEntity {
}
