// Stand-in for the Bukkit API type LivingEntity, as far as the hub plug-in calls it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setMaxHealth(double health);

	Location getEyeLocation();

	boolean addPotionEffect(PotionEffect effect);

	boolean isLeashed();

	Entity getLeashHolder();

	boolean setLeashHolder(Entity holder);
}
