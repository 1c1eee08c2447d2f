// Stand-in for the v1_8_R3 server's Entity: the handle behind a Bukkit entity.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class Entity {
	private final CraftEntity bukkitEntity;

	public Entity(CraftEntity bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}

	public CraftEntity getBukkitEntity() {
		return bukkitEntity;
	}
}
