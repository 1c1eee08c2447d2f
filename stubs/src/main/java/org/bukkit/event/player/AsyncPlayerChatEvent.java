// Stand-in for the Bukkit API type AsyncPlayerChatEvent, as far as the hub plug-in calls it.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private String format = "<%1$s> %2$s";
	private final Set<Player> recipients;

	public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
		super(who);
		this.message = message;
		this.recipients = players;
	}

	public String getMessage() {
		return message;
	}

	public String getFormat() {
		return format;
	}

	/** Formats once with the player's name and the message, so that a bad format throws here and is not kept. */
	public void setFormat(String format) {
		String.format(format, getPlayer().getName(), message);
		this.format = format;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
