/*
 * Offers a one-row balloon menu. Picking a balloon spawns a block of the chosen kind as a falling
 * block riding an invisible, leashed bat four blocks above the player's eyes, and picking Remove
 * kills that bat. Ownership lives in Main's balloon collection, keyed by player name. The add and
 * remove paths keep it in step, and it limits each player to one balloon. The bat's custom name,
 * the owner's name plus "'s", is how the remove path finds it again, and every new bat is passed
 * to Main.followBat.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BalloonGUI implements Listener {
/**
 * Built once at class load with 9 slots, so Main.getInstance() must be set when the class is first
 * used. The title puts two color codes ahead of its text.
 */
private static IconMenu menu = new IconMenu("" + ChatColor.GREEN + ChatColor.GOLD + "Balloon", 9, new IconMenu.OptionClickEventHandler() {
  @Override
  public void onOptionClick(IconMenu.OptionClickEvent event) {
	  Player p = event.getPlayer();
	  // Labels are compared ignoring case against GRAY plus the text fillMenu sets, for example
	  // GRAY + "Ice Balloon".
	  String name = event.getName().toLowerCase();
	  if (name.equalsIgnoreCase(ChatColor.GRAY + "Remove balloon")) {
		  // Only a name recorded in the collection reaches the bat search; anyone else just gets a
		  // message.
		  if(Main.getInstance().balloon.contains(p.getName())) {
		// Only the player's current world is searched, and bats match by custom name ignoring
		// case. The name is freed even when no bat matches, as after the bat died.
		for (Entity bat : event.getPlayer().getWorld().getEntities()) {
			  if (bat instanceof Bat) {
			    if (bat.getName().equalsIgnoreCase(p.getName() + "'s")) { 
			    	// The replacement block spawns at the bat's own eye location.
			    	Location location = ((Bat)bat).getEyeLocation().add(0, 0, 0);
			        // The balloon block is removed and an air falling block takes its place before
			        // the bat is killed, so no block drops into the world.
			        if (bat.getPassenger() != null) {
			        	bat.getPassenger().remove();
			        }
			        FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.AIR, (byte) 14);
			    	bat.setPassenger(fallingBlock);
			      ((Bat)bat).setHealth(0D);
			    }
			  }
		  }
		  Main.getInstance().balloon.remove(p.getName());
		  p.sendMessage(Prefix.prefix + "You have removed your balloon");
		  }else {
			  p.sendMessage(Prefix.prefix + "Sorry but you dont have a balloon");
		  }
	  } 
	  // This check is not an else of the remove branch. After a removal it passes but matches no
	  // label. If the player still owns a balloon, any other click ends in the one-balloon message.
	  if(!Main.getInstance().balloon.contains(p.getName())) {
		  // Each balloon branch repeats the same steps with its own permission, material and data
		  // value. For clay, the spawn's data value matches the menu icon's: Yellow uses 4 for
		  // both the icon and the falling block. A player without the permission gets
		  // Prefix.permission, and nothing is recorded for them.
		  if (name.equalsIgnoreCase(ChatColor.GRAY + "Yellow Balloon")) {
			  if(p.hasPermission("balloon.yellow")) {
			  // Block and bat spawn at the same spot four blocks above the eyes. The bat carries
			  // the block as its passenger and is leashed to the player, so the block hangs from a
			  // lead held by the player.
			  Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.STAINED_CLAY, (byte) 4);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      // This name is the key the remove branch matches; a player named Ab gets a bat named
		      // Ab's.
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      // Invisibility runs for 100000 ticks at amplifier 100000, so only the riding block
		      // and the leash are seen.
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      // followBat receives the player and the bat. The name is recorded only after the
		      // spawn, and that record is what blocks a second balloon.
		      Main.getInstance().followBat(p, bat); 
		      Main.getInstance().balloon.add(p.getName());
			  } else {
		     p.sendMessage(Prefix.permission);
			  }  }    
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Red Balloon")) {
			  if(p.hasPermission("balloon.red")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.STAINED_CLAY, (byte) 14);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().followBat(p, bat);
		      Main.getInstance().balloon.add(p.getName());
			  } else {
				p.sendMessage(Prefix.permission);
			  }   }
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Brown Balloon")) {
			  if(p.hasPermission("balloon.brown")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.STAINED_CLAY, (byte) 12);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      // Same steps as the other clay balloons, except that followBat is called before the
		      // invisibility effect is applied.
		      Main.getInstance().followBat(p, bat);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().balloon.add(p.getName());
			  } else {
		     p.sendMessage(Prefix.permission);
			  }	  }   
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Glowstone Balloon")) {
			  if(p.hasPermission("balloon.glowstone")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      // Balloons that are not clay spawn their plain block material with data value 0.
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.GLOWSTONE, (byte) 0);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().followBat(p, bat);
		      Main.getInstance().balloon.add(p.getName());
			  } else {
		     p.sendMessage(Prefix.permission);
			  }  }  
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Pumpkin Balloon")) {
			  // This branch checks balloon.beacon, so that node is what grants the pumpkin.
			  if(p.hasPermission("balloon.beacon")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.PUMPKIN, (byte) 0);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().followBat(p, bat);
		      Main.getInstance().balloon.add(p.getName());
			  } else {
		     p.sendMessage(Prefix.permission);
			  }  } 
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Book Balloon")) {
			  if(p.hasPermission("balloon.book")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.BOOKSHELF, (byte) 0);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().followBat(p, bat); 
		      Main.getInstance().balloon.add(p.getName());
			  } else {
		     p.sendMessage(Prefix.permission);
			  }  } 
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Ice Balloon")) {
			  if(p.hasPermission("balloon.ice")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.PACKED_ICE, (byte) 0);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().followBat(p, bat);
		      Main.getInstance().balloon.add(p.getName());
			  }else {
		     p.sendMessage(Prefix.permission);
			  }  } 
		  else if (name.equalsIgnoreCase(ChatColor.GRAY + "Glass Balloon")) {
			  if(p.hasPermission("balloon.glass")) {
		      Location location = p.getEyeLocation().add(0, 4, 0);
		      FallingBlock fallingBlock = p.getWorld().spawnFallingBlock(location, Material.GLASS, (byte) 0);
		      Bat bat = p.getWorld().spawn(location, Bat.class); 
		      bat.setPassenger(fallingBlock);
		      bat.setLeashHolder(p);
		      bat.setCustomName(p.getName() + "'s");
		      bat.setCustomNameVisible(true);
		      bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 100000));
		      Main.getInstance().followBat(p, bat);
		      Main.getInstance().balloon.add(p.getName());
			  } else {
			    p.sendMessage(Prefix.permission);
			  }  } }
		  else {
			  p.sendMessage(Prefix.prefix + "You can only have one balloon at a time.");
		  }
  }
}, Main.getInstance());

