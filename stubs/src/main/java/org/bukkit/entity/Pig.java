// Stand-in for the Bukkit API type Pig, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Pig extends LivingEntity {
}
