/*
 * Shows a nine-slot chest menu of spawn eggs that lets a player spawn one named pet or remove it,
 * plus a helper that puts an item on a player's head. open fills the shared static menu and then
 * shows it, and the click handler checks the clicked option's label against fixed gray labels. The
 * shared state is Main's pets collection of player names. A name is added on each spawn and
 * removed on Remove pet, and while it is present every spawn option is refused.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;

public class PetsGUI {
	
	
/**
 * Resolves the item from name with Material.matchMaterial and puts a single one in the helmet
 * slot, replacing any helmet already worn. It then plays the level-up sound at the player's
 * location at volume 1 and pitch 1.
 */
@SuppressWarnings("deprecation")
	public static void Puthat(Player p, String name) {
		Material m = Material.matchMaterial(name);
		ItemStack hat = new ItemStack(m, 1);
		p.getInventory().setHelmet(hat);
		p.sendMessage(Prefix.prefix + " Enjoy your new hat");
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
	}
		
	
	/**
	 * Built once when the class loads, using a 9-slot size, the handler below and whatever
	 * Main.getInstance() returns at that moment. Every player opens this same menu object.
	 */
	private static IconMenu menu = new IconMenu(ChatColor.GREEN + "" + ChatColor.GOLD + "Pets", 9,
			new IconMenu.OptionClickEventHandler() {
				@SuppressWarnings("deprecation")
				@Override
				public void onOptionClick(IconMenu.OptionClickEvent event) {
					Player p = event.getPlayer();
					// The label is lowercased, but each test below uses equalsIgnoreCase, so the
					// case of the menu labels never affects a match.
					String name = event.getName().toLowerCase();
					// A Remove pet click with no tracked pet does nothing here. After a removal
					// the next check passes, but "remove pet" matches none of the spawn labels, so
					// the same click never spawns a pet.
					if(name.equalsIgnoreCase(ChatColor.GRAY + "Remove pet")) {
						if(Main.getInstance().pets.contains(p.getName())) {
							// Only entities in the player's current world are searched. The name
							// test ignores case, so it matches the "'s Pet" name given at spawn. The
							// name is freed even when no pet matches, as after the pet died.
							for (Entity pet : p.getPlayer().getWorld().getEntities()) {
								if(pet.getName().equalsIgnoreCase(ChatColor.GOLD + p.getName() + "'s pet")) {
									pet.remove();
								}
							}
							Main.getInstance().pets.remove(p.getName());
							p.sendMessage(Prefix.prefix + "You have removed your pet");
						}
					}
					// Every spawn branch below is reached only while the player has no tracked
					// pet.
					if(!Main.getInstance().pets.contains(p.getName())) {
					// Each granted branch spawns its mob one block above the player and shows the
					// gold "<name>'s Pet" label. It hands the mob to Main's follow and then
					// records the player's name. Without the permission only Prefix.permission is
					// sent, nothing spawns and nothing is recorded.
					if(name.equalsIgnoreCase(ChatColor.GRAY + "Villager pet")) {
						if(p.hasPermission("pets.witch")) {
						Villager v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Villager.class);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					}else 	if(name.equalsIgnoreCase(ChatColor.GRAY + "Rabbit pet")) {
						if(p.hasPermission("pets.rabbit")) {
						Rabbit v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Rabbit.class);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");		
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					} else 	if(name.equalsIgnoreCase(ChatColor.GRAY + "Horse pet")) {
						if(p.hasPermission("pets.horse")) {
						Horse v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Horse.class);
						// Horses get the WHITEFIELD coat pattern. Their other attributes stay at
						// the spawn defaults.
						v.setStyle(Horse.Style.WHITEFIELD);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					} else	if(name.equalsIgnoreCase(ChatColor.GRAY + "Cat pet")) {
						if(p.hasPermission("pets.cat")) {
						Ocelot v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Ocelot.class);
						// The cat is marked tamed before it is named.
						v.setTamed(true);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					}else 	if(name.equalsIgnoreCase(ChatColor.GRAY + "Dog pet")) {
						if(p.hasPermission("pets.dog")) {
						Wolf v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Wolf.class);
						// The wolf's owner is set to the clicking player.
						v.setOwner(p.getPlayer());
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					} else 	if(name.equalsIgnoreCase(ChatColor.GRAY + "Sheep pet")) {
						if(p.hasPermission("pets.sheep")) {
						Sheep v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Sheep.class);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					} else 	if(name.equalsIgnoreCase(ChatColor.GRAY + "Pig pet")) {
						if(p.hasPermission("pets.pig")) {
						Pig v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Pig.class);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					} else if(name.equalsIgnoreCase(ChatColor.GRAY + "Chicken pet")){
						if(p.hasPermission("pets.sheep")) {
						Chicken v = p.getWorld().spawn(p.getLocation().add(0, 1, 0), Chicken.class);
						v.setCustomNameVisible(true);
						v.setCustomName(ChatColor.GOLD + p.getName() + "'s Pet");
						Main.getInstance().follow(p, v);
						Main.getInstance().pets.add(p.getName());
					} else {
						p.sendMessage(Prefix.permission);
					}
					}
				} else {
					// Sent for any click made while the player's name is tracked, except Remove
					// pet, which untracks the name before this check is reached.
					p.sendMessage(Prefix.prefix + "Sorry you can only have one pet");
				}
					
					
			}}
	 , Main.getInstance());

	/**
	 * fillMenu runs before every open and rewrites the same nine options on the shared menu, so
	 * the order of these two calls matters.
	 */
	public static void open(Player player) {
		fillMenu();
		menu.open(player);
	}

	@SuppressWarnings("deprecation")
	private static void fillMenu() {
		// The short argument is the egg's data value. The labels set in slots 0 to 8 must match
		// the strings tested in the click handler exactly, apart from case, or the click falls
		// through every branch.
		menu.setOption(0, new ItemStack(Material.MONSTER_EGG, 1, (short) 120), ChatColor.GRAY + "Villager pet");
		menu.setOption(1, new ItemStack(Material.MONSTER_EGG, 1, (short) 101), ChatColor.GRAY + "Rabbit pet");
		menu.setOption(2, new ItemStack(Material.MONSTER_EGG, 1, (short) 100), ChatColor.GRAY + "Horse pet");
		menu.setOption(3, new ItemStack(Material.MONSTER_EGG, 1, (short) 98), ChatColor.GRAY + "Cat pet");
		menu.setOption(4, new ItemStack(Material.MONSTER_EGG, 1, (short) 95), ChatColor.GRAY + "Dog pet");
		menu.setOption(5, new ItemStack(Material.MONSTER_EGG, 1, (short) 91), ChatColor.GRAY + "Sheep pet");
		menu.setOption(6, new ItemStack(Material.MONSTER_EGG, 1, (short) 90), ChatColor.GRAY + "Pig pet");
		menu.setOption(7, new ItemStack(Material.MONSTER_EGG, 1, (short) 93), ChatColor.GRAY + "Chicken pet");
		menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Remove pet");
	}
}
