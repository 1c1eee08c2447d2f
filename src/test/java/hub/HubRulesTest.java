/*
 * Checks the hub's world rules: weather, hunger and damage are blocked, dropped items are cleared,
 * and a gadget's entities are gone after its owner quits. Building, dropping, picking up and
 * inventory clicks are kept to operators.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.Test;

class HubRulesTest extends HubServerTest {

	private Material block(int x, int y, int z) {
		return server.getWorld("world").getBlockAt(x, y, z).getType();
	}

	private boolean anyItem() {
		return entities().stream().anyMatch(e -> e instanceof Item);
	}

	@Test
	void hubRulesStopWeatherHungerDamageDropsAndBalloonBlocksAndQuitQuietly() {
		run("op Steve", "join Steve", "join Alex", "weather world", "hunger Alex", "hit Alex Steve", "drop Steve");
		assertFalse(server.getWorld("world").hasStorm());
		assertEquals(20, player("Alex").getFoodLevel());
		assertEquals(2.0, player("Steve").getHealth());
		// Steve is an operator, so his drop leaves an item; Alex moving is expected to clear it.
		assertTrue(anyItem());
		run("move Alex 1 64 1");
		assertFalse(anyItem());
		got("Steve");
		run("quit Alex");
		// Quitting must send the remaining player no message at all.
		assertEquals(Collections.emptyList(), got("Steve"));
		// Choice 19 in slot 4's menu, then choice 0 a tick later, must leave a bat in the world.
		run("move Steve 5 64 5", "hold Steve 4", "right Steve", "click Steve 19", "tick 1", "click Steve 0");
		assertTrue(entities().stream().anyMatch(e -> e.getType() == EntityType.BAT));
		run("quit Steve");
		assertTrue(entities().stream().noneMatch(e -> e instanceof FallingBlock && ((FallingBlock) e).getMaterial() != Material.AIR));
		run("tick 100");
		// A hundred ticks after the quit, the world must hold no entities and the block at Steve's
		// spot must be air.
		assertTrue(entities().isEmpty(), entities().toString());
		assertEquals(Material.AIR, block(5, 64, 5));
	}

	@Test
	void onlyOperatorsPlaceBreakDropPickUpAndClickTheirInventory() {
		// Alex holds only hub.fire.item, which fills his slot 0 with the blaze rod; his placed and
		// broken blocks are undone, while Steve's stay.
		run("op Steve", "perm Alex hub.fire.item", "join Steve", "join Alex", "place Alex 3 64 3 STONE",
				"place Steve 2 64 2 STONE", "break Alex 3 63 3", "break Steve 2 63 2");
		assertEquals(Material.AIR, block(3, 64, 3));
		assertEquals(Material.STONE, block(2, 64, 2));
		assertEquals(Material.GRASS, block(3, 63, 3));
		assertEquals(Material.AIR, block(2, 63, 2));
		run("drop Alex");
		assertEquals(Material.BLAZE_ROD, player("Alex").getInventory().getItem(0).getType());
		assertFalse(anyItem());
		// Alex cannot pick up Steve's dropped rod: his slot 1 stays empty and the item stays on
		// the ground.
		run("drop Steve", "pickup Alex");
		assertNull(player("Steve").getInventory().getItem(0));
		assertNull(player("Alex").getInventory().getItem(1));
		assertTrue(anyItem());
		run("pickup Steve", "click Alex 0");
		assertEquals(Material.BLAZE_ROD, player("Steve").getInventory().getItem(0).getType());
		assertEquals(Material.BLAZE_ROD, player("Alex").getInventory().getItem(0).getType());
		// A click on slot 0 leaves Alex's rod in place but lets the operator take his out.
		run("click Steve 0");
		assertNull(player("Steve").getInventory().getItem(0));
	}

	@Test
	void serverListShowsTheMotdAndOneSlotMoreThanOnline() {
		run("ping");
		// With nobody online the limit reads 10; with two online it reads 3.
		assertTrue(console().contains("ping: Welcome to the hub! | 0/10"));
		run("join Steve", "join Alex", "ping");
		assertTrue(console().contains("ping: Welcome to the hub! | 2/3"));
	}
}
