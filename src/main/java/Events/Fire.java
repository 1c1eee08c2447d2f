/*
 * Lets a player with hub.fire launch another player by hitting them while holding a blaze rod,
 * with a 60-second cooldown per damager. A one-second timer kept in fireTask counts the
 * fireCooldown entry down. fireReady separately sends the ready message after 1200 ticks, so at 20
 * ticks per second both end together.
 */
package Events;

import java.util.HashMap;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Fire implements Listener{

	public static HashMap<Player, Integer> fireCooldown;
	public static HashMap<Player, BukkitRunnable> fireTask;
	
	
	@EventHandler 
	public void onDamage(EntityDamageByEntityEvent e) {
		
		// Only player-on-player hits count, and a hit without hub.fire gets the permission message
		// whatever the damager holds.
		if(e.getDamager() instanceof Player) {
			final Player damager = (Player) e.getDamager();
			if(e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				if(damager.hasPermission("hub.fire")) {
					if(damager.getItemInHand().getType() == Material.BLAZE_ROD) {
						if(fireCooldown.containsKey(damager)) {
							damager.sendMessage("§9Hub §6»§7 You can't do this for  " + ChatColor.GOLD + fireCooldown.get(damager) + " §7 seconds");
							return;
						}		
						
						fireReady(damager);
							damager.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
							// Pushes the victim along the damager's look direction scaled by 1.7,
							// with the vertical speed fixed at 1.
							p.setVelocity(damager.getLocation().getDirection().multiply(1.7).setY(1));
							p.sendMessage(Prefix.prefix + " " + damager.getName() + " has fired you!");
							damager.sendMessage(Prefix.prefix + " you have fired " + p.getName());
							// Starting at 60 and dropping by one every 20 ticks clears the entry
							// after 1200 ticks, the same delay fireReady uses.
							fireCooldown.put(damager, 60);
							fireTask.put(damager, new BukkitRunnable(){
								public void run() {
									if(fireCooldown.containsKey(damager)) {
										fireCooldown.put(damager, fireCooldown.get(damager) - 1);
										if(fireCooldown.get(damager) == 0) {
											fireCooldown.remove(damager);
											fireTask.remove(damager);
											cancel();
										}
									}
								}
							});
							fireTask.get(damager).runTaskTimer(Main.getInstance(), 20, 20);
						
					
					}												
				}else {
					damager.sendMessage(Prefix.permission);
				}
				
			}
		}
		
	}
	
	public static void fireReady(Player p) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
			public void run() {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.sendMessage(ChatColor.RED + Prefix.prefix + " You can now fire players again");
			
			}
		}, 1200);
	}
}
