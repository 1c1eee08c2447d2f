// Stand-in for the Bukkit API type Listener.
package org.bukkit.event;

public interface Listener {
}
