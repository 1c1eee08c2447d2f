/*
 * Builds a chest menu whose slots hold named icons and sends clicks back to one handler. The
 * constructor sizes both option arrays to the menu size and registers the menu as a listener.
 * setOption fills a slot, and open builds a fresh inventory on each call. onInventoryClick knows
 * the menu only by its title, so every registered menu with an equal title reacts to the same
 * click. destroy unregisters the listener and drops the arrays, so the menu must not be opened
 * after it.
 */
package Utils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Chest menu of named options, known by its title. A click in it is cancelled; a click on an
 * option is handed to the handler, and then the menu closes.
 */
public class IconMenu implements Listener {

	private String name;
	private int size;
	private OptionClickEventHandler handler;
	private String[] optionNames;
	private ItemStack[] optionIcons;

	public IconMenu(String name, int size, OptionClickEventHandler handler, Plugin plugin) {
		this.name = name;
		this.size = size;
		this.handler = handler;
		// Both arrays are indexed by slot, so any position given to setOption must be below size.
		this.optionNames = new String[size];
		this.optionIcons = new ItemStack[size];
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * The option's name is the icon's display name and the key the handler gets; info is its lore.
	 */
	public IconMenu setOption(int position, ItemStack icon, String name, String... info) {
		ItemMeta meta = icon.getItemMeta();
		meta.setDisplayName(name);
		// With no info strings the lore becomes an empty list.
		meta.setLore(Arrays.asList(info));
		icon.setItemMeta(meta);
		optionNames[position] = name;
		optionIcons[position] = icon;
		return this;
	}

	public void open(Player player) {
		Inventory inventory = Bukkit.createInventory(player, size, name);
		for (int i = 0; i < optionIcons.length; i++) {
			if (optionIcons[i] != null) {
				inventory.setItem(i, optionIcons[i]);
			}
		}
		player.openInventory(inventory);
	}

	public void destroy() {
		HandlerList.unregisterAll(this);
		// With the handler gone, a click reaching onInventoryClick would fail; unregisterAll is
		// what keeps clicks from arriving.
		handler = null;
		optionNames = null;
		optionIcons = null;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (event.getInventory().getTitle().equals(name)) {
			// The click is cancelled before the slot check, so empty slots and the player's own
			// inventory below (raw slots at or above size) are blocked too but reach no handler.
			event.setCancelled(true);
			int slot = event.getRawSlot();
			if (slot >= 0 && slot < size && optionNames[slot] != null) {
				Player player = (Player) event.getWhoClicked();
				handler.onOptionClick(new OptionClickEvent(player, optionNames[slot]));
				// The menu closes only after the handler returns, so a menu the handler opens at
				// once would be closed here.
				player.closeInventory();
			}
		}
	}

	public interface OptionClickEventHandler {
		public void onOptionClick(OptionClickEvent event);
	}

	/**
	 * Carries only the clicking player and the option's name, so handlers tell options apart by
	 * name, not by slot.
	 */
	public static class OptionClickEvent {
		private Player player;
		private String name;

		public OptionClickEvent(Player player, String name) {
			this.player = player;
			this.name = name;
		}

		public Player getPlayer() {
			return player;
		}

		public String getName() {
			return name;
		}
	}
}
