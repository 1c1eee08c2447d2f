/*
 * Shows a nine-slot cannon picker and turns each click into a hotbar item. open refills the
 * options through fillMenu and then opens the single static menu. Its click handler compares the
 * clicked label with the same coloured strings, checks the matching permission and writes a named
 * barding into inventory slot 0. CannonShoot reacts to that barding's material, and the remove
 * option puts the blaze rod that Fire looks for into the same slot.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CannonGUI {
   
	/**
	 * One menu serves every player, and it is built when the class first loads, so
	 * Main.getInstance() must already return the plugin by then.
	 */
	private static IconMenu menu = new IconMenu("Pick a cannon", 9, new IconMenu.OptionClickEventHandler() {
		@Override
		public void onOptionClick(IconMenu.OptionClickEvent event) {
			Player p = event.getPlayer();
			String name = event.getName().toLowerCase();
			
			// Each label here must equal the one set in fillMenu, colour codes included, or the
			// click does nothing.
			if (name.equalsIgnoreCase(ChatColor.GRAY + "Default o' cannon")) {
				if(p.hasPermission("cannon.default")) {
					// Slot 0 is overwritten, so whatever the player held there is replaced rather
					// than moved.
					ItemStack gun = new ItemStack(Material.IRON_BARDING);
					ItemMeta gunmeta = gun.getItemMeta();
					gunmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "CANNON" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "Default o' cannon");
					gun.setItemMeta(gunmeta);
					p.getInventory().setItem(0, gun);
					p.sendMessage(Prefix.prefix + " You got the Default o' cannon");
					p.updateInventory();
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}else {
					p.sendMessage(Prefix.permission);
				}
				
			}else if(name.equalsIgnoreCase(ChatColor.GOLD + "Richo' Cannon")) {
				if(p.hasPermission("cannon.richo")) {
					ItemStack gun = new ItemStack(Material.GOLD_BARDING);
					ItemMeta gunmeta = gun.getItemMeta();
					gunmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "CANNON" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "Richo' Cannon");
					gun.setItemMeta(gunmeta);
					p.getInventory().setItem(0, gun);
					p.sendMessage(Prefix.prefix + " You got the Richo' Cannon");
					p.updateInventory();
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
				}else {
					p.sendMessage(Prefix.permission);
				}
				
			}else if(name.equalsIgnoreCase(ChatColor.AQUA + "Shrapnel o' cannon")) {
				if(p.hasPermission("cannon.shrapnel")) {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					ItemStack Cannon = new ItemStack(Material.DIAMOND_BARDING);
					ItemMeta CannonMeta = Cannon.getItemMeta();
					CannonMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "CANNON" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "Shrapnel o' cannon");
					Cannon.setItemMeta(CannonMeta);
			
					p.sendMessage(Prefix.prefix + " You got the Shrapnel o' cannon");
					p.getInventory().removeItem(Cannon);
					p.getInventory().setItem(0, Cannon);				
				}else {
					p.sendMessage(Prefix.permission);
				}
				
			}else if(name.equalsIgnoreCase(ChatColor.GRAY + "Remove Cannon")) {
					

					// The option labelled "Remove cannon" in fillMenu reaches this branch because
					// the comparison ignores case, and the cannon is taken away by overwriting
					// slot 0 with a blaze rod named as the fire tool.
					ItemStack stick = new ItemStack(Material.BLAZE_ROD);
					ItemMeta stickmeta = stick.getItemMeta();
					stickmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "FIRE" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "LEFT CLICK TO FIRE A PLAYER");
					stick.setItemMeta(stickmeta);
					
					// Either way slot 0 ends up holding the named rod, and this option checks no
					// permission.
					if(p.getInventory().contains(Material.BLAZE_ROD)) {
						p.getInventory().removeItem(stick);
						p.getInventory().setItem(0, stick);
					}
					p.getInventory().setItem(0, stick);
					p.sendMessage(Prefix.prefix + " You removed your cannon");

					
				
				
			}
		
			
		}}, Main.getInstance());
	public static void open(Player p) {
		fillMenu();
		menu.open(p);
	}

	private static void fillMenu() {
		// Only slots 0, 4, 7 and 8 of the nine are filled, and each label is also the key the
		// click handler matches on.
		menu.setOption(0, new ItemStack(Material.IRON_BARDING), ChatColor.GRAY + "Default o' cannon",
				"Cannon o' the normals");
		menu.setOption(4, new ItemStack(Material.GOLD_BARDING), ChatColor.GOLD + "Richo' Cannon",
				"Cannon o' the riches");
		menu.setOption(7, new ItemStack(Material.DIAMOND_BARDING), ChatColor.AQUA + "Shrapnel o' cannon",
				"Cannon o' the blood");
		menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Remove cannon");

	}
}
