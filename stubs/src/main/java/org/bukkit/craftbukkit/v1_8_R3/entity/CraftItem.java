// Stand-in for CraftBukkit's CraftItem: an item lying in a world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
	private final ItemStack stack;

	public CraftItem(ItemStack stack) {
		super(EntityType.DROPPED_ITEM, UUID.randomUUID());
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	@Override
	protected void act() {
		// Only falls; a real dropped item also despawns and can be picked up.
		fall();
	}

	@Override
	public String describe() {
		return super.describe() + " (" + stack + ")";
	}
}
