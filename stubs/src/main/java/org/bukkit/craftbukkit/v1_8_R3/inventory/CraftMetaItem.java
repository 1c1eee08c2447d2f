// Stand-in for CraftBukkit's CraftMetaItem: an item's display name and lore.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.displayName = displayName;
		copy.setLore(lore);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		// Compares display name and lore only, where CraftBukkit's meta also compares enchantments
		// and repair cost.
		return o instanceof CraftMetaItem && Objects.equals(displayName, ((CraftMetaItem) o).displayName)
				&& Objects.equals(lore, ((CraftMetaItem) o).lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}
}
