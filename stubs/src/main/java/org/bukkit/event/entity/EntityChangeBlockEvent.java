// Stand-in for the Bukkit API type EntityChangeBlockEvent, as far as the hub plug-in calls it.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {
	private final Block block;
	private final Material to;

	public EntityChangeBlockEvent(Entity what, Block block, Material to) {
		super(what);
		this.block = block;
		this.to = to;
	}

	public Block getBlock() {
		return block;
	}

	public Material getTo() {
		return to;
	}
}
