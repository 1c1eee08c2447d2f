// Stand-in for the v1_8_R3 server's PlayerConnection: a packet sent to the player is printed, not sent over a network.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		player.receive(packet.describe());
	}
}
