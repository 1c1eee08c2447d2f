// Stand-in for the v1_8_R3 server's EntityPlayer, as far as the hub plug-in calls it: its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer extends Entity {
	public PlayerConnection playerConnection;

	public EntityPlayer(CraftPlayer player) {
		super(player);
		playerConnection = new PlayerConnection(player);
	}
}
