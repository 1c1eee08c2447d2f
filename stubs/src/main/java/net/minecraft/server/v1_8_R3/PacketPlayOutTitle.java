// Stand-in for the v1_8_R3 server's PacketPlayOutTitle: a title, subtitle or title times packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES, CLEAR, RESET
	}

	private final EnumTitleAction a;
	private final IChatBaseComponent b;
	private final int c;
	private final int d;
	private final int e;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		a = action;
		b = text;
		c = fadeIn;
		d = stay;
		e = fadeOut;
	}

	/**
	 * The server's real packet has no such method and is encoded for the network instead; this
	 * stub renders it as a line such as "subtitle: to the hub", which PlayerConnection.sendPacket
	 * hands to the player.
	 */
	public String describe() {
		if (a == EnumTitleAction.TIMES) {
			return "title times " + c + "/" + d + "/" + e;
		}
		return a.name().toLowerCase() + ": " + (b == null ? "" : b.getText());
	}
}
