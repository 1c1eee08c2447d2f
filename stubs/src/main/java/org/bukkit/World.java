// Stand-in for the Bukkit API type World, as far as the hub plug-in calls it.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public interface World {
	String getName();

	List<Entity> getEntities();

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	Entity spawnEntity(Location location, EntityType type);

	FallingBlock spawnFallingBlock(Location location, Material material, byte data);

	@Deprecated
	FallingBlock spawnFallingBlock(Location location, int blockId, byte blockData);

	Block getBlockAt(Location location);

	Location getSpawnLocation();

	long getTime();

	void setTime(long time);

	boolean hasStorm();

	void setStorm(boolean hasStorm);
}
