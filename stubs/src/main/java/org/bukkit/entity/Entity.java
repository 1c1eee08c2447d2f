// Stand-in for the Bukkit API type Entity, as far as the hub plug-in calls it.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void remove();

	boolean isDead();

	boolean isValid();

	boolean isOnGround();

	EntityType getType();

	String getName();

	UUID getUniqueId();

	Entity getPassenger();

	boolean setPassenger(Entity passenger);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
