// Stand-in for the Bukkit API type InventoryClickEvent, as far as the hub plug-in calls it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity who;
	private final Inventory inventory;
	private final int rawSlot;

	/** The inventory is the open menu, or the player's own when no menu is open. */
	public InventoryClickEvent(HumanEntity who, Inventory inventory, int rawSlot) {
		this.who = who;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
