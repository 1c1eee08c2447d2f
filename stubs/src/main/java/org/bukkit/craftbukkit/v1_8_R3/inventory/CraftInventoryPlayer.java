// Stand-in for CraftBukkit's CraftInventoryPlayer: 36 slots, the held slot and four armour slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
	private static final String[] ARMOUR = { "helmet", "chestplate", "leggings", "boots" };
	private final ItemStack[] armour = new ItemStack[4];
	private int held;

	public CraftInventoryPlayer() {
		super(36, "container.inventory");
	}

	public ItemStack getItemInHand() {
		return getItem(held) == null ? new ItemStack(Material.AIR) : getItem(held);
	}

	public void setItemInHand(ItemStack stack) {
		setItem(held, stack);
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		// Any number is kept, and getItemInHand then throws for one outside 0 to 35, where
		// CraftBukkit throws IllegalArgumentException for a slot outside 0 to 8.
		held = slot;
	}

	public ItemStack getHelmet() {
		return armour[0];
	}

	public void setHelmet(ItemStack helmet) {
		armour[0] = helmet;
	}

	public ItemStack getChestplate() {
		return armour[1];
	}

	public void setChestplate(ItemStack chestplate) {
		armour[1] = chestplate;
	}

	public ItemStack getLeggings() {
		return armour[2];
	}

	public void setLeggings(ItemStack leggings) {
		armour[2] = leggings;
	}

	public ItemStack getBoots() {
		return armour[3];
	}

	public void setBoots(ItemStack boots) {
		armour[3] = boots;
	}

	/** One line for each filled slot and armour piece. */
	public String describeSlots() {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < getSize(); i++) {
			if (getItem(i) != null) {
				out.append("\n  slot ").append(i).append(i == held ? " (held)" : "").append(": ").append(getItem(i));
			}
		}
		for (int i = 0; i < 4; i++) {
			if (armour[i] != null) {
				out.append("\n  ").append(ARMOUR[i]).append(": ").append(armour[i]);
			}
		}
		return out.toString();
	}
}
