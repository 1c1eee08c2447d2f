// Stand-in for the v1_8_R3 server's IChatBaseComponent: a chat text.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
	String getText();
}
