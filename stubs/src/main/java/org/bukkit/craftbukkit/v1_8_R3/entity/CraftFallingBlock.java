// Stand-in for CraftBukkit's CraftFallingBlock: falls under gravity and, on the ground, becomes a block unless the change is cancelled.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class CraftFallingBlock extends CraftEntity implements FallingBlock {
	private final Material material;
	private final byte data;
	private boolean dropItem = true;

	public CraftFallingBlock(Material material, byte data) {
		super(EntityType.FALLING_BLOCK, UUID.randomUUID());
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return material;
	}

	public void setDropItem(boolean drop) {
		dropItem = drop;
	}

	@Override
	protected void act() {
		if (fall()) {
			Block block = world.getBlockAt(location);
			EntityChangeBlockEvent event = new EntityChangeBlockEvent(this, block, material);
			world.getServer().getPluginManager().callEvent(event);
			// A falling block of air lands as nothing.
			if (!event.isCancelled() && material != Material.AIR) {
				block.setType(material);
			}
			remove();
		}
	}

	@Override
	public String describe() {
		return super.describe() + " (" + material + (data != 0 ? ":" + data : "") + ")";
	}
}