/**
 * fillMenu runs before each open and resets all nine slots of the shared menu.
 */
public static void open(Player player) {
    fillMenu(player);
    menu.open(player);
  }

  /**
   * Slots 0 to 7 hold one balloon each, and each icon is the block that balloon spawns, with the
   * same data value for the clay ones. Every balloon slot gets a one-line description. Slot 8 is
   * the removal option and has no description.
   */
  private static void fillMenu(Player p) {
    menu.setOption(0, new ItemStack(Material.STAINED_CLAY, 1, (short) 4), ChatColor.GRAY + "Yellow Balloon", "Click me to get a yellow balloon");
    menu.setOption(1, new ItemStack(Material.STAINED_CLAY, 1, (short) 14), ChatColor.GRAY + "Red Balloon", "Click me to get a red balloon");
    menu.setOption(2, new ItemStack(Material.STAINED_CLAY, 1, (short) 12), ChatColor.GRAY + "Brown Balloon", "Click me to get a brown balloon");
    menu.setOption(3, new ItemStack(Material.PUMPKIN, 1), ChatColor.GRAY + "Pumpkin Balloon", "Click me to get a scary balloon");
    menu.setOption(4, new ItemStack(Material.GLOWSTONE, 1), ChatColor.GRAY + "Glowstone Balloon", "Click me to get a light balloon");
    menu.setOption(5, new ItemStack(Material.BOOKSHELF, 1), ChatColor.GRAY + "Book Balloon", "Click me to get a intelligent balloon");
    menu.setOption(6, new ItemStack(Material.PACKED_ICE, 1), ChatColor.GRAY + "Ice Balloon", "Click me to get a cold balloon");
    menu.setOption(7, new ItemStack(Material.GLASS, 1), ChatColor.GRAY + "Glass Balloon", "Click me to get a thin balloon");
    menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Remove balloon");
 }
}
