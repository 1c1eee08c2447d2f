// Stand-in for CraftBukkit's CraftWorld: a flat world, ground at y 64, with its entities, changed blocks, time and weather.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFallingBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftMob;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;

public class CraftWorld implements World {
	/** Players stand at this height; the blocks below it are grass. */
	public static final int GROUND = 64;
	private final CraftServer server;
	private final String name;
	private final List<CraftEntity> entities = new ArrayList<CraftEntity>();
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private long time;
	private boolean storm;

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public CraftServer getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public List<CraftEntity> entityList() {
		return entities;
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		for (EntityType type : EntityType.values()) {
			if (type.getEntityClass() == clazz) {
				return clazz.cast(spawnEntity(location, type));
			}
		}
		throw new IllegalArgumentException("Cannot spawn an entity of " + clazz.getName());
	}

	public Entity spawnEntity(Location location, EntityType type) {
		CraftEntity entity = CraftMob.create(type);
		entity.place(this, location);
		return entity;
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		CraftFallingBlock block = new CraftFallingBlock(material, data);
		block.place(this, location);
		return block;
	}

	public FallingBlock spawnFallingBlock(Location location, int blockId, byte blockData) {
		return spawnFallingBlock(location, Material.getMaterial(blockId), blockData);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(x, y, z);
	}

	public Location getSpawnLocation() {
		// Always 0.5, 64, 0.5, where CraftBukkit returns the spawn point stored for the world.
		return new Location(this, 0.5, GROUND, 0.5);
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		// Java's % keeps the sign, so setTime(-1000) stores -1000 here, where CraftBukkit moves
		// the clock forward and getTime then gives 23000.
		this.time = time % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	/** One tick: the time moves on and every entity acts. */
	public void tick() {
		time = (time + 1) % 24000;
		for (CraftEntity entity : new ArrayList<CraftEntity>(entities)) {
			if (entity.isValid()) {
				entity.tick();
			}
		}
	}

	private class CraftBlock implements Block {
		private final int x;
		private final int y;
		private final int z;

		CraftBlock(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Material getType() {
			Material type = blocks.get(x + "," + y + "," + z);
			// A block that was never set reads as grass below y 64 and air from there up, at any
			// depth, unlike a CraftBukkit world, whose blocks come from its generated or loaded
			// terrain.
			return type != null ? type : y < GROUND ? Material.GRASS : Material.AIR;
		}

		public void setType(Material type) {
			blocks.put(x + "," + y + "," + z, type);
		}

		public Location getLocation() {
			return new Location(CraftWorld.this, x, y, z);
		}
	}
}
