/*
 * Runs a nine-slot hats menu that puts a block item in the player's helmet slot. open refills the
 * same nine entries each time and shows the menu. A click is matched by its gray-prefixed display
 * name and checked against a hats.* permission. It is then passed as a Material constant name to
 * Puthat, which builds a one-item stack and equips it. A player without the permission gets the
 * shared permission message instead.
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

public class HatsGUI {
	 /**
	  * Resolves the name with Material.matchMaterial, so callers must pass valid Material names
	  * such as "DIAMOND_BLOCK". The new stack overwrites whatever was in the helmet slot. The
	  * confirmation and level-up sound follow.
	  */
	 public static void Puthat(Player p, String hat) {
	        Material m = Material.matchMaterial(hat);
	        ItemStack helmet = new ItemStack(m, 1);
	        p.getInventory().setHelmet(helmet);
	        p.sendMessage(Prefix.prefix + " Enjoy your new hat");
	        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
	    }

	    /**
	     * Labels tested here must match those set in fillMenu character for character, apart from
	     * case. Branch order does not matter, because each label is distinct.
	     */
	    private static IconMenu menu = new IconMenu(ChatColor.GREEN + "" + ChatColor.GOLD + "Hats", 9, new IconMenu.OptionClickEventHandler(){

	        public void onOptionClick(IconMenu.OptionClickEvent event) {
	            Player p = event.getPlayer();
	            String name = event.getName().toLowerCase();
	            if (name.equalsIgnoreCase(ChatColor.GRAY + "Stone hat")) {
	                if (p.hasPermission("hats.stone")) {
	                    HatsGUI.Puthat(p, "STONE");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Wood hat")) {
	                if (p.hasPermission("hats.wood")) {
	                    HatsGUI.Puthat(p, "WOOD");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Diamond hat")) {
	                if (p.hasPermission("hats.diamond")) {
	                    HatsGUI.Puthat(p, "DIAMOND_BLOCK");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Bookshelf hat")) {
	                // The bookshelf hat checks the node hats.book, not a node named after the
	                // block.
	                if (p.hasPermission("hats.book")) {
	                    HatsGUI.Puthat(p, "BOOKSHELF");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Beacon hat")) {
	                if (p.hasPermission("hats.beacon")) {
	                    HatsGUI.Puthat(p, "BEACON");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Cactus hat")) {
	                if (p.hasPermission("hats.cactus")) {
	                    HatsGUI.Puthat(p, "CACTUS");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Emerald hat")) {
	                if (p.hasPermission("hats.emerald")) {
	                    HatsGUI.Puthat(p, "EMERALD_BLOCK");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Remove hat")) {
	                // Removing a hat needs no permission. It equips an AIR stack to clear the
	                // slot, and the player still gets the same confirmation message and sound.
	                HatsGUI.Puthat(p, "AIR");
	            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Grass hat")) {
	                if (p.hasPermission("hats.grass")) {
	                    HatsGUI.Puthat(p, "GRASS");
	                } else {
	                    p.sendMessage(Prefix.permission);
	                }
	            }
	        }
	    }, Main.getInstance());

	    public static void open(Player player) {
	        HatsGUI.fillMenu();
	        menu.open(player);
	    }

	    /**
	     * Takes no player because every viewer gets the same entries: one per slot, 0 to 8,
	     * filling all nine slots.
	     */
	    private static void fillMenu() {
	    	menu.setOption(0, new ItemStack(Material.GRASS), ChatColor.GRAY + "Grass hat");
	        menu.setOption(1, new ItemStack(Material.STONE), ChatColor.GRAY + "Stone hat");
	        menu.setOption(2, new ItemStack(Material.WOOD), ChatColor.GRAY + "Wood hat");
	        menu.setOption(3, new ItemStack(Material.DIAMOND_BLOCK), ChatColor.GRAY + "Diamond hat");
	        menu.setOption(4, new ItemStack(Material.BOOKSHELF), ChatColor.GRAY + "Bookshelf hat");
	        menu.setOption(5, new ItemStack(Material.BEACON), ChatColor.GRAY + "Beacon hat");
	        menu.setOption(6, new ItemStack(Material.CACTUS), ChatColor.GRAY + "Cactus hat");
	        menu.setOption(7, new ItemStack(Material.EMERALD_BLOCK), ChatColor.GRAY + "Emerald hat");
	        menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Remove hat");
	    }
}
