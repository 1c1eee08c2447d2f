/*
 * Tests the Richo' cannon, taken from Gadgets entry 15, option 4 and held in hotbar slot 0. A shot
 * fires four falling blocks that stand as gold blocks through tick 99 and turn to air at tick 100,
 * together with the ready message. A second shot inside that time reports the seconds left,
 * rounded up.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

class CannonTest extends HubServerTest {

	/** Steve, an operator on the hub's ground, takes the Richo' cannon from Gadgets and holds it. */
	private void holdCannon() {
		run("op Steve", "join Steve", "move Steve 0.5 64 0.5", "hold Steve 4", "right Steve", "click Steve 15",
				"tick 1", "click Steve 4", "hold Steve 0");
		got("Steve");
	}

	private void saw(String line) {
		List<String> got = got("Steve");
		assertTrue(got.contains(line), got.toString());
	}

	private Material blockAt(Entity entity) {
		return server.getWorld("world").getBlockAt(entity.getLocation()).getType();
	}

	@Test
	void cannonFiresFourBlocksThatAreClearedWhenItIsReadyAgain() {
		holdCannon();
		run("right Steve");
		// The explosion sound plays at the spot where Steve stands.
		saw("sound EXPLODE at world 0.50, 64.00, 0.50");
		List<Entity> blocks = entities().stream().filter(e -> e.getType() == EntityType.FALLING_BLOCK)
				.collect(Collectors.toList());
		assertEquals(4, blocks.size());
		// The blocks still stand after 99 ticks; one more tick clears them and sends the ready
		// message, so both follow the same 100-tick cooldown.
		run("tick 99");
		for (Entity block : blocks) {
			assertEquals(Material.GOLD_BLOCK, blockAt(block));
		}
		run("tick 1");
		saw("Hub » You can now use the HubGun again!");
		for (Entity block : blocks) {
			assertEquals(Material.AIR, blockAt(block));
		}
	}

	@Test
	void cannonCoolsDownForFiveSecondsUntilItsReadyMessage() {
		holdCannon();
		run("right Steve", "right Steve");
		// Worked through: with 100 ticks left the message says 5, after 40 ticks (60 left) it says
		// 3, and after 99 ticks (1 left) it still says 1.
		saw("Hub » You can't do this for  5  seconds");
		run("tick 40", "right Steve");
		saw("Hub » You can't do this for  3  seconds");
		run("tick 59", "right Steve");
		saw("Hub » You can't do this for  1  seconds");
		run("tick 1");
		saw("Hub » You can now use the HubGun again!");
		run("right Steve");
		saw("sound EXPLODE at world 0.50, 64.00, 0.50");
	}
}
