// Stand-in for the Bukkit API type Event. The cancelled flag lives here for every event that is Cancellable.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
