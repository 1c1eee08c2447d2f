/*
 * Drives the plug-in's commands through console lines on a fresh server per test and checks player
 * positions, received messages and effects, and the YAML files in the plug-in's data folder. Tests
 * call got before a step so that only that step's messages are compared.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class HubCommandsTest extends HubServerTest {

	@Test
	void setHubThenHubTakesThePlayerBack() {
		// The hub is saved floored, so 10.7 gives 10 and -3.2 gives -4, not -3.
		run("op Steve", "join Steve", "move Steve 10.7 64 -3.2", "Steve /sethub", "move Steve 40 64 40", "Steve /hub");
		Location at = player("Steve").getLocation();
		assertEquals("world 10.00, 64.00, -4.00", at.toString());
		assertEquals(10, file("locations.yml").getDouble("hub.X"));
		assertEquals(-4, file("locations.yml").getDouble("hub.Z"));
	}

	@Test
	void startCopiesTheConfigAndMakesThePlayerClanAndLocationFiles() {
		// No command runs here, so the four files must exist as soon as the plug-in loads, and
		// config.yml must already hold the defaults.
		for (String name : new String[] { "config.yml", "players.yml", "clans.yml", "locations.yml" }) {
			assertTrue(new File(folder, "plugins/Hub/" + name).isFile(), name);
		}
		assertEquals("world", file("config.yml").getString("Hubworldname"));
		assertEquals("true", file("config.yml").getString("motdtoggle"));
	}

	@Test
	void hubTakesThePlayerToTheHubWithSoundAndFlames() {
		String hub = "world 5.00, 64.00, 5.00";
		// Before any /sethub, /hub must leave Alex where he stands and send only the not-found
		// message.
		run("op Steve", "join Steve", "join Alex", "move Alex 30 64 30", "Alex /hub");
		assertEquals("world 30.00, 64.00, 30.00", player("Alex").getLocation().toString());
		assertTrue(got("Alex").contains("Hub » Sorry but the server hub can't be found!"));
		run("move Steve 5 64 5", "Steve /sethub", "move Alex 30 64 30");
		got("Steve");
		got("Alex");
		run("Alex /hub");
		assertEquals(hub, player("Alex").getLocation().toString());
		// These are exact lists, so count and order matter: the teleported Alex gets the sound and
		// two flame effects, and Steve, standing at the hub, gets one flame.
		assertEquals(Arrays.asList("sound SUCCESSFUL_HIT at " + hub, "effect MOBSPAWNER_FLAMES at " + hub,
				"effect MOBSPAWNER_FLAMES at " + hub), got("Alex"));
		assertEquals(Arrays.asList("effect MOBSPAWNER_FLAMES at " + hub), got("Steve"));
	}

	@Test
	void setSavesTheMotdTabAndTitleTexts() {
		run("op Steve", "join Steve");
		for (String key : new String[] { "motd", "tabtop", "tabbottom", "titletop", "titlebottom" }) {
			got("Steve");
			// Each word after the key is saved with a trailing space, so "&amotd text" becomes
			// "&amotd text ". The second reply shows that text with its colour codes stripped.
			run("Steve /set " + key + " &a" + key + " text");
			assertEquals("&a" + key + " text ", file("config.yml").getString(key));
			assertEquals(key + " text ", got("Steve").get(1));
		}
	}

	@Test
	void toggleFlipsTheMotdTabAndTitleFlags() {
		run("op Steve", "join Steve");
		for (String key : new String[] { "motd", "tab", "title" }) {
			run("Steve /toggle " + key);
			assertEquals("false", file("config.yml").getString(key + "toggle"));
			run("Steve /toggle " + key);
			assertEquals("true", file("config.yml").getString(key + "toggle"));
		}
		// Each flag went off and back on, so the replies hold both states; the check looks for one
		// of each per key.
		assertTrue(got("Steve").containsAll(Arrays.asList("MOTD: The MOTD was toggled off",
				"MOTD: The tab messages were toggled on", "MOTD: The title messages were toggled off")));
	}

	@Test
	void checkShowsTheThreeToggles() {
		run("op Steve", "join Steve", "Steve /toggle tab");
		got("Steve");
		run("Steve /check");
		// Only tab was toggled, so only Tab MSG reads False; the spacing inside each line is part
		// of the expected text.
		assertTrue(got("Steve").containsAll(Arrays.asList("MOTD:      True", "Tab MSG: False", "Title's:    True")));
	}

	@Test
	void setAndToggleWithoutSubCommandShowUsageAndBareSetMotdAsksForText() {
		run("op Steve", "join Steve");
		got("Steve");
		run("Steve /set");
		assertEquals(Arrays.asList("MOTD: Give a sub command!", "/set motd <msg>"), got("Steve").subList(0, 2));
		run("Steve /toggle");
		assertEquals(Arrays.asList("MOTD: Give a sub command!", "/toggle motd", "/toggle tab", "/toggle title"),
				got("Steve"));
		run("Steve /set motd");
		assertEquals(Arrays.asList("MOTD: Please give a msg for the MOTD", "/set motd <msg>"), got("Steve"));
		// A bare /set motd leaves the default MOTD unchanged.
		assertEquals("&6Welcome to the hub!", file("config.yml").getString("motd"));
	}

	@Test
	void withoutPermissionSethubSetToggleCreateAndFiringAreRefused() {
		String denied = "Hub » Sorry, you do not have permission to do this!";
		String motdDenied = "MOTD: Sorry you don't have permission to do this!";
		run("op Steve", "join Steve", "join Alex");
		got("Alex");
		// Alex is not an operator, so five refusals arrive in order: /set and /toggle answer with
		// the MOTD prefix and the rest with the Hub prefix. Nothing took effect, and Steve's zero
		// vertical velocity means he was not fired.
		run("Alex /sethub", "Alex /set motd Hi", "Alex /toggle motd", "Alex /create Foo", "hit Alex Steve");
		assertEquals(Arrays.asList(denied, motdDenied, motdDenied, denied, denied), got("Alex"));
		assertFalse(file("locations.yml").contains("hub"));
		assertEquals("&6Welcome to the hub!", file("config.yml").getString("motd"));
		assertEquals("true", file("config.yml").getString("motdtoggle"));
		assertFalse(file("clans.yml").contains("Foo"));
		assertEquals(0.0, player("Steve").getVelocity().getY());
	}
}
