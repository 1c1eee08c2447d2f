// Stand-in for the Bukkit API type Ocelot, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Ocelot extends LivingEntity, Tameable {
}
