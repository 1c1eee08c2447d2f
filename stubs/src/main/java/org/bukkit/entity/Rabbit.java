// Stand-in for the Bukkit API type Rabbit, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Rabbit extends LivingEntity {
}
