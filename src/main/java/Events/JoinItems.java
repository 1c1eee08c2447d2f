/*
 * Sets up a player's hotbar and position when they join or respawn. On join the inventory is
 * cleared and the join message hidden. A player whose world name matches the configured
 * "Hubworldname" then receives up to five named hub items, one per permission, is teleported to
 * the stored hub location and is marked by sound and spawner flames; a player in any other world
 * is only healed. On respawn every player is sent to the same stored hub location and receives all
 * five items with no permission checks. Both handlers read that location from the "hub.w",
 * "hub.X", "hub.Y" and "hub.Z" entries.
 */
package Events;

import me.seltedex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JoinItems
  implements Listener
{
  @EventHandler
  public void onJoinItems(PlayerJoinEvent e)
  {
    Player p = e.getPlayer();
    e.setJoinMessage(null);
    // Runs before the world check, so players joining any world, not just the hub, arrive with an
    // empty inventory.
    p.getInventory().clear();
    // The comparison ignores case, so "Hub" and "hub" match; if the key yields null,
    // equalsIgnoreCase returns false and the player takes the else branch.
    String hubWorld = Main.getInstance().getConfig().getString("Hubworldname");
    if (p.getWorld().getName().equalsIgnoreCase(hubWorld))
    {
      p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
      // Each item depends on its own permission and is placed on its own, so a player may get any
      // subset. The slots used are 0 fire rod, 2 hub star, 4 gadgets chest, 6 settings tag and 8
      // hide ball, leaving the odd slots empty.
      if (p.hasPermission("hub.back")) {
        ItemStack hub = new ItemStack(Material.NETHER_STAR);
        ItemMeta hubmeta = hub.getItemMeta();
        hubmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HUB" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "RIGHT CLICK TO GO BACK TO THE HUB");
        
        hub.setItemMeta(hubmeta);
        if (p.getInventory().contains(Material.NETHER_STAR))
        {
          p.getInventory().removeItem(hub);
          p.getInventory().setItem(2, hub);
        }
        // setItem overwrites whatever is in slot 2, so the star ends up there whether or not the
        // branch above ran.
        p.getInventory().setItem(2, hub);
      }
      if (p.hasPermission("hub.gadgets"))
      {
        ItemStack gadgets = new ItemStack(Material.CHEST);
        ItemMeta gadgetsmeta = gadgets.getItemMeta();
        gadgetsmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "GADGETS" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "RIGHT CLICK TO OPEN");
        






        gadgets.setItemMeta(gadgetsmeta);
        if (p.getInventory().contains(Material.CHEST))
        {
          p.getInventory().removeItem(gadgets);
          p.getInventory().setItem(4, gadgets);
        }
        p.getInventory().setItem(4, gadgets);
      }
      if (p.hasPermission("hub.fire.item"))
      {
        ItemStack stick = new ItemStack(Material.BLAZE_ROD);
        ItemMeta stickmeta = stick.getItemMeta();
        stickmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "FIRE" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "LEFT CLICK TO FIRE A PLAYER");
        






        stick.setItemMeta(stickmeta);
        if (p.getInventory().contains(Material.BLAZE_ROD))
        {
          p.getInventory().removeItem(stick);
          p.getInventory().setItem(0, stick);
        }
        p.getInventory().setItem(0, stick);
      }
      if (p.hasPermission("hub.settings"))
      {
        ItemStack settings = new ItemStack(Material.NAME_TAG);
        ItemMeta settingsmeta = settings.getItemMeta();
        // The label ends with the player's name in upper case, so a player named Steve sees "FOR
        // STEVE"; the item is built per player for that reason.
        settingsmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "SETTINGS" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "FOR " + p.getName().toUpperCase());
        






        settings.setItemMeta(settingsmeta);
        if (p.getInventory().contains(Material.NAME_TAG))
        {
          p.getInventory().removeItem(settings);
          p.getInventory().setItem(6, settings);
        }
        p.getInventory().setItem(6, settings);
      }
      if (p.hasPermission("hub.hide"))
      {
        ItemStack hide = new ItemStack(Material.SLIME_BALL);
        ItemMeta hidemeta = hide.getItemMeta();
        hidemeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HIDE PLAYERS" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "ON");
        






        hide.setItemMeta(hidemeta);
        if (p.getInventory().contains(Material.SLIME_BALL))
        {
          p.getInventory().removeItem(hide);
          p.getInventory().setItem(8, hide);
        }
        p.getInventory().setItem(8, hide);
      }
        

        // Every player who joins the hub world is moved to the stored hub location, with sound
        // and flames, whatever items he was given.
        String world = Main.getInstance().Serverdata.getlocations().getString("hub.w");
        // Until /sethub has run, or while the hub's world is not loaded, the player stays put.
        World w = world == null ? null : Bukkit.getServer().getWorld(world);
        // getDouble gives 0.0 for a missing key, so a hub entry with a world but no coordinates
        // sends the player to 0, 0, 0 in that world.
        double x = Main.getInstance().Serverdata.getlocations().getDouble("hub.X");
        double y = Main.getInstance().Serverdata.getlocations().getDouble("hub.Y");
        double z = Main.getInstance().Serverdata.getlocations().getDouble("hub.Z");
        if (w != null)
        {
          // This Location has no yaw or pitch, so both are 0 and every arrival faces the same
          // direction.
          p.teleport(new Location(w, x, y, z));
        }
        // Read after the teleport, so the sound plays at the hub when the teleport happened,
        // otherwise where the player stood.
        p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
        
        e.setJoinMessage(null);
        p.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
        // Player.playEffect shows the effect only to the player it is called on, so this loop is
        // what lets every online player, the newcomer included, see the flames at the newcomer's
        // location.
        for (Player player : Bukkit.getOnlinePlayers())
        {
          player.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
        }
    }
    else
    {
      // Players joining outside the hub world keep their position, get no items and are set to 20
      // health, a full ten hearts.
      p.setHealth(20.0D);
    }
  }
  
  @EventHandler
  public void respawn(PlayerRespawnEvent e)
  {
    // Runs for every respawn in any world, whatever the place of death and whatever permissions
    // the player holds.
    Player p = e.getPlayer();
    
    String world = Main.getInstance().Serverdata.getlocations().getString("hub.w");
    // Until /sethub has run, or while the hub's world is not loaded, the server's own respawn
    // location stays.
    World w = world == null ? null : Bukkit.getServer().getWorld(world);
    double x = Main.getInstance().Serverdata.getlocations().getDouble("hub.X");
    double y = Main.getInstance().Serverdata.getlocations().getDouble("hub.Y");
    double z = Main.getInstance().Serverdata.getlocations().getDouble("hub.Z");
    // The server puts the player at the respawn location after this event, so a teleport here
    // would not last; the sound and flames play there too.
    if (w != null)
    {
      e.setRespawnLocation(new Location(w, x, y, z));
    }
    // Uses the event's respawn location rather than the player's current one, since the player has
    // not been moved yet; with no hub set this is the server's own choice.
    p.playSound(e.getRespawnLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 1.0F);
    p.getPlayer().playEffect(e.getRespawnLocation(), Effect.MOBSPAWNER_FLAMES, 10);
    for (Player player : Bukkit.getOnlinePlayers())
    {
      player.getPlayer().playEffect(e.getRespawnLocation(), Effect.MOBSPAWNER_FLAMES, 10);
    }
    // Clearing comes after the respawn location is set, so the hub items replace whatever the
    // player respawned with.
    p.getInventory().clear();
    p.playSound(e.getRespawnLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
    // The five items below repeat the join handler's materials, names and slots, so a respawned
    // player's hotbar matches what a fully permitted player gets on join.
    ItemStack hub = new ItemStack(Material.NETHER_STAR);
    ItemMeta hubmeta = hub.getItemMeta();
    hubmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HUB" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "RIGHT CLICK TO GO BACK TO THE HUB");
    


    hub.setItemMeta(hubmeta);
    if (p.getInventory().contains(Material.NETHER_STAR))
    {
      p.getInventory().removeItem(hub);
      p.getInventory().setItem(2, hub);
    }
    p.getInventory().setItem(2, hub);
    ItemStack gadgets = new ItemStack(Material.CHEST);
    ItemMeta gadgetsmeta = gadgets.getItemMeta();
    gadgetsmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "GADGETS" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "RIGHT CLICK TO OPEN");
    




    gadgets.setItemMeta(gadgetsmeta);
    if (p.getInventory().contains(Material.CHEST))
    {
      p.getInventory().removeItem(gadgets);
      p.getInventory().setItem(4, gadgets);
    }
    p.getInventory().setItem(4, gadgets);
    ItemStack stick = new ItemStack(Material.BLAZE_ROD);
    ItemMeta stickmeta = stick.getItemMeta();
    stickmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "FIRE" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "LEFT CLICK TO FIRE A PLAYER");
    



    stick.setItemMeta(stickmeta);
    if (p.getInventory().contains(Material.BLAZE_ROD))
    {
      p.getInventory().removeItem(stick);
      p.getInventory().setItem(0, stick);
    }
    p.getInventory().setItem(0, stick);
    
    ItemStack settings = new ItemStack(Material.NAME_TAG);
    ItemMeta settingsmeta = settings.getItemMeta();
    // Same per-player label as on join: the name is upper-cased, so "Alex" gives "FOR ALEX".
    settingsmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "SETTINGS" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "FOR " + p.getName().toUpperCase());
    



    settings.setItemMeta(settingsmeta);
    if (p.getInventory().contains(Material.NAME_TAG))
    {
      p.getInventory().removeItem(settings);
      p.getInventory().setItem(6, settings);
    }
    p.getInventory().setItem(6, settings);
    ItemStack hide = new ItemStack(Material.SLIME_BALL);
    ItemMeta hidemeta = hide.getItemMeta();
    hidemeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HIDE PLAYERS" + ChatColor.GRAY + ChatColor.BOLD + " ➤ " + ChatColor.GREEN + ChatColor.BOLD + "ON");
    



    hide.setItemMeta(hidemeta);
    if (p.getInventory().contains(Material.SLIME_BALL))
    {
      p.getInventory().removeItem(hide);
      p.getInventory().setItem(8, hide);
    }
    // The label reads ON on every respawn, as on join; nothing here carries an earlier state over.
    p.getInventory().setItem(8, hide);
  }
}
