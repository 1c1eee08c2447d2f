// Stand-in for the v1_8_R3 server's Packet: what the stand-in prints of a packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {
	String describe();
}
