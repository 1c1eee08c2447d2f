/*
 * Offers a one-row "Hats" inventory menu from which a player picks a block to wear. open fills the
 * shared static menu with nine options and shows it. A click reaches the anonymous handler, which
 * matches the option's gray label and, given the matching hats.* permission, calls Puthat with a
 * material name; Puthat sets the helmet, confirms in chat and plays a level-up sound.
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

public class MountsGUI
{
  public static void Puthat(Player p, String name)
  {
    // The name is looked up with Material.matchMaterial; the handler passes exact names such as
    // "DIAMOND_BLOCK" that match the icons fillMenu shows.
    Material m = Material.matchMaterial(name);
    
    ItemStack hat = new ItemStack(m, 1);
    // setHelmet replaces the head slot outright, so choosing a new hat discards the previous one
    // rather than returning it.
    p.getInventory().setHelmet(hat);
    p.sendMessage(Prefix.prefix + " Enjoy your new hat");
    p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
  }
  
  private static IconMenu menu = new IconMenu(ChatColor.GREEN + "" + ChatColor.GOLD + "Hats", 9, new IconMenu.OptionClickEventHandler()
  {
    @Override
    public void onOptionClick(IconMenu.OptionClickEvent event)
    {
      Player p = event.getPlayer();
      // Matching ignores case but includes the gray color code that fillMenu put on each label, so
      // labels here and in fillMenu must change together.
      String name = event.getName().toLowerCase();
      if (name.equalsIgnoreCase(ChatColor.GRAY + "Stone hat"))
      {
        if (p.hasPermission("hats.stone"))
        {
          MountsGUI.Puthat(p, "STONE");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Wood hat"))
      {
        if (p.hasPermission("hats.wood"))
        {
          MountsGUI.Puthat(p, "WOOD");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Diamond hat"))
      {
        if (p.hasPermission("hats.diamond"))
        {
          MountsGUI.Puthat(p, "DIAMOND_BLOCK");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Bookshelf hat"))
      {
        if (p.hasPermission("hats.book"))
        {
          MountsGUI.Puthat(p, "BOOKSHELF");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Beacon hat"))
      {
        if (p.hasPermission("hats.beacon"))
        {
          MountsGUI.Puthat(p, "BEACON");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Cactus hat"))
      {
        if (p.hasPermission("hats.cactus"))
        {
          MountsGUI.Puthat(p, "CACTUS");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Emerald hat"))
      {
        if (p.hasPermission("hats.emerald"))
        {
          MountsGUI.Puthat(p, "EMERALD_BLOCK");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Remove hat"))
      {
        // Remove needs no permission; it passes "AIR", so the head slot gets an air stack, which
        // leaves it empty, and the player still gets the hat message and sound.
        MountsGUI.Puthat(p, "AIR");
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Grass hat"))
      {
        if (p.hasPermission("hats.grass"))
        {
          MountsGUI.Puthat(p, "GRASS");
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
    }
  }, 
    Main.getInstance());
  
  public static void open(Player player)
  {
    fillMenu();
    menu.open(player);
  }
  
  private static void fillMenu()
  {
    // Nine options fill all nine slots of the single row, with Remove in the last slot, 8.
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
