// Stand-in for the Bukkit API type Player, as far as the hub plug-in calls it.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	Player getPlayer();

	boolean isOnline();

	InetSocketAddress getAddress();

	void playSound(Location location, Sound sound, float volume, float pitch);

	@Deprecated
	void playEffect(Location location, Effect effect, int data);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean canSee(Player player);

	boolean isWhitelisted();

	void setWhitelisted(boolean value);

	void kickPlayer(String message);

	@Deprecated
	void updateInventory();

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);
}
