/*
 * Offers a nine-slot menu for picking a particle trail and draws the chosen trail as each player
 * moves. A click clears the player's name from all nine trail collections kept on Main, then adds
 * it to the collection for that option if the option needs no permission or the player holds it.
 * This keeps a player in at most one collection. onMove checks those collections in a fixed order
 * and plays the matching effect to each online viewer whose stored "<uuid>.trails" setting is "1".
 * The menu should be shown through open, which fills the slots before opening it.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class TrailsGUI implements Listener {
	
	@SuppressWarnings("deprecation")
	private static IconMenu menu = new IconMenu(ChatColor.GOLD + "Trails", 9, new IconMenu.OptionClickEventHandler()
	 {
		public void onOptionClick(IconMenu.OptionClickEvent event) {
			Player p = event.getPlayer();
			// The clicked name is lowercased and then compared with equalsIgnoreCase against
			// grey-prefixed labels, so letter case never matters, but the grey colour-code prefix
			// must still match. Example: the grey "Snow" label reaches the Snow branch.
			String name = event.getName().toLowerCase();
				
								// Lava needs no permission. Like every other option, it first
								// clears the player from all nine collections before adding the
								// player to its own.
								if(name.equalsIgnoreCase(ChatColor.GRAY + "Lava")){
									// Clearing every collection before adding keeps the player in
									// only one trail collection. Removing a name that is absent
									// leaves that collection unchanged, so the order of these
									// removals does not matter.
									Main.getInstance().lava.remove(p.getName());
									Main.getInstance().enchant.remove(p.getName());
									Main.getInstance().emerald.remove(p.getName());
									Main.getInstance().redstone.remove(p.getName());
									Main.getInstance().note.remove(p.getName());
									Main.getInstance().swirls.remove(p.getName());
									Main.getInstance().heart.remove(p.getName());
									Main.getInstance().slime.remove(p.getName());
									Main.getInstance().snow.remove(p.getName());
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
									Main.getInstance().lava.add(p.getName());
									p.sendMessage(Prefix.prefix + " Enjoy your new particle");
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Emerald")){
									// The Emerald option checks "trails.villager", a permission
									// whose name differs from the label. Without it, only
									// Prefix.permission is sent and the trail collections are left
									// untouched.
									if (p.hasPermission("trails.villager")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().emerald.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Magic Dust")){
									// Magic Dust is stored in the redstone collection and needs
									// "trails.dust"; onMove plays coloured dust for that
									// collection.
									if (p.hasPermission("trails.dust")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().redstone.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Note")){
									// Note needs "trails.note" and fills the note collection;
									// onMove draws note particles for it.
									if (p.hasPermission("trails.note")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().note.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Swirls")){
									// Swirls checks "trails.potion" and fills the swirls
									// collection, which onMove shows as potion swirls.
									if (p.hasPermission("trails.potion")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().swirls.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Heart")){
									// Heart needs "trails.heart" and fills the heart collection.
									if (p.hasPermission("trails.heart")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().heart.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Slime")){
									// Slime needs "trails.slime" and fills the slime collection.
									if (p.hasPermission("trails.slime")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().slime.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Snow")){
									// Snow needs "trails.snow" and fills the snow collection,
									// drawn as snow-shovel particles in onMove.
									if (p.hasPermission("trails.snow")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().snow.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Firework")){
									// Firework needs "trails.firework" but is stored in the
									// enchant collection. onMove's first branch plays firework
									// sparks for that collection, so the two names must stay
									// paired.
									if (p.hasPermission("trails.firework")) {
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
										Main.getInstance().enchant.add(p.getName());
										p.sendMessage(Prefix.prefix + " Enjoy your new particle");
									}
									else{
									p.sendMessage(Prefix.permission);
									}
								}
								else if(name.equalsIgnoreCase(ChatColor.GRAY + "Remove Particles")){
										Main.getInstance().lava.remove(p.getName());
										Main.getInstance().enchant.remove(p.getName());
										Main.getInstance().emerald.remove(p.getName());
										Main.getInstance().redstone.remove(p.getName());
										Main.getInstance().note.remove(p.getName());
										Main.getInstance().swirls.remove(p.getName());
										Main.getInstance().heart.remove(p.getName());
										Main.getInstance().slime.remove(p.getName());
										Main.getInstance().snow.remove(p.getName());
										p.sendMessage(Prefix.prefix + " All particles are gone!");
										p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
					
				}
		}
	}, Main.getInstance());

	public static void open(Player player) {
		// Slots are rewritten on every open, because the single shared menu serves every player.
		fillMenu(player);
		menu.open(player);
	}

	public static void fillMenu(Player p) {
			// Slots 0 to 8 fill the nine-slot row, with the lava bucket in slot 8 standing for
			// removing particles. Each label must match a string in the click handler, apart from
			// case, or clicking that slot does nothing.
			menu.setOption(0, new ItemStack(Material.SNOW_BALL), ChatColor.GRAY + "Snow");
			menu.setOption(1, new ItemStack(Material.FIREWORK), ChatColor.GRAY + "Firework");
			menu.setOption(2, new ItemStack(Material.EMERALD), ChatColor.GRAY + "Emerald");
			menu.setOption(3, new ItemStack(Material.REDSTONE_BLOCK), ChatColor.GRAY + "Magic Dust");
			menu.setOption(4, new ItemStack(Material.NOTE_BLOCK), ChatColor.GRAY + "Note");
			menu.setOption(5, new ItemStack(Material.EXP_BOTTLE), ChatColor.GRAY + "Swirls");
			menu.setOption(6, new ItemStack(Material.RED_ROSE), ChatColor.GRAY + "Heart");
			menu.setOption(7, new ItemStack(Material.SLIME_BALL), ChatColor.GRAY + "Slime");
			menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Remove particles");
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
	  Player p = e.getPlayer();
	  // Only the first collection containing the mover counts, checked in the order enchant,
	  // emerald, redstone, note, swirls, heart, slime, snow. A player left in no collection, for
	  // example after Remove Particles, falls through every branch and nothing is played.
	  if (Main.getInstance().enchant.contains(p.getName())) {
	      for (Player viewer : Bukkit.getOnlinePlayers()) {
			  // Each viewer opts in separately: the key is the viewer's UUID plus ".trails" in the
			  // settingsp player config, and only "1" in any case shows the trail.
			  // Player.playEffect sends the effect to that viewer alone, so viewers who have not
			  // opted in see nothing.
			  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
	          if(viewerTrails.equalsIgnoreCase("1")){
	          	// Firework sparks are drawn at the mover's feet, while every other trail is raised
	          	// one block.
	          	viewer.playEffect(p.getLocation(), Effect.FIREWORKS_SPARK, 1);	
	          }
	          else{
	        	  continue;
	          }
	      }
	  }
	    else if (Main.getInstance().emerald.contains(p.getName())) {
	      for (Player viewer : Bukkit.getOnlinePlayers()) {
			  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
	          if(viewerTrails.equalsIgnoreCase("1")){
	        	// The effect is shifted up by 1 on the y axis; for example, a player standing at y
	        	// 64 gets the effect at y 65.
	        	viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.HAPPY_VILLAGER, 1);
			  }
			  else{
				  continue;
			  }
		  }
	    }
		 else if (Main.getInstance().redstone.contains(p.getName())) {
			  for (Player viewer : Bukkit.getOnlinePlayers()) {
				  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
				  if(viewerTrails.equalsIgnoreCase("1")){
					  viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.COLOURED_DUST, 1);
				  }
				  else{
					  continue;
				  }
			  }
		  }
		  else if (Main.getInstance().note.contains(p.getName())) {
			  for (Player viewer : Bukkit.getOnlinePlayers()) {
				  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
				  if(viewerTrails.equalsIgnoreCase("1")){
					  viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.NOTE, 2);	  
				  }
				  else{
					  continue;
				  }
			  }
		  }
		  else if (Main.getInstance().swirls.contains(p.getName())) {
			  for (Player viewer : Bukkit.getOnlinePlayers()) {
				  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
				  if(viewerTrails.equalsIgnoreCase("1")){
					  viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.POTION_SWIRL, 1);
				  }
				  else{
					  continue;
				  }
			  }
		  }
		  else if (Main.getInstance().heart.contains(p.getName())) {
			  for (Player viewer : Bukkit.getOnlinePlayers()) {
				  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
				  if(viewerTrails.equalsIgnoreCase("1")){
					  viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.HEART, 1);
				  }
				  else{
					  continue;
				  }
			  }
		  }
		  else if (Main.getInstance().slime.contains(p.getName())) {
			  for (Player viewer : Bukkit.getOnlinePlayers()) {
				  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
				  if(viewerTrails.equalsIgnoreCase("1")){
					  viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.SLIME, 1);
				  }
				  else{
					  continue;
				  }
			  }
		  }
		  else if (Main.getInstance().snow.contains(p.getName())) {
			  for (Player viewer : Bukkit.getOnlinePlayers()) {
				  String viewerTrails = Main.getInstance().settingsp.getplayer().getString(viewer.getUniqueId() + ".trails");
				  if(viewerTrails.equalsIgnoreCase("1")){
					  // Snow is the last branch checked, so a player somehow held in both snow and
					  // an earlier collection would show only the earlier trail.
					  viewer.playEffect(p.getLocation().add(0.0D, 1.0D, 0.0D), Effect.SNOW_SHOVEL, 1);
				  }
				  else{
					  continue;
				  }
			  }
		  }
	}
}
