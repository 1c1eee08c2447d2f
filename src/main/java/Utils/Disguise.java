package Utils;

import java.util.HashMap;

import me.seltedex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Shows the other players a mob where a player is, instead of the player. The mob is kept by the
 * player's name, so a fresh Disguise for that name can change or remove it.
 */
public class Disguise {

	private static HashMap<String, Entity> mobs = new HashMap<String, Entity>();

	private DisguiseType type;
	private String player;

	public Disguise(DisguiseType type, String player) {
		this.type = type;
		this.player = player;
	}

	/**
	 * Replaces any mob the player had. The new one is moved to the player every tick until it is
	 * removed or the player leaves, and the player is hidden again from everyone else, newcomers
	 * included.
	 */
	public void changeDisguise(DisguiseType type) {
		this.type = type;
		removeDisguise();
		final Player p = Bukkit.getPlayer(player);
		final Entity mob = p.getWorld().spawnEntity(p.getLocation(), type.entity);
		if (type == DisguiseType.WITHER_SKELETON) {
			((Skeleton) mob).setSkeletonType(Skeleton.SkeletonType.WITHER);
		}
		mobs.put(player, mob);
		hideFromOthers(p);
		new BukkitRunnable() {
			public void run() {
				if (!mob.isValid() || !p.isOnline()) {
					cancel();
					mob.remove();
					return;
				}
				mob.teleport(p.getLocation());
				hideFromOthers(p);
			}
		}.runTaskTimer(Main.getInstance(), 1L, 1L);
	}

	private static void hideFromOthers(Player p) {
		// A player hiding himself is ignored by the server, so the loop need not skip him.
		for (Player other : Bukkit.getOnlinePlayers()) {
			other.hidePlayer(p);
		}
	}

	/** Shows the player again to everyone but those who hid all players ("<uuid>.hide" is "0"). */
	public void removeDisguise() {
		Entity mob = mobs.remove(player);
		if (mob != null) {
			mob.remove();
		}
		Player p = Bukkit.getPlayer(player);
		for (Player other : Bukkit.getOnlinePlayers()) {
			if (!"0".equals(Main.settingsp.getplayer().getString(other.getUniqueId() + ".hide"))) {
				other.showPlayer(p);
			}
		}
	}

	public enum DisguiseType {
		ZOMBIE(EntityType.ZOMBIE), COW(EntityType.COW), SKELETON(EntityType.SKELETON), SPIDER(EntityType.SPIDER),
		WITCH(EntityType.WITCH), ENDERMAN(EntityType.ENDERMAN), BLAZE(EntityType.BLAZE),
		WITHER_SKELETON(EntityType.SKELETON), CREEPER(EntityType.CREEPER);

		private EntityType entity;

		DisguiseType(EntityType entity) {
			this.entity = entity;
		}
	}
}
