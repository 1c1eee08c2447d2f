// Stand-in for CraftBukkit's CraftInventory: slots that hold the items put in them.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
	private final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** Puts the item in the first empty slot; false when there is none. */
	public boolean addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return true;
			}
		}
		return false;
	}

	public boolean contains(Material material) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) {
				return true;
			}
		}
		return false;
	}

	/** Takes each stack's amount from similar stacks; what could not be taken comes back by argument index. */
	public HashMap<Integer, ItemStack> removeItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int s = 0; s < stacks.length; s++) {
			int amount = stacks[s].getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (stacks[s].isSimilar(items[i])) {
					int taken = Math.min(amount, items[i].getAmount());
					amount -= taken;
					items[i].setAmount(items[i].getAmount() - taken);
					if (items[i].getAmount() == 0) {
						items[i] = null;
					}
				}
			}
			if (amount > 0) {
				ItemStack rest = new ItemStack(stacks[s].getType(), amount, stacks[s].getDurability());
				rest.setItemMeta(stacks[s].getItemMeta());
				left.put(s, rest);
			}
		}
		return left;
	}

	public void clear() {
		for (int i = 0; i < items.length; i++) {
			items[i] = null;
		}
	}

	/** The title and each option as "slot name", as a menu is printed when it opens. */
	public String describe() {
		StringBuilder out = new StringBuilder(title + ":");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				String name = items[i].getItemMeta() == null ? null : items[i].getItemMeta().getDisplayName();
				out.append(" [").append(i).append(' ').append(name == null ? items[i].getType().name() : name).append(']');
			}
		}
		return out.toString();
	}
}
