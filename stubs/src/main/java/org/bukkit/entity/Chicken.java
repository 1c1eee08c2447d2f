// Stand-in for the Bukkit API type Chicken, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Chicken extends LivingEntity {
}
