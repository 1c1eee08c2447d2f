/*
 * Tests the hotbar menus: the item in slot 4 opens Gadgets and the one in slot 6 opens Settings.
 * Menus appear as lines of the form "menu <title>: [slot name] ...", where an empty name marks an
 * entry hidden from that player, such as Admin for Alex with only hub.gadgets. Each test checks
 * what a click changes in the inventory, players.yml, the world or the server, and the last one
 * checks that every gadget option is refused to a player without its permission.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class GadgetsMenuTest extends HubServerTest {

	/** Right-clicks the chest, clicks that entry of Gadgets and lets its menu open a tick later. */
	private List<String> gadget(String name, int slot) {
		// The tick lets the sub-menu open after Gadgets closes, so the caller's next click lands
		// in it.
		run("hold " + name + " 4", "right " + name, "click " + name + " " + slot, "tick 1");
		return got(name);
	}

	private void saw(String name, String... lines) {
		List<String> got = got(name);
		assertTrue(got.containsAll(Arrays.asList(lines)), got.toString());
	}

	private boolean sawStart(String name, String start) {
		return got(name).stream().anyMatch(line -> line.startsWith(start));
	}

	private PlayerInventory inv(String name) {
		return player(name).getInventory();
	}

	@Test
	void gadgetsMenuOpensItsSubMenusAndShowsAdminOnlyWithAdminGui() {
		run("op Steve", "join Steve", "perm Alex hub.gadgets", "join Alex");
		// Clicking Hats (13) logs both the Gadgets layout and the Hats menu that follows.
		assertTrue(gadget("Steve", 13).containsAll(Arrays.asList("menu Gadgets: [0 Admin] [9 Morphs] [11 Trails] "
				+ "[13 Hats] [15 Cannons] [17 Wardrobe] [19 Balloon] [21 Pets] [23 Mounts ➤ Coming Soon] "
				+ "[25 More ➤ Coming Soon]", "menu Hats: [0 Grass hat] [1 Stone hat] [2 Wood hat] [3 Diamond hat] "
				+ "[4 Bookshelf hat] [5 Beacon hat] [6 Cactus hat] [7 Emerald hat] [8 Remove hat]")));
		run("hold Alex 4", "right Alex");
		assertTrue(sawStart("Alex", "menu Gadgets: [0 ] [9 Morphs]"));
	}

	@Test
	void settingsMenuTogglesTrailsDoubleJumpAndHidesAndShowsPlayers() {
		run("op Steve", "join Steve", "perm Alex hub.settings", "join Alex", "hold Steve 6", "right Steve");
		saw("Steve", "menu Settings: [0 Trails] [2 Double Jump] [4 Chat Coming soon] [6 Hide Players] [8 Close]");
		// Settings closes on each click, so Steve right-clicks again before each option; the first
		// click on each toggle turns it off.
		run("click Steve 0", "right Steve", "click Steve 2", "right Steve", "click Steve 6");
		saw("Steve", "Hub » you have disabled trails!", "Hub » you have disabled double jump!",
				"Hub »Players are now hidden");
		String id = player("Steve").getUniqueId().toString();
		// The toggles are stored as strings, "0" for off; DoubleJump.jumps reads this same
		// doublejump key and jumps only on "1".
		assertEquals("0", file("players.yml").getString(id + ".trails"));
		assertEquals("0", file("players.yml").getString(id + ".doublejump"));
		assertFalse(player("Steve").canSee(player("Alex")));
		// Hiding players turns slot 8 into magma cream and renames the menu entry to Show Players;
		// showing them again gives back the slime ball.
		assertEquals(Material.MAGMA_CREAM, inv("Steve").getItem(8).getType());
		run("right Steve", "click Steve 6");
		saw("Steve", "menu Settings: [0 Trails] [2 Double Jump] [4 Chat Coming soon] [6 Show Players] [8 Close]",
				"Hub »Players are now shown");
		assertTrue(player("Steve").canSee(player("Alex")));
		assertEquals(Material.SLIME_BALL, inv("Steve").getItem(8).getType());
		run("hold Alex 6", "right Alex");
		// Alex holds hub.settings, yet slot 6 is blank for him, so Hide Players needs more than
		// that permission.
		saw("Alex", "menu Settings: [0 Trails] [2 Double Jump] [4 Chat Coming soon] [6 ] [8 Close]");
	}

	@Test
	void hatsPutOnAndTakeOffAHat() {
		run("op Steve", "join Steve");
		gadget("Steve", 13);
		run("click Steve 1");
		saw("Steve", "Hub » Enjoy your new hat");
		assertEquals(Material.STONE, inv("Steve").getHelmet().getType());
		gadget("Steve", 13);
		run("click Steve 8");
		// Removing the hat leaves the helmet as AIR, not null.
		assertEquals(Material.AIR, inv("Steve").getHelmet().getType());
	}

	@Test
	void cannonGoesIntoSlotZeroAndRemovingItGivesTheFireRodBack() {
		run("op Steve", "join Steve");
		assertTrue(gadget("Steve", 15).contains("menu Pick a cannon: [0 Default o' cannon] [4 Richo' Cannon] "
				+ "[7 Shrapnel o' cannon] [8 Remove cannon]"));
		run("click Steve 4");
		saw("Steve", "Hub » You got the Richo' Cannon");
		// The cannon takes slot 0, where removing it puts the blaze rod back.
		assertEquals(Material.GOLD_BARDING, inv("Steve").getItem(0).getType());
		gadget("Steve", 15);
		run("click Steve 8");
		saw("Steve", "Hub » You removed your cannon");
		assertEquals(Material.BLAZE_ROD, inv("Steve").getItem(0).getType());
	}

	@Test
	void trailShowsToOthersWithTrailsOnUntilRemoved() {
		run("op Steve", "join Steve", "op Alex", "join Alex");
		assertTrue(gadget("Steve", 11).contains("menu Trails: [0 Snow] [1 Firework] [2 Emerald] [3 Magic Dust] "
				+ "[4 Note] [5 Swirls] [6 Heart] [7 Slime] [8 Remove particles]"));
		// Particles reach other players whose trails are on; once Alex turns trails off he stops
		// seeing Steve's hearts, while Steve still sees his own one block above his feet (y 65 for
		// a stand at y 64).
		run("click Steve 6", "move Steve 3 64 3");
		assertTrue(sawStart("Alex", "effect HEART"));
		run("hold Alex 6", "right Alex", "click Alex 0", "move Steve 4 64 4");
		assertFalse(sawStart("Alex", "effect HEART"));
		assertTrue(sawStart("Steve", "effect HEART at world 3.00, 65.00, 3.00"));
		gadget("Steve", 11);
		run("click Steve 8", "move Steve 5 64 5");
		assertFalse(sawStart("Steve", "effect HEART"));
	}

	@Test
	void wardrobePutsOnAndTakesOffArmourAndComesBack() {
		run("op Steve", "join Steve");
		gadget("Steve", 17);
		// A wardrobe click reopens the wardrobe a tick later; slot 13 puts on a diamond chestplate
		// and slot 17 takes it off.
		run("click Steve 13", "tick 1");
		assertEquals(Material.DIAMOND_CHESTPLATE, inv("Steve").getChestplate().getType());
		assertTrue(sawStart("Steve", "menu Wardrobe: [0 Leather Helmet] [1 Chainmail Helmet]"));
		run("click Steve 17", "tick 1");
		assertEquals(Material.AIR, inv("Steve").getChestplate().getType());
		assertTrue(sawStart("Steve", "menu Wardrobe: "));
	}

	@Test
	void adminSetsGameModeAndTimeAndKicksAllButOperators() {
		run("op Steve", "join Steve", "join Alex");
		gadget("Steve", 0);
		// Admin slot 12 sets creative, slot 25 sets the time to 18000, and slot 3 kicks
		// non-operators and whitelists the rest, so Alex cannot rejoin and Steve is on the
		// whitelist.
		run("click Steve 12");
		assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
		gadget("Steve", 0);
		run("click Steve 25");
		assertEquals(18000, server.getWorld("world").getTime());
		gadget("Steve", 0);
		run("click Steve 3");
		saw("Steve", "Hub »All non OP's / non whitelist players have been kicked");
		assertNull(player("Alex"));
		run("join Alex");
		assertNull(player("Alex"));
		assertTrue(player("Steve").isWhitelisted());
	}

	@Test
	void adminSavesReloadsAndStopsTheServer() {
		run("op Steve", "join Steve");
		gadget("Steve", 0);
		run("click Steve 5");
		saw("Steve", "Hub »Server save over");
		// Saving writes playerdata.yml; slot 1 reloads within ten ticks, giving a new plugin
		// object whose Gadgets menu still opens, and slot 7 stops the server.
		assertTrue(new File(folder, "playerdata.yml").exists());
		Object plugin = server.getPlugin();
		gadget("Steve", 0);
		run("click Steve 1", "tick 10");
		assertNotSame(plugin, server.getPlugin());
		assertTrue(gadget("Steve", 0).contains("menu Gadgets: [0 Admin] [9 Morphs] [11 Trails] [13 Hats] [15 Cannons] "
				+ "[17 Wardrobe] [19 Balloon] [21 Pets] [23 Mounts ➤ Coming Soon] [25 More ➤ Coming Soon]"));
		run("click Steve 7");
		assertFalse(server.isRunning());
	}

	@Test
	void eachGadgetMenuRefusesAnOptionWithoutItsPermission() {
		run("perm Alex hub.gadgets", "join Alex");
		// Each pair is a Gadgets entry and an option in it: hat, cannon, trail, wardrobe, balloon
		// and pet.
		int[][] clicks = { { 13, 1 }, { 15, 4 }, { 11, 6 }, { 17, 13 }, { 19, 0 }, { 21, 4 } };
		for (int[] click : clicks) {
			gadget("Alex", click[0]);
			run("click Alex " + click[1], "tick 1", "move Alex 2 64 2");
			// The refusal must come first and the menu closing second, in that order.
			assertEquals(Arrays.asList("Hub » Sorry, you do not have permission to do this!", "menu closed"),
					got("Alex").subList(0, 2));
		}
		// Null rather than AIR: no refused option ever put a helmet, chestplate or slot-0 item on
		// Alex.
		assertNull(inv("Alex").getHelmet());
		assertNull(inv("Alex").getChestplate());
		assertNull(inv("Alex").getItem(0));
		assertEquals(1, entities().size());
		assertFalse(sawStart("Alex", "effect HEART"));
	}
}
