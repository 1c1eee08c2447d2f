/*
 * Shows a nine-slot settings menu whose labels reflect one player's stored settings, and changes
 * those settings on click. Each setting is a "0" or "1" string in settingsp's player configuration
 * under "<uuid>.<key>", with the keys trails, doublejump, hide and chat, and the file is saved
 * after every change. open first rewrites the shared static menu from the opening player's values
 * and then shows it. The handler reads the values again at click time and flips or sets them
 * according to the clicked label.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SettingsGUI {
	
	/**
	 * Created once at class load and shared by every player, so its options reflect whoever last
	 * called open.
	 */
	private static IconMenu menu = new IconMenu(ChatColor.GREEN + "" + ChatColor.GOLD + "Settings", 9,
			new IconMenu.OptionClickEventHandler() {
				@SuppressWarnings("deprecation")
				@Override
				public void onOptionClick(IconMenu.OptionClickEvent event) {
					Player p = event.getPlayer();
					// The label is lowercased, but every test uses equalsIgnoreCase, so label case
					// never matters.
					String name = event.getName().toLowerCase();
					// All three values are read on every click, even by branches that do not use
					// them. hide is not read at all, because its two branches each write a fixed
					// value.
					String trails = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".trails");
					String doubleJump = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".doublejump");
					String chat = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".chat");
					if(name.equalsIgnoreCase(ChatColor.GRAY + "Trails")) {
						// A stored "1" becomes "0", and any other string becomes "1", so "0"
						// becomes "1". The file is saved right after each set.
						if(trails.equalsIgnoreCase("1")) {
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".trails", "0");
							Main.getInstance().settingsp.saveplayer();
							p.sendMessage(Prefix.prefix + " you have disabled trails!");
						} else {
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".trails", "1");
							Main.getInstance().settingsp.saveplayer();
							p.sendMessage(Prefix.prefix + " you have enabled trails!");
							}
					} else if(name.equalsIgnoreCase(ChatColor.GRAY + "Double Jump")) {
						if(doubleJump.equalsIgnoreCase("1")) {
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".doublejump", "0");
							Main.getInstance().settingsp.saveplayer();
							p.sendMessage(Prefix.prefix + " you have disabled double jump!");	
						} else {
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".doublejump", "1");
							Main.getInstance().settingsp.saveplayer();
							p.sendMessage(Prefix.prefix + " you have enabled double jump!");
							}	
					} else if(name.equalsIgnoreCase(ChatColor.GRAY + "Show Players")) {
							// A hide value of "1" means other players are visible. Every online
							// player is shown to p, and hotbar slot 8 gets a slime ball labeled
							// ON.
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".hide", "1");
							Main.getInstance().settingsp.saveplayer();
							
							for(Player h : Bukkit.getOnlinePlayers()) {
								p.showPlayer(h);
							}
							p.sendMessage(Prefix.prefix + "Players are now shown");
							ItemStack Vison = new ItemStack(Material.SLIME_BALL);
							ItemMeta VisonMeta = Vison.getItemMeta();
							VisonMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HIDE PLAYERS" + ChatColor.GRAY + "" + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "ON");
							Vison.setItemMeta(VisonMeta);
							p.getInventory().setItem(8, Vison);		
							
					} else if(name.equalsIgnoreCase(ChatColor.GRAY + "Hide Players")) {
						// The reverse of Show Players: hide is stored as "0", every online player
						// is hidden from p, and hotbar slot 8 gets a magma cream labeled OFF.
						Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".hide", "0");
						Main.getInstance().settingsp.saveplayer(); 
							
							for(Player h : Bukkit.getOnlinePlayers()) {
								p.hidePlayer(h);
							}		
							p.sendMessage(Prefix.prefix + "Players are now hidden");
							ItemStack VisOff = new ItemStack(Material.MAGMA_CREAM);
							ItemMeta VisOffMeta = VisOff.getItemMeta();
							VisOffMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HIDE PLAYERS" + ChatColor.GRAY + "" + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "OFF");
							VisOff.setItemMeta(VisOffMeta);
							p.getInventory().setItem(8, VisOff);
					} else if(name.equalsIgnoreCase(ChatColor.GRAY + "Chat")) {
						// The same flip as trails. fillMenu offers the label "Chat" only while the
						// value is "0". Otherwise the slot reads "Chat Coming soon", which no
						// branch here matches, so clicking it changes nothing.
						if(chat.equalsIgnoreCase("1")) {
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".chat", "0");
							Main.getInstance().settingsp.saveplayer();
							p.sendMessage(Prefix.prefix + " you have disabled chat!");	
						} else {
							Main.getInstance().settingsp.getplayer().set(p.getUniqueId() + ".chat", "1");
							Main.getInstance().settingsp.saveplayer();
							p.sendMessage(Prefix.prefix + " you have enabled chat!");
							}	
					}
				 }}
	 , Main.getInstance());

	/**
	 * fillMenu must run first so the shared menu shows this player's current values when it opens.
	 */
	public static void open(Player player) {
		fillMenu(player);
		menu.open(player);
	}

	@SuppressWarnings("deprecation")
	private static void fillMenu(Player p) {
		// Read from the same keys the click handler writes, so the labels match what a click will
		// do.
		String trails = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".trails");
		String doubleJump = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".doublejump");
		String hide = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".hide");
		String chat = Main.getInstance().settingsp.getplayer().getString(p.getUniqueId() + ".chat");
		// Only a value of "0", in any case, gives the enable text. Any other value gives the
		// disable text.
		if(trails.equalsIgnoreCase("0")) {
			menu.setOption(0, new ItemStack(Material.REDSTONE), ChatColor.GRAY + "Trails", "Click this to enable trails");
		} else {
			menu.setOption(0, new ItemStack(Material.REDSTONE), ChatColor.GRAY + "Trails", "Click this to disable trails");
		}
		if(doubleJump.equalsIgnoreCase("0")) {
			menu.setOption(2, new ItemStack(Material.PISTON_BASE), ChatColor.GRAY + "Double Jump", "Click this to enable double jump");
		} else {
			menu.setOption(2, new ItemStack(Material.PISTON_BASE), ChatColor.GRAY + "Double Jump", "Click this to disable double jump");
		}
		if(chat.equalsIgnoreCase("0")) {
			menu.setOption(4, new ItemStack(Material.BOOK), ChatColor.GRAY + "Chat", "Click this to enable chat");
		} else {
			menu.setOption(4, new ItemStack(Material.BOOK), ChatColor.GRAY + "Chat Coming soon", "This is coming soon, check back later");
		}
		if(p.hasPermission("hub.hide")) {
			// For example, hide "1" offers Hide Players. Clicking it stores "0", so the next open
			// offers Show Players in the same slot.
			if(hide.equalsIgnoreCase("1")) {
				menu.setOption(6, new ItemStack(Material.SLIME_BALL), ChatColor.GRAY + "Hide Players", "Click this to Hide Players");
			} else {
				menu.setOption(6, new ItemStack(Material.MAGMA_CREAM), ChatColor.GRAY + "Show Players", "Click this to Show Players");
			}
		} else {
			// The menu is shared, so a filler pane covers the option a hub.hide player's open left in slot 6.
			menu.setOption(6, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14), "" + ChatColor.GRAY);
		}
		// No handler branch matches "Close", so clicking it changes no setting.
		menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Close", "Click this to close the settings");
	}
	
}
