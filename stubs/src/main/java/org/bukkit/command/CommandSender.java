// Stand-in for the Bukkit API type CommandSender, as far as the hub plug-in calls it.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
