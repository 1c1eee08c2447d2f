package Events;

import me.seltedex.Main.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * Double jump for players in survival or adventure whose "<uuid>.doublejump" record is "1". The
 * client asks to fly on a double tap of jump while flight is allowed; that ask becomes a launch up
 * and forward, and the jump comes back once the player is on the ground.
 */
public class DoubleJump implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (walks(p) && p.isOnGround()) {
			p.setAllowFlight(jumps(p));
		}
	}

	/**
	 * Players who walk never fly here; with the record at "0" the ask is only refused.
	 */
	@EventHandler
	public void onFly(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();
		if (!walks(p)) {
			return;
		}
		e.setCancelled(true);
		p.setAllowFlight(false);
		if (jumps(p)) {
			p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(1));
		}
	}

	private boolean walks(Player p) {
		return p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE;
	}

	private boolean jumps(Player p) {
		return "1".equals(Main.settingsp.getplayer().getString(p.getUniqueId() + ".doublejump"));
	}
}
