/*
 * Gives players cosmetic armour, either by a material name passed to one of the four Put methods
 * or through a shared 36-slot chest menu. fillMenu lays out four rows, one per armour slot, with
 * five tiers, three filler panes and a lava-bucket remove option, and the click handler matches
 * the clicked option's name back against those same labels. Each successful change ends in armour,
 * which reopens the menu a tick later and plays a sound. So the menu stays open while the player
 * tries on pieces.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class WardrobeGUI {
	
	/**
	 * Resolves the name with Material.matchMaterial, which returns null for an unknown name, and
	 * overwrites the helmet slot with one item of that material. It does no permission check,
	 * unlike the menu branches. Its final armour call also opens the wardrobe menu for the player
	 * a tick later.
	 */
	public static void Puthat(Player p, String name) {
		Material m = Material.matchMaterial(name);
		ItemStack hat = new ItemStack(m, 1);
		p.getInventory().setHelmet(hat);
		p.sendMessage(Prefix.prefix + " Enjoy your new hat");
		armour(p);
	}

	/**
	 * Same flow as Puthat, but it writes the chestplate slot. The item is built from the resolved
	 * material and whatever was worn before is replaced.
	 */
	public static void Putchestplate(Player p, String name) {
		Material m = Material.matchMaterial(name);
		ItemStack hat = new ItemStack(m, 1);
		p.getInventory().setChestplate(hat);
		p.sendMessage(Prefix.prefix + " Enjoy your new chestplate");
		armour(p);
	}

	/**
	 * Same flow as Puthat, but it targets the leggings slot and ends by reopening the wardrobe
	 * through armour.
	 */
	public static void Putleggings(Player p, String name) {
		Material m = Material.matchMaterial(name);
		ItemStack hat = new ItemStack(m, 1);
		p.getInventory().setLeggings(hat);
		p.sendMessage(Prefix.prefix + " Enjoy your new leggings");
		armour(p);
	}

	/**
	 * Same flow as Puthat, but it targets the boots slot. Like the other three Put methods, it
	 * accepts any name matchMaterial can resolve, not only armour names.
	 */
	public static void Putboots(Player p, String name) {
		Material m = Material.matchMaterial(name);
		ItemStack hat = new ItemStack(m, 1);
		p.getInventory().setBoots(hat);
		p.sendMessage(Prefix.prefix + " Enjoy your new boots");
		armour(p);
	}

	

	/**
	 * One menu instance is shared by every player and every call to open. It is built when the
	 * class is first initialized, so Main.getInstance() is read only once, at that moment. The
	 * size of 36 gives four rows of nine, which is exactly the slots 0 to 35 that fillMenu fills.
	 */
	private static IconMenu menu = new IconMenu(ChatColor.GREEN + ""
			+ ChatColor.GOLD + "Wardrobe", 36,
			new IconMenu.OptionClickEventHandler() {
				@Override
				public void onOptionClick(IconMenu.OptionClickEvent event) {
					Player p = event.getPlayer();
					// Each comparison below uses equalsIgnoreCase, so lowercasing here never
					// changes which branch matches. The filler panes carry an empty name and fall
					// through every branch untouched.
					String name = event.getName().toLowerCase();
					if (name.equalsIgnoreCase(ChatColor.GRAY + "Leather Helmet")) {
						// Each tier has its own node, so wardrobe.leather unlocks all four leather
						// pieces and nothing else. The chainmail, iron, gold and diamond tiers
						// follow the same pattern.
						if (p.hasPermission("wardrobe.leather")) {
							p.getInventory().setHelmet(
									new ItemStack(Material.LEATHER_HELMET));
							// The inventory is pushed to the client right after the slot is
							// written, and only then is the menu reopened through armour.
							p.updateInventory();
							armour(p);
						} else {
							// A refused click changes no armour and does not call armour, so the
							// menu is not reopened or refreshed for that click.
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Leather Chestplate")) {
						if (p.hasPermission("wardrobe.leather")) {
							p.getInventory().setChestplate(
									new ItemStack(Material.LEATHER_CHESTPLATE));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Leather Leggings")) {
						if (p.hasPermission("wardrobe.leather")) {
							p.getInventory().setLeggings(
									new ItemStack(Material.LEATHER_LEGGINGS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Leather Boots")) {
						if (p.hasPermission("wardrobe.leather")) {
							p.getInventory().setBoots(
									new ItemStack(Material.LEATHER_BOOTS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Chainmail Helmet")) {
						if (p.hasPermission("wardrobe.chainmail")) {
							p.getInventory().setHelmet(
									new ItemStack(Material.CHAINMAIL_HELMET));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Chainmail Chestplate")) {
						if (p.hasPermission("wardrobe.chainmail")) {
							p.getInventory().setChestplate(
									new ItemStack(Material.CHAINMAIL_CHESTPLATE));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Chainmail Leggings")) {
						if (p.hasPermission("wardrobe.chainmail")) {
							p.getInventory().setLeggings(
									new ItemStack(Material.CHAINMAIL_LEGGINGS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Chainmail Boots")) {
						if (p.hasPermission("wardrobe.chainmail")) {
							p.getInventory().setBoots(
									new ItemStack(Material.CHAINMAIL_BOOTS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Iron Helmet")) {
						if (p.hasPermission("wardrobe.iron")) {
							p.getInventory().setHelmet(
									new ItemStack(Material.IRON_HELMET));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Iron Chestplate")) {
						if (p.hasPermission("wardrobe.iron")) {
							p.getInventory().setChestplate(
									new ItemStack(Material.IRON_CHESTPLATE));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Iron Leggings")) {
						if (p.hasPermission("wardrobe.iron")) {
							p.getInventory().setLeggings(
									new ItemStack(Material.IRON_LEGGINGS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name
							.equalsIgnoreCase(ChatColor.GRAY + "Iron Boots")) {
						if (p.hasPermission("wardrobe.iron")) {
							p.getInventory().setBoots(
									new ItemStack(Material.IRON_BOOTS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name
							.equalsIgnoreCase(ChatColor.GRAY + "Gold Helmet")) {
						if (p.hasPermission("wardrobe.gold")) {
							p.getInventory().setHelmet(
									new ItemStack(Material.GOLD_HELMET));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Gold Chestplate")) {
						if (p.hasPermission("wardrobe.gold")) {
							p.getInventory().setChestplate(
									new ItemStack(Material.GOLD_CHESTPLATE));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Gold Leggings")) {
						if (p.hasPermission("wardrobe.gold")) {
							p.getInventory().setLeggings(
									new ItemStack(Material.GOLD_LEGGINGS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name
							.equalsIgnoreCase(ChatColor.GRAY + "Gold Boots")) {
						if (p.hasPermission("wardrobe.gold")) {
							p.getInventory().setBoots(
									new ItemStack(Material.GOLD_BOOTS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Diamond Helmet")) {
						if (p.hasPermission("wardrobe.diamond")) {
							p.getInventory().setHelmet(
									new ItemStack(Material.DIAMOND_HELMET));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Diamond Chestplate")) {
						if (p.hasPermission("wardrobe.diamond")) {
							p.getInventory().setChestplate(
									new ItemStack(Material.DIAMOND_CHESTPLATE));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Diamond Leggings")) {
						if (p.hasPermission("wardrobe.diamond")) {
							p.getInventory().setLeggings(
									new ItemStack(Material.DIAMOND_LEGGINGS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Diamond Boots")) {
						if (p.hasPermission("wardrobe.diamond")) {
							p.getInventory().setBoots(
									new ItemStack(Material.DIAMOND_BOOTS));
							p.updateInventory();
							armour(p);
						} else {
							p.sendMessage(Prefix.permission);
						}
					} else if (name
							.equalsIgnoreCase(ChatColor.GRAY + "Remove Helmet")) {
						p.getInventory().setHelmet(
								new ItemStack(Material.AIR));
						armour(p);
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Remove Chestplate")) {
						p.getInventory().setChestplate(
								new ItemStack(Material.AIR));
						armour(p);
					} else if (name.equalsIgnoreCase(ChatColor.GRAY
							+ "Remove Leggings")) {
						p.getInventory().setLeggings(
								new ItemStack(Material.AIR));
						armour(p);
					} else if (name
							.equalsIgnoreCase(ChatColor.GRAY + "Remove Boots")) {
						p.getInventory().setBoots(
								new ItemStack(Material.AIR));
						armour(p);
					} 
				}
			}, Main.getInstance());

	/**
	 * Refills all 36 options before every open. Because the menu is shared, this rewrites the same
	 * slots for all viewers each time.
	 */
	public static void open(Player player) {
		fillMenu();
		menu.open(player);
	}

	/**
	 * Slot n holds row n / 9 and column n % 9. Columns 0 to 4 are the leather, chainmail, iron,
	 * gold and diamond tiers, columns 5 to 7 are filler panes and column 8 is the remove option.
	 * Rows 0 to 3 are helmet, chestplate, leggings and boots. For example, slot 21 is row 2 and
	 * column 3, which is Gold Leggings.
	 */
	private static void fillMenu() {
		menu.setOption(0, new ItemStack(Material.LEATHER_HELMET, 1),
				ChatColor.GRAY + "Leather Helmet");
		menu.setOption(1, new ItemStack(Material.CHAINMAIL_HELMET, 1),
				ChatColor.GRAY + "Chainmail Helmet");
		menu.setOption(2, new ItemStack(Material.IRON_HELMET, 1),
				ChatColor.GRAY + "Iron Helmet");
		menu.setOption(3, new ItemStack(Material.GOLD_HELMET, 1),
				ChatColor.GRAY + "Gold Helmet");
		menu.setOption(4, new ItemStack(Material.DIAMOND_HELMET, 1),
				ChatColor.GRAY + "Diamond Helmet");
		// Filler panes use data value 14 and an empty name, so no branch of the click handler
		// reacts to them.
		menu.setOption(5, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(6, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(7, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		// Column 8 of each row is a lava bucket whose label starts with Remove, and the handler
		// pairs it with that row's slot.
		menu.setOption(8, new ItemStack(Material.LAVA_BUCKET, 1),
				ChatColor.GRAY + "Remove Helmet");
		menu.setOption(9, new ItemStack(Material.LEATHER_CHESTPLATE, 1),
				ChatColor.GRAY + "Leather Chestplate");
		menu.setOption(10, new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1),
				ChatColor.GRAY + "Chainmail Chestplate");
		menu.setOption(11, new ItemStack(Material.IRON_CHESTPLATE, 1),
				ChatColor.GRAY + "Iron Chestplate");
		menu.setOption(12, new ItemStack(Material.GOLD_CHESTPLATE, 1),
				ChatColor.GRAY + "Gold Chestplate");
		menu.setOption(13, new ItemStack(Material.DIAMOND_CHESTPLATE, 1),
				ChatColor.GRAY + "Diamond Chestplate");
		menu.setOption(14, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(15, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(16, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(17, new ItemStack(Material.LAVA_BUCKET, 1),
				ChatColor.GRAY + "Remove Chestplate");
		menu.setOption(18, new ItemStack(Material.LEATHER_LEGGINGS, 1),
				ChatColor.GRAY + "Leather Leggings");
		menu.setOption(19, new ItemStack(Material.CHAINMAIL_LEGGINGS, 1),
				ChatColor.GRAY + "Chainmail Leggings");
		menu.setOption(20, new ItemStack(Material.IRON_LEGGINGS, 1),
				ChatColor.GRAY + "Iron Leggings");
		menu.setOption(21, new ItemStack(Material.GOLD_LEGGINGS, 1),
				ChatColor.GRAY + "Gold Leggings");
		menu.setOption(22, new ItemStack(Material.DIAMOND_LEGGINGS, 1),
				ChatColor.GRAY + "Diamond Leggings");
		menu.setOption(23, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(24, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(25, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(26, new ItemStack(Material.LAVA_BUCKET, 1),
				ChatColor.GRAY + "Remove Leggings");
		menu.setOption(27, new ItemStack(Material.LEATHER_BOOTS, 1),
				ChatColor.GRAY + "Leather Boots");
		menu.setOption(28, new ItemStack(Material.CHAINMAIL_BOOTS, 1),
				ChatColor.GRAY + "Chainmail Boots");
		menu.setOption(29, new ItemStack(Material.IRON_BOOTS, 1), ChatColor.GRAY
				+ "Iron Boots");
		menu.setOption(30, new ItemStack(Material.GOLD_BOOTS, 1), ChatColor.GRAY
				+ "Gold Boots");
		menu.setOption(31, new ItemStack(Material.DIAMOND_BOOTS, 1),
				ChatColor.GRAY + "Diamond Boots");
		menu.setOption(32, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(33, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		menu.setOption(34, new ItemStack(Material.STAINED_GLASS_PANE, 1,
				(short) 14), "");
		// Slot 35 is the last index the 36-slot menu allows. Adding a row would need a larger size
		// in the constructor above.
		menu.setOption(35, new ItemStack(Material.LAVA_BUCKET, 1),
				ChatColor.GRAY + "Remove Boots");
	}

	// Reopens the wardrobe one tick later and plays a sound
	public static void armour(final Player p) {

		// scheduleSyncDelayedTask runs the task on the main server thread once the one-tick delay
		// passes. The reopen therefore happens only after the current click handling or command
		// has returned.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(),
				new Runnable() {
					@Override
					public void run() {
						// Calling open refills the options and shows the menu to this player
						// again. The sound then plays at the player's own location with volume 1
						// and pitch 1.
						open(p);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					}
				}, 1L);

	}

}
