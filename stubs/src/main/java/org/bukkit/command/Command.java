// Stand-in for the Bukkit API type Command, as far as the hub plug-in calls it.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
