/*
 * Offers a two-row "Morphs" inventory menu from which a player picks a mob disguise. open fills
 * the shared static menu with its ten options and shows it to the player. A click reaches the
 * anonymous handler, which matches the clicked option's name against the same gray labels fillMenu
 * used and, when the player holds the matching morph permission, applies a Disguise of that type
 * under the player's name and plays a level-up sound. Puthat is a separate helper that sets the
 * player's helmet from a material name.
 */
package Events;

import Utils.Disguise;
import Utils.IconMenu;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MorphGUI
{
  /**
   * Material.matchMaterial resolves the name, for example "STONE"; setHelmet then replaces the
   * current helmet outright, so the old one is not put back into the inventory.
   */
  public static void Puthat(Player p, String name)
  {
    Material m = Material.matchMaterial(name);
    
    ItemStack hat = new ItemStack(m, 1);
    p.getInventory().setHelmet(hat);
    p.sendMessage(Prefix.prefix + " Enjoy your new hat");
  }
  
  /**
   * Built once when the class is first loaded, so Main.getInstance() must already return the
   * plugin by then. The menu has two rows of nine slots, room for its ten options.
   */
  private static IconMenu menu = new IconMenu(ChatColor.GREEN + "" + ChatColor.GOLD + "Morphs", 18, new IconMenu.OptionClickEventHandler()
  {
    @Override
    public void onOptionClick(IconMenu.OptionClickEvent event)
    {
      Player p = event.getPlayer();
      // Lower-casing and equalsIgnoreCase both ignore case, so the match depends only on the
      // letters and the leading gray color code that fillMenu added; changing a label there means
      // changing it here too.
      String name = event.getName().toLowerCase();
      // Each mob branch checks its own morph.* permission before disguising; a refused player gets
      // Prefix.permission and nothing else changes.
      if (name.equalsIgnoreCase(ChatColor.GRAY + "Cow morph"))
      {
        if (p.hasPermission("morph.cow"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.COW, p.getName());
          d.changeDisguise(Disguise.DisguiseType.COW);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Creeper morph"))
      {
        if (p.hasPermission("morph.creeper"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.CREEPER, p.getName());
          d.changeDisguise(Disguise.DisguiseType.CREEPER);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Skeleton morph"))
      {
        if (p.hasPermission("morph.skeleton"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.SKELETON, p.getName());
          d.changeDisguise(Disguise.DisguiseType.SKELETON);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Spider morph"))
      {
        if (p.hasPermission("morph.spider"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.SPIDER, p.getName());
          d.changeDisguise(Disguise.DisguiseType.SPIDER);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Witch morph"))
      {
        if (p.hasPermission("morph.witch"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.WITCH, p.getName());
          d.changeDisguise(Disguise.DisguiseType.WITCH);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Enderman morph"))
      {
        if (p.hasPermission("morph.enderman"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.ENDERMAN, p.getName());
          d.changeDisguise(Disguise.DisguiseType.ENDERMAN);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Blaze morph"))
      {
        if (p.hasPermission("morph.blaze"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.BLAZE, p.getName());
          d.changeDisguise(Disguise.DisguiseType.BLAZE);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Wither morph"))
      {
        if (p.hasPermission("morph.wither"))
        {
          Disguise d = new Disguise(Disguise.DisguiseType.WITHER_SKELETON, p.getName());
          d.changeDisguise(Disguise.DisguiseType.WITHER_SKELETON);
          p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
        else
        {
          p.sendMessage(Prefix.permission);
        }
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Remove morph"))
      {
        // Removing needs no permission, so any player who can open the menu can drop a disguise;
        // the Disguise is created here to call removeDisguise for this player's name.
        Disguise d = new Disguise(Disguise.DisguiseType.BLAZE, p.getName());
        d.removeDisguise();
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
      }
      else if (name.equalsIgnoreCase(ChatColor.GRAY + "Zombie morph"))
      {
        // Zombie is the one mob morph with no permission check, so it is open to every player who
        // can open the menu.
        Disguise d = new Disguise(Disguise.DisguiseType.ZOMBIE, p.getName());
        d.changeDisguise(Disguise.DisguiseType.ZOMBIE);
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
      }
    }
  }, 
    Main.getInstance());
  
  /**
   * The options are set on each call, before the menu is shown, so even the first open finds all
   * ten in place.
   */
  public static void open(Player player)
  {
    fillMenu();
    menu.open(player);
  }
  
  private static void fillMenu()
  {
    // Slots 0 to 8 form the first row and 9 starts the second; Blaze sits alone in slot 9 and
    // Remove in slot 8. Every label starts with ChatColor.GRAY, which the click handler's
    // comparisons expect.
    menu.setOption(0, new ItemStack(Material.MONSTER_EGG, 1, (short)54), ChatColor.GRAY + "Zombie morph");
    menu.setOption(1, new ItemStack(Material.MONSTER_EGG, 1, (short)92), ChatColor.GRAY + "Cow morph");
    menu.setOption(2, new ItemStack(Material.MONSTER_EGG, 1, (short)51), ChatColor.GRAY + "Skeleton morph");
    menu.setOption(3, new ItemStack(Material.MONSTER_EGG, 1, (short)59), ChatColor.GRAY + "Spider morph");
    menu.setOption(4, new ItemStack(Material.MONSTER_EGG, 1, (short)66), ChatColor.GRAY + "Witch morph");
    menu.setOption(5, new ItemStack(Material.MONSTER_EGG, 1, (short)58), ChatColor.GRAY + "Enderman morph");
    menu.setOption(9, new ItemStack(Material.MONSTER_EGG, 1, (short)61), ChatColor.GRAY + "Blaze morph");
    menu.setOption(6, new ItemStack(Material.MONSTER_EGG, 1, (short)50), ChatColor.GRAY + "Creeper morph");
    menu.setOption(7, new ItemStack(Material.SKULL_ITEM, 1, (short)1), ChatColor.GRAY + "Wither morph");
    menu.setOption(8, new ItemStack(Material.LAVA_BUCKET), ChatColor.GRAY + "Remove morph");
  }
}
