/*
 * Teleports a player to the stored hub when they right-click holding a nether star. The hub's
 * world name and X, Y, Z come from the server locations config. If no usable world is found, the
 * player is told and nothing moves.
 */
package Events;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class HubClick
implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if ((e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) && p.getItemInHand().getType() == Material.NETHER_STAR) {
            String world = Main.Serverdata.getlocations().getString("hub.w");
            // There is no hub until /sethub has run, and if hub.w names no loaded world, getWorld
            // gives null.
            World w = world == null ? null : Bukkit.getServer().getWorld(world);
            if (w == null) {
                p.sendMessage(Prefix.prefix + " Sorry but the server hub can't be found!");
                return;
            }
            // Missing coordinate keys read as 0.0, so a world stored without coordinates sends the
            // player to 0, 0, 0.
            double x = Main.Serverdata.getlocations().getDouble("hub.X");
            double y = Main.Serverdata.getlocations().getDouble("hub.Y");
            double z = Main.Serverdata.getlocations().getDouble("hub.Z");
            p.teleport(new Location(w, x, y, z));
            // These run after the teleport, so the sound and flames appear at the hub, not where
            // the player clicked.
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 1.0f);
            p.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
            // The clicking player is among the online players, so they see the flames twice: once
            // from the call above and again here.
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.getPlayer().playEffect(p.getPlayer().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
            }
            return;
        }
    }
}
