/*
 * Builds one shared 27-slot admin menu whose click handler runs a server action chosen by the
 * clicked item's label. open rewrites every slot through fillMenu and then shows the menu, and the
 * handler matches labels against the exact strings fillMenu writes. The top row acts on the whole
 * server (reload, whitelist lockdown, save, shutdown). The middle row sets the clicking player's
 * game mode, and the bottom row sets the time in that player's world.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Admin {
 /**
  * Created once when the class loads, so Main.getInstance() must already return the plugin by
  * then. Labels carry the GRAY color code as a prefix and must match fillMenu's text exactly, for
  * example GRAY + "Save". A filler pane's label is the color code alone, so clicking one matches
  * no branch and does nothing.
  */
 private static IconMenu menu = new IconMenu(ChatColor.AQUA + "Admin Help", 27, new IconMenu.OptionClickEventHandler() {
   @Override
   public void onOptionClick(IconMenu.OptionClickEvent event) {
	   final Player player = event.getPlayer();
      String name = event.getName().toLowerCase();
      if (name.equalsIgnoreCase(ChatColor.GRAY + "Reload")) {
    	 reload();
      }
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Kick All")) { 
			 // The whitelist is switched on before the loop, so anyone kicked here is kept out
			 // when they reconnect. Online operators also pass the check and are added to the
			 // whitelist along with already whitelisted players.
			 Bukkit.setWhitelist(true);
			 for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				 if(p.isOp() || p.isWhitelisted()) {
				 p.sendMessage(Prefix.prefix + "All non OP's / non whitelist players have been kicked");
			 p.setWhitelisted(true);
				 } else {
					 p.kickPlayer(Prefix.prefix + "Server is now in dev mode only op's and whitelisted players allowed on!");
				 }
			 }
	 }
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Save")) { 
			 // Only player data is written by this branch; no world save is requested.
			 Bukkit.savePlayers();
			 player.sendMessage(Prefix.prefix + "Server save over");
	   
	}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Stop")) {
		 // Players are saved, then each is kicked with the restart message before the server shuts
		 // down.
		 Bukkit.savePlayers();
		 for ( Player p : Bukkit.getOnlinePlayers() ) {
			   p.kickPlayer(Prefix.prefix + " Sorry server needs to be restarted!");
			  }
		 Bukkit.shutdown();
}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Gamemode 1")) {
	    // The game mode branches change only the clicking player. The label number follows the
	    // usual numbering, for example 1 for creative and 3 for spectator.
	    player.setGameMode(GameMode.CREATIVE);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Gamemode 0")) {
	    player.setGameMode(GameMode.SURVIVAL);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Gamemode 2")) {
	    player.setGameMode(GameMode.ADVENTURE);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Gamemode 3")) {
	    player.setGameMode(GameMode.SPECTATOR);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Morning")) {
		// Times are world ticks in a 24000-tick day and apply only to the clicker's world: 1000,
		// 6000, 14000 and 18000 for the four labels.
		player.getWorld().setTime(1000);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Mid-Day")) {
		player.getWorld().setTime(6000);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Night")) {
		player.getWorld().setTime(14000);
			}
	else if (name.equalsIgnoreCase(ChatColor.GRAY + "Mid-Night")) {
		player.getWorld().setTime(18000);
			}
		 } 
   }, Main.getInstance());

	 /**
	  * fillMenu runs before every open, so the slots are reset to the fixed layout even if they
	  * changed since the last open.
	  */
	 public static void open(Player player) {
		    fillMenu();
		    menu.open(player);
		  }

		  /**
		   * Hands the shared static menu to IconMenu.destroy; open still refers to this same
		   * instance afterwards.
		   */
		  public static void close() {
			  menu.destroy();
		  }

		  /**
		   * Slots fill row by row, nine to a row. Within each row the even positions hold filler
		   * panes and the odd positions hold the four actions. For example, row two starts at 9,
		   * so its actions sit at 10, 12, 14 and 16, with panes at 9, 11, 13, 15 and 17.
		   */
		  private static void fillMenu() {
		    menu.setOption(0, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(1, new ItemStack(Material.DIAMOND_BLOCK) , ChatColor.GRAY + "Reload");
		    menu.setOption(2, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(3, new ItemStack(Material.GOLD_BLOCK) , ChatColor.GRAY + "Kick All");
		    menu.setOption(4, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(5, new ItemStack(Material.IRON_BLOCK) , ChatColor.GRAY + "Save");
		    menu.setOption(6, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(7, new ItemStack(Material.REDSTONE_BLOCK) , ChatColor.GRAY + "Stop");
		    menu.setOption(8, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    
		    menu.setOption(9, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(10, new ItemStack(Material.DIAMOND_BLOCK) , ChatColor.GRAY + "Gamemode 0");
		    menu.setOption(11, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(12, new ItemStack(Material.GOLD_BLOCK) , ChatColor.GRAY + "Gamemode 1");
		    menu.setOption(13, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(14, new ItemStack(Material.IRON_BLOCK) , ChatColor.GRAY + "Gamemode 2");
		    menu.setOption(15, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(16, new ItemStack(Material.REDSTONE_BLOCK) , ChatColor.GRAY + "Gamemode 3");
		    menu.setOption(17, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    
		    menu.setOption(18, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(19, new ItemStack(Material.DIAMOND_BLOCK) , ChatColor.GRAY + "Morning");
		    menu.setOption(20, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(21, new ItemStack(Material.GOLD_BLOCK) , ChatColor.GRAY + "Mid-Day");
		    menu.setOption(22, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(23, new ItemStack(Material.IRON_BLOCK) , ChatColor.GRAY + "Night");
		    menu.setOption(24, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		    menu.setOption(25, new ItemStack(Material.REDSTONE_BLOCK) , ChatColor.GRAY + "Mid-Night");
		    menu.setOption(26, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14), "" + ChatColor.GRAY);
		  }
		  
		  /**
		   * The reload is scheduled to run on the main thread 10 ticks later instead of inside the
		   * click handler, so the handler returns before the server reloads.
		   */
		  public static void reload() {
			    Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			    	
			      @Override
			      public void run() {
			    	Bukkit.reload();
			      }
			    }, 10);
	 }
  
}
