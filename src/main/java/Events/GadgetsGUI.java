/*
 * Builds a shared 27-slot gadgets menu and routes its clicks to the sub-menus. The listener opens
 * it when a player right-clicks holding a chest, and opens the settings menu when they hold a name
 * tag. Each open first rewrites the menu's slots through fillMenu, which picks the layout by
 * whether the opener has admin.gui. A click is matched on its gray-prefixed display name. The
 * matching helper plays a level-up sound at once and schedules that sub-menu's open for the next
 * server tick on the main thread.
 */
package Events;

import Utils.IconMenu;

import me.seltedex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class GadgetsGUI
implements Listener {
    /**
     * One static menu serves every player. Its click handler compares the clicked name against the
     * same ChatColor.GRAY + label strings that fillMenu writes, so a label changed in one place
     * must change in the other or the click does nothing. The title puts gold after green, so gold
     * is the color that shows.
     */
    private static IconMenu menu = new IconMenu(ChatColor.GREEN + "" + ChatColor.GOLD + "Gadgets", 27, new IconMenu.OptionClickEventHandler(){

        public void onOptionClick(IconMenu.OptionClickEvent event) {
            Player p = event.getPlayer();
            // Lowercasing has no effect on the outcome, because every comparison below uses
            // equalsIgnoreCase.
            String name = event.getName().toLowerCase();
            // Entries with no branch here, such as Mounts, More and the filler pane, fall through
            // and do nothing when clicked.
            if (name.equalsIgnoreCase(ChatColor.GRAY + "Hats")) {
                GadgetsGUI.hats(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Cannons")) {
                GadgetsGUI.cannon(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Morphs")) {
                GadgetsGUI.morph(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Trails")) {
                GadgetsGUI.trails(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Wardrobe")) {
                GadgetsGUI.wardrobe(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Admin")) {
                // This branch has no permission check of its own. It relies on fillMenu showing
                // the Admin entry in slot 0 only to holders of admin.gui.
                GadgetsGUI.admin(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Balloon")) {
                GadgetsGUI.balloon(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            } else if (name.equalsIgnoreCase(ChatColor.GRAY + "Pets")) {
                GadgetsGUI.pets(p);
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            }
        }
    }, Main.getInstance());

    /**
     * The menu is filled before it opens so the viewer sees the layout for their own permissions.
     * Because the menu is shared, this rewrite is what replaces the layout the previous opener
     * left.
     */
    public static void open(Player player) {
        GadgetsGUI.fillMenu(player);
        menu.open(player);
    }

    /**
     * Both layouts use the same odd slots 9 to 25 for the gadget pages and the two placeholders.
     * They differ only in slot 0: the Admin chest for admin.gui holders, a glass pane for everyone
     * else.
     */
    private static void fillMenu(Player p) {
        if (p.hasPermission("admin.gui")) {
            menu.setOption(0, new ItemStack(Material.CHEST), ChatColor.GRAY + "Admin", "Click me to go to the admin page!");
            menu.setOption(9, new ItemStack(Material.DRAGON_EGG), ChatColor.GRAY + "Morphs", "Click me to go to the morphs page!");
            menu.setOption(11, new ItemStack(Material.REDSTONE), ChatColor.GRAY + "Trails", "Click me to go to the trails page!");
            menu.setOption(13, new ItemStack(Material.ANVIL), ChatColor.GRAY + "Hats", "Click me to go to the hats page!");
            menu.setOption(15, new ItemStack(Material.GOLD_BARDING), ChatColor.GRAY + "Cannons", "Click me to go to the cannons page!");
            menu.setOption(17, new ItemStack(Material.DIAMOND_CHESTPLATE), ChatColor.GRAY + "Wardrobe", "Click me to go to the wardrobe page!");
            menu.setOption(19, new ItemStack(Material.EGG), ChatColor.GRAY + "Balloon", "Click me to go to the balloon page!");
            menu.setOption(21, new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.CREEPER.ordinal()), ChatColor.GRAY + "Pets", "Click me to go to the pets page!");
            // Slot 23 is written again on the next line with the Coming Soon label, and that later
            // call is the one that runs last.
            menu.setOption(23, new ItemStack(Material.SADDLE, 1), ChatColor.GRAY + "Mounts", "Click me to go to the Mounts page!");
            menu.setOption(23, new ItemStack(Material.SADDLE, 1), ChatColor.GRAY + "Mounts \u27a4 " + ChatColor.GREEN + "Coming Soon", "Click me to go to the Mounts page!");
            menu.setOption(25, new ItemStack(Material.ARMOR_STAND, 1), ChatColor.GRAY + "More \u27a4 " + ChatColor.GREEN + "Coming Soon");
        } else {
            // The menu is shared, so a filler pane covers the Admin entry an admin's open left in slot 0.
            menu.setOption(0, new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14), "" + ChatColor.GRAY);
            menu.setOption(9, new ItemStack(Material.DRAGON_EGG), ChatColor.GRAY + "Morphs", "Click me to go to the morphs page!");
            menu.setOption(11, new ItemStack(Material.REDSTONE), ChatColor.GRAY + "Trails", "Click me to go to the trails page!");
            menu.setOption(13, new ItemStack(Material.ANVIL), ChatColor.GRAY + "Hats", "Click me to go to the hats page!");
            menu.setOption(15, new ItemStack(Material.GOLD_BARDING), ChatColor.GRAY + "Cannons", "Click me to go to the cannons page!");
            menu.setOption(17, new ItemStack(Material.DIAMOND_CHESTPLATE), ChatColor.GRAY + "Wardrobe", "Click me to go to the wardrobe page!");
            menu.setOption(19, new ItemStack(Material.EGG), ChatColor.GRAY + "Balloon", "Click me to go to the balloon page!");
            menu.setOption(21, new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.CREEPER.ordinal()), ChatColor.GRAY + "Pets", "Click me to go to the pets page!");
            menu.setOption(23, new ItemStack(Material.SADDLE, 1), ChatColor.GRAY + "Mounts \u27a4 " + ChatColor.GREEN + "Coming Soon", "Click me to go to the Mounts page!");
            menu.setOption(25, new ItemStack(Material.ARMOR_STAND, 1), ChatColor.GRAY + "More \u27a4 " + ChatColor.GREEN + "Coming Soon");
        }
    }

    /**
     * Fires on every interact event, but acts only on a right-click, on a block or in the air,
     * while the held item is a chest. Any chest qualifies, not just a specially named item.
     */
    @EventHandler
    public void Gadgets(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if ((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) && p.getItemInHand().getType() == Material.CHEST) {
            GadgetsGUI.open(p);
        }
    }

    /**
     * Same trigger as Gadgets but for a name tag, handing off to SettingsGUI. Both handlers see
     * each event; since the held-item types differ, at most one of them opens a menu.
     */
    @EventHandler
    public void settings(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if ((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) && p.getItemInHand().getType() == Material.NAME_TAG) {
            SettingsGUI.open(p);
        }
    }

    /**
     * Each helper of this shape defers its sub-menu's open by one tick with a sync delayed task.
     * The new menu therefore opens on the main thread after the current click handler has
     * returned, not inside it. The player is captured as final for the runnable.
     */
    public static void hats(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                HatsGUI.open(p);
            }
        }, 1L);
    }

    public static void pets(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                PetsGUI.open(p);
            }
        }, 1L);
    }

    public static void balloon(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                BalloonGUI.open(p);
            }
        }, 1L);
    }

    public static void admin(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                Admin.open(p);
            }
        }, 1L);
    }

    public static void cannon(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                CannonGUI.open(p);
            }
        }, 1L);
    }

    public static void morph(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                MorphGUI.open(p);
            }
        }, 1L);
    }

    public static void trails(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                TrailsGUI.open(p);
            }
        }, 1L);
    }

    public static void wardrobe(final Player p) {
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){

            @Override
            public void run() {
                WardrobeGUI.open(p);
            }
        }, 1L);
    }

}
