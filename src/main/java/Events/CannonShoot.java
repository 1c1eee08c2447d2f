/*
 * Fires a four-block volley when a player right-clicks while holding one of the three barding
 * cannons, and enforces a five-second cooldown per player. All three handlers share the static
 * cooldown and cooldownTask maps, so firing any cannon blocks all three until the entry is gone.
 * Each shot starts a one-second countdown timer and schedules the ready message through gunReady.
 * It also schedules a task that clears landed projectile blocks 100 ticks later. Both maps are
 * used without null checks, so they must be assigned before the first interact event arrives.
 */
package Events;

import java.util.HashMap;

import me.seltedex.Main.Main;
import me.seltedex.Main.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class CannonShoot implements Listener{
	
	/**
	 * Seconds left before the player may fire again; the mere presence of a key is what blocks a
	 * shot.
	 */
	public static HashMap<Player, Integer> cooldown;
	/**
	 * The countdown task for each player, kept here so the task can drop its own entry once the
	 * count reaches zero.
	 */
	public static HashMap<Player, BukkitRunnable> cooldownTask;
	
	@EventHandler
	public void onGoldGun(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Both right-click actions pass, while left clicks and other held items fall through
		// untouched.
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)&& (p.getItemInHand().getType().equals(Material.GOLD_BARDING))) {
			if(cooldown.containsKey(p)) {
				// The value shown is the whole seconds still left, for example 3 two seconds after
				// a shot.
				p.sendMessage("§9Hub §6»§7 You can't do this for  " + ChatColor.GOLD + cooldown.get(p) + " §7 seconds");
				return;
			}
			
		// The value starts at 5 and the timer below subtracts 1 every 20 ticks. At the usual 20
		// ticks per second the entry reaches 0 and is removed at tick 100, matching the 100-tick
		// ready message and cleanup.
		cooldown.put(p, 5);
		cooldownTask.put(p, new BukkitRunnable(){
			public void run() {
				// The presence check lets the task skip the decrement when the entry was already
				// removed, for example by the cleanup task.
				if(cooldown.containsKey(p)) {
					cooldown.put(p, cooldown.get(p) - 1);
					if(cooldown.get(p) == 0) {
						cooldown.remove(p);
						cooldownTask.remove(p);
						cancel();
					}
				}
			}
		});
		// The first run comes after 20 ticks, then one every 20 ticks.
		cooldownTask.get(p).runTaskTimer(Main.getInstance(), 20, 20);
			// A click blocked by the cooldown has already returned, so only real shots make the
			// explosion sound.
			p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
			
			
			// Four falling blocks spawn at the player's position, and two of them use the overload
			// that takes a numeric type id and a data byte.
			final FallingBlock block = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.GOLD_BLOCK, (byte) 0);
			FallingBlock block3 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.GOLD_BLOCK.getId(), DyeColor.BLUE.getWoolData());
			FallingBlock block2 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.GOLD_BLOCK.getId(), DyeColor.BLUE.getWoolData());
			final FallingBlock block1 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.GOLD_BLOCK, (byte) 0);

			// Each block keeps the look direction scaled by 0.2, 0.4, 0.6 or 0.8 while its
			// vertical speed is forced to 1, so the four fan out along the aim. Looking due north,
			// direction (0, 0, -1) gives velocities from (0, 1, -0.2) to (0, 1, -0.8).
			block.setVelocity(p.getLocation().getDirection().multiply(0.2).setY(1));
			// Without this, a block that cannot be placed would drop as an item.
			block.setDropItem(false);
			
			block1.setVelocity(p.getLocation().getDirection().multiply(0.4).setY(1));
			block1.setDropItem(false);
		
			block2.setVelocity(p.getLocation().getDirection().multiply(0.6).setY(1));
			block2.setDropItem(false);
			
			block3.setVelocity(p.getLocation().getDirection().multiply(0.8).setY(1));
			block3.setDropItem(false);
			
			// Schedules the ready message after 100 ticks.
			gunReady(p);
			
			// After 100 ticks each projectile still flagged as on the ground is removed and the
			// block at its position is set to air, while blocks not on the ground at that moment
			// are left alone.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				public void run() {
					if(block.isOnGround()) {
						block.remove();
						block.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block.getLocation()).setType(Material.AIR);
					}
					if(block1.isOnGround()) {
						block1.remove();
						block1.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block1.getLocation()).setType(Material.AIR);
					}
					if(block2.isOnGround()) {
						block2.remove();
						block2.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block2.getLocation()).setType(Material.AIR);
					}
					if(block3.isOnGround()) {
						block3.remove();
						block3.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block3.getLocation()).setType(Material.AIR);
						// The cooldown entry is dropped here only when the 0.8 block has landed;
						// otherwise the countdown timer removes it.
						cooldown.remove(p);

					}
				}
			
		
				
			}, 100);
		}
	}
	
	@EventHandler
	public void onIronGun(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Iron barding variant; it behaves like onGoldGun but throws coal blocks.
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)&& (p.getItemInHand().getType().equals(Material.IRON_BARDING))) {
			
			if(cooldown.containsKey(p)) {
				p.sendMessage("§9Hub §6»§7 You can't do this for  " + ChatColor.GOLD + cooldown.get(p) + " §7 seconds");
				return;
			}
			
		
			cooldown.put(p, 5);
			cooldownTask.put(p, new BukkitRunnable(){
				public void run() {
					if(cooldown.containsKey(p)) {
						cooldown.put(p, cooldown.get(p) - 1);
						if(cooldown.get(p) == 0) {
							cooldown.remove(p);
							cooldownTask.remove(p);
							cancel();
						}
					}
				}
			});
			cooldownTask.get(p).runTaskTimer(Main.getInstance(), 20, 20);
			p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
			
			
			final FallingBlock block = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.COAL_BLOCK, (byte) 0);
			FallingBlock block3 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.COAL_BLOCK.getId(), DyeColor.BLUE.getWoolData());
			FallingBlock block2 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.COAL_BLOCK.getId(), DyeColor.BLUE.getWoolData());
			FallingBlock block1 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.COAL_BLOCK, (byte) 0);

			block.setVelocity(p.getLocation().getDirection().multiply(0.2).setY(1));
			block.setVelocity(p.getLocation().getDirection().multiply(0.2).setY(1));
			block.setDropItem(false);
			
			block1.setVelocity(p.getLocation().getDirection().multiply(0.4).setY(1));
			block1.setDropItem(false);
		
			block2.setVelocity(p.getLocation().getDirection().multiply(0.6).setY(1));
			block2.setDropItem(false);
			
			block3.setVelocity(p.getLocation().getDirection().multiply(0.8).setY(1));
			block3.setDropItem(false);
			
			gunReady(p);
			
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				public void run() {
					if(block.isOnGround()) {
						block.remove();
						block.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block.getLocation()).setType(Material.AIR);
					}
					if(block1.isOnGround()) {
						block1.remove();
						block1.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block1.getLocation()).setType(Material.AIR);
					}
					if(block2.isOnGround()) {
						block2.remove();
						block2.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block2.getLocation()).setType(Material.AIR);
					}
					if(block3.isOnGround()) {
						block3.remove();
						block3.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block3.getLocation()).setType(Material.AIR);
						cooldown.remove(p);
					}
				}
			
		
				
			}, 100);
		}
	}
	
	@EventHandler
	public void onDiamondGun(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)&& (p.getItemInHand().getType().equals(Material.DIAMOND_BARDING))) {
			
			// The gold and iron cannons share this cooldown, so switching cannons does not skip
			// the wait.
			if(cooldown.containsKey(p)) {
				p.sendMessage("§9Hub §6»§7 You can't do this for  " + ChatColor.GOLD + cooldown.get(p) + " §7 seconds");
				return;
			}
			
			cooldown.put(p, 5);
			cooldownTask.put(p, new BukkitRunnable(){
				public void run() {
					if(cooldown.containsKey(p)) {
						cooldown.put(p, cooldown.get(p) - 1);
						if(cooldown.get(p) == 0) {
							cooldown.remove(p);
							cooldownTask.remove(p);
							cancel();
						}
					}
				}
			});
			cooldownTask.get(p).runTaskTimer(Main.getInstance(), 20, 20);
			p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
			
			final FallingBlock block = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.DIAMOND_BLOCK, (byte) 0);
			// The two faster projectiles, at 0.6 and 0.8, are stained glass coloured blue by the
			// wool data value, while the two slower ones are diamond blocks.
			FallingBlock block3 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.STAINED_GLASS.getId(), DyeColor.BLUE.getWoolData());
			FallingBlock block2 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.STAINED_GLASS.getId(), DyeColor.BLUE.getWoolData());
			FallingBlock block1 = e.getPlayer().getWorld().spawnFallingBlock(e.getPlayer().getLocation(), Material.DIAMOND_BLOCK, (byte) 0);

			block.setVelocity(p.getLocation().getDirection().multiply(0.2).setY(1));
			block.setVelocity(p.getLocation().getDirection().multiply(0.2).setY(1));
			block.setDropItem(false);
			
			block1.setVelocity(p.getLocation().getDirection().multiply(0.4).setY(1));
			block1.setDropItem(false);
		
			block2.setVelocity(p.getLocation().getDirection().multiply(0.6).setY(1));
			block2.setDropItem(false);
			
			block3.setVelocity(p.getLocation().getDirection().multiply(0.8).setY(1));
			block3.setDropItem(false);
			
			gunReady(p);
			
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				public void run() {
					if(block.isOnGround()) {
						block.remove();
						block.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block.getLocation()).setType(Material.AIR);
					}
					if(block1.isOnGround()) {
						block1.remove();
						block1.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block1.getLocation()).setType(Material.AIR);
					}
					if(block2.isOnGround()) {
						block2.remove();
						block2.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block2.getLocation()).setType(Material.AIR);
					}
					if(block3.isOnGround()) {
						block3.remove();
						block3.getLocation().getBlock().setType(Material.AIR);
						p.getWorld().getBlockAt(block3.getLocation()).setType(Material.AIR);
						cooldown.remove(p);
					}
				}
			
		
				
			}, 100);
		}
	}
	/**
	 * Only announces readiness after 100 ticks and never touches the cooldown map, so the message
	 * and the actual unlock run on separate timers that both end at tick 100.
	 */
	public static void gunReady(Player p) {
		// Uses the public instance field rather than getInstance(), so that field must be set as
		// well.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, new Runnable() {
			public void run() {
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 1);
				p.sendMessage(ChatColor.RED + Prefix.prefix + " You can now use the HubGun again!");
			
			}
		}, 100);
	}
}
