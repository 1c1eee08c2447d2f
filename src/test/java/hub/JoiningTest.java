/*
 * Checks what joining, respawning and moving give a player: hub items by permission, the
 * players.yml record, position, health, game mode, and the title and tab texts. Those texts are
 * sent as packets and read back as received lines.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class JoiningTest extends HubServerTest {

	/** The type in that slot of the player's inventory, or null when it is empty. */
	private Material slot(String name, int slot) {
		ItemStack item = player(name).getInventory().getItem(slot);
		return item == null ? null : item.getType();
	}

	@Test
	void joiningGivesHubItemsAndAdventureInTheHubWorld() {
		// With only hub.back and hub.hide, Alex gets slots 2 and 8 filled, while 0, 4 and 6 stay
		// empty.
		run("op Steve", "join Steve", "move Steve 7 64 7", "Steve /sethub", "perm Alex hub.back", "perm Alex hub.hide");
		got("Steve");
		run("join Alex");
		CraftPlayer alex = player("Alex");
		assertEquals("Alex", file("players.yml").getString(alex.getUniqueId() + ".name"));
		assertEquals("1", file("players.yml").getString(alex.getUniqueId() + ".doublejump"));
		assertEquals(Arrays.asList(null, Material.NETHER_STAR, null, null, Material.SLIME_BALL),
				Arrays.asList(slot("Alex", 0), slot("Alex", 2), slot("Alex", 4), slot("Alex", 6), slot("Alex", 8)));
		assertEquals("world 7.00, 64.00, 7.00", alex.getLocation().toString());
		// Joining must not be announced to other players.
		assertFalse(got("Steve").contains("Alex joined the game"));
		// In the hub world, maximum health is cut to 2 and the game mode is set to adventure.
		assertEquals(2.0, alex.getMaxHealth());
		assertEquals(GameMode.ADVENTURE, alex.getGameMode());
		assertTrue(got("Alex").containsAll(Arrays.asList("title: Welcome", "subtitle: to the hub")));
	}

	@Test
	void joiningOutsideTheHubWorldGivesNoItemsAndFullHealth() {
		// Joining in the nether world fills none of the 36 inventory slots and leaves health 20,
		// maximum health 20 and survival mode.
		run("op Steve", "join Steve nether");
		for (int i = 0; i < 36; i++) {
			assertNull(slot("Steve", i));
		}
		assertEquals("nether 0.50, 64.00, 0.50", player("Steve").getLocation().toString());
		assertEquals(20.0, player("Steve").getHealth());
		assertEquals(20.0, player("Steve").getMaxHealth());
		assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
	}

	@Test
	void respawnSendsThePlayerToTheHubWithAllFiveItems() {
		// Before /sethub, a respawn lands Alex at 0.5, 64, 0.5 in the hub world.
		run("op Steve", "join Steve", "join Alex", "move Alex 30 64 30", "respawn Alex");
		assertEquals("world 0.50, 64.00, 0.50", player("Alex").getLocation().toString());
		run("move Steve 7 64 7", "Steve /sethub", "move Alex 30 64 30");
		got("Alex");
		run("respawn Alex");
		assertEquals("world 7.00, 64.00, 7.00", player("Alex").getLocation().toString());
		assertTrue(got("Alex").contains("effect MOBSPAWNER_FLAMES at world 7.00, 64.00, 7.00"));
		// Alex holds no permissions, yet respawning fills all five hub slots.
		assertEquals(Arrays.asList(Material.BLAZE_ROD, Material.NETHER_STAR, Material.CHEST, Material.NAME_TAG,
				Material.SLIME_BALL),
				Arrays.asList(slot("Alex", 0), slot("Alex", 2), slot("Alex", 4), slot("Alex", 6), slot("Alex", 8)));
	}

	@Test
	void movingShowsTheTabHeaderAndFooter() {
		run("op Steve", "join Steve", "move Steve 1 64 1");
		assertTrue(got("Steve").contains("tab header: Welcome to the hub! | footer: Have fun!"));
		// /set tabtop keeps a trailing space, so the header reads "Hello " and two spaces come
		// before the bar.
		run("Steve /set tabtop Hello", "move Steve 2 64 2");
		assertTrue(got("Steve").contains("tab header: Hello  | footer: Have fun!"));
	}

	@Test
	void titleAndTabToggledOffStayAwayButDevExampleIsStillWelcomed() {
		// With title and tab toggled off, Alex gets no title or tab line, yet the player named
		// DevExample still gets its own title.
		run("op Steve", "join Steve", "Steve /toggle title", "Steve /toggle tab", "join Alex", "move Alex 1 64 1",
				"join DevExample");
		List<String> alex = got("Alex");
		assertTrue(alex.stream().noneMatch(line -> line.startsWith("title") || line.startsWith("tab")), alex.toString());
		assertTrue(got("DevExample").containsAll(
				Arrays.asList("title: Welcome Dev DevExample", "subtitle: This server is using Mega HUB")));
	}
}
