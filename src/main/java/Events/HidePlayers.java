/*
 * Toggles whether the clicking player can see others, using two held items as the switch.
 * Right-clicking with magma cream shows everyone, stores hide as "1" and swaps in a slime ball.
 * Right-clicking with a slime ball hides everyone, stores "0" and swaps in magma cream. The
 * per-player settings file is saved after each toggle.
 */
package Events;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HidePlayers
implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Built on every interact, even when neither branch runs, because the magma cream branch
        // hands it out as the replacement item.
        ItemStack VisOn = new ItemStack(Material.SLIME_BALL);
        ItemMeta VisOnMeta = VisOn.getItemMeta();
        VisOnMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HIDE PLAYERS" + ChatColor.GRAY + "" + ChatColor.BOLD + " \u27a4 " + ChatColor.GREEN + "" + ChatColor.BOLD + "ON");
        VisOn.setItemMeta(VisOnMeta);
        Player p = e.getPlayer();
        if ((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) && p.getItemInHand().getType() == Material.MAGMA_CREAM) {
            p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
            // The outer loop's body ends in return, so it makes one pass. The clicking player is
            // online, so that pass always happens. The inner loop does the real work over all
            // online players.
            for (Player hide : Bukkit.getOnlinePlayers()) {
                for (Player h : Bukkit.getOnlinePlayers()) {
                    p.showPlayer(h);
                }
                p.sendMessage(Prefix.prefix + "Players are now shown");
                Main.settingsp.getplayer().set(p.getUniqueId() + ".hide", "1");
                Main.settingsp.saveplayer();
                p.getInventory().setItemInHand(VisOn);
                // This return matters: the hand now holds a slime ball, and without it the check
                // below would see that item and hide everyone again in the same click.
                return;
            }
        }
        if ((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) && p.getItemInHand().getType() == Material.SLIME_BALL) {
            for (Player hide : Bukkit.getOnlinePlayers()) {
                for (Player h : Bukkit.getOnlinePlayers()) {
                    p.hidePlayer(h);
                }
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
                p.sendMessage(Prefix.prefix + "Players are now hidden");
                // "0" here and "1" in the branch above use the same key that Join seeds with "1"
                // on a player's first join.
                Main.settingsp.getplayer().set(p.getUniqueId() + ".hide", "0");
                Main.settingsp.saveplayer();
                ItemStack VisOff = new ItemStack(Material.MAGMA_CREAM);
                ItemMeta VisOffMeta = VisOff.getItemMeta();
                VisOffMeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "HIDE PLAYERS" + ChatColor.GRAY + "" + ChatColor.BOLD + " \u27a4 " + ChatColor.GREEN + "" + ChatColor.BOLD + "OFF");
                VisOff.setItemMeta(VisOffMeta);
                p.getInventory().setItemInHand(VisOff);
                return;
            }
        }
    }
}
