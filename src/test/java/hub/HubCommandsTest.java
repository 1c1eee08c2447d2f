package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class HubCommandsTest extends HubServerTest {

	@Test
	void setHubThenHubTakesThePlayerBack() {
		run("op Steve", "join Steve", "move Steve 10.7 64 -3.2", "Steve /sethub", "move Steve 40 64 40", "Steve /hub");
		Location at = player("Steve").getLocation();
		assertEquals("world 10.00, 64.00, -4.00", at.toString());
		assertEquals(10, file("locations.yml").getDouble("hub.X"));
		assertEquals(-4, file("locations.yml").getDouble("hub.Z"));
	}
}
