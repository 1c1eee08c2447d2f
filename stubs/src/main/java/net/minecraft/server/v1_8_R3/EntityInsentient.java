// Stand-in for the v1_8_R3 server's EntityInsentient: a mob with a navigation.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class EntityInsentient extends Entity {
	private final NavigationAbstract navigation = new NavigationAbstract(this);

	public EntityInsentient(CraftEntity bukkitEntity) {
		super(bukkitEntity);
	}

	public NavigationAbstract getNavigation() {
		return navigation;
	}
}
