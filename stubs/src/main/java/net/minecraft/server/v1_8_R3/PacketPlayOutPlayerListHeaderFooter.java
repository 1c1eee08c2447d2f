// Stand-in for the v1_8_R3 server's PacketPlayOutPlayerListHeaderFooter: the tab list's header and footer.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	public String describe() {
		return "tab header: " + (a == null ? "" : a.getText()) + " | footer: " + (b == null ? "" : b.getText());
	}
}
