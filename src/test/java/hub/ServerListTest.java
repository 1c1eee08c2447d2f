/*
 * Toggling the MOTD off makes a ping show the server's own MOTD, and toggling it on again brings
 * back the hub's; one player online gives 1/2.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ServerListTest extends HubServerTest {

	@Test
	void motdToggledOffLeavesTheServerMotd() {
		run("op Steve", "join Steve", "Steve /toggle motd", "ping");
		assertTrue(console().contains("ping: A Minecraft Server | 1/2"));
		run("Steve /toggle motd", "ping");
		assertTrue(console().contains("ping: Welcome to the hub! | 1/2"));
	}
}
