/*
 * Checks what right-clicking each hotbar item, hitting with the blaze rod and double-jumping do.
 * The tests read velocities, visibility and held items, and the players.yml record kept under each
 * player's unique id.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class HubItemsTest extends HubServerTest {

	@Test
	void netherStarTakesThePlayerToTheHub() {
		run("op Steve", "join Steve", "move Steve 5 64 5", "Steve /sethub", "move Steve 30 64 30", "hold Steve 2",
				"right Steve");
		assertEquals("world 5.00, 64.00, 5.00", player("Steve").getLocation().toString());
	}

	@Test
	void slimeBallHidesEveryPlayerAndMagmaCreamShowsThemAgain() {
		// Slot 8 holds the slime ball; hidden is stored as "0" and shown as "1", and the held item
		// swaps between slime ball and magma cream.
		run("op Steve", "join Steve", "join Alex", "hold Steve 8", "right Steve");
		CraftPlayer steve = player("Steve");
		String hide = steve.getUniqueId() + ".hide";
		assertFalse(steve.canSee(player("Alex")));
		assertEquals("0", file("players.yml").getString(hide));
		assertEquals(Material.MAGMA_CREAM, steve.getItemInHand().getType());
		run("right Steve");
		assertTrue(steve.canSee(player("Alex")));
		assertEquals("1", file("players.yml").getString(hide));
		assertEquals(Material.SLIME_BALL, steve.getItemInHand().getType());
	}

	@Test
	void blazeRodFiresAPlayer() {
		run("op Steve", "join Steve", "join Alex", "hit Steve Alex");
		Vector v = player("Alex").getVelocity();
		assertEquals(1.0, v.getY());
		assertEquals(1.7, v.getZ(), 1e-9);
		assertTrue(got("Alex").contains("Hub » Steve has fired you!"));
		assertTrue(got("Steve").contains("Hub » you have fired Alex"));
	}

	@Test
	void firingCoolsDownSixtySecondsUntilTheReadyMessage() {
		run("op Steve", "join Steve", "join Alex", "hit Steve Alex", "tick 20");
		got("Steve");
		run("hit Steve Alex");
		// Twenty ticks have passed, one second at 20 ticks a second, so the countdown reads 59;
		// the double spaces around the number are part of the text.
		assertEquals(Arrays.asList("Hub » You can't do this for  59  seconds"), got("Steve"));
		// 1179 more ticks make 1199 since the hit, one short of 1200, so the ready message must
		// not have arrived yet.
		run("tick 1179");
		assertFalse(got("Steve").contains("Hub » You can now fire players again"));
		run("tick 1");
		assertTrue(got("Steve").contains("Hub » You can now fire players again"));
		run("hit Steve Alex");
		assertTrue(got("Steve").contains("Hub » you have fired Alex"));
	}

	@Test
	void doubleJumpLaunchesUpAndForwardAndComesBackOnTheGround() {
		// No operator status is needed; the upward and forward push replaces flying.
		run("join Steve", "move Steve 1 64 1", "fly Steve");
		CraftPlayer steve = player("Steve");
		assertEquals(1.0, steve.getVelocity().getY());
		assertEquals(1.5, steve.getVelocity().getZ(), 1e-9);
		assertFalse(steve.isFlying());
		// In the air at y 66, flight stays disallowed.
		run("tick 5", "move Steve 1 66 2");
		assertFalse(steve.getAllowFlight());
		// Back on the ground at y 64, flight is allowed again.
		run("tick 100", "move Steve 1 64 3");
		assertTrue(steve.getAllowFlight());
	}

	@Test
	void doubleJumpDoesNothingWithTheRecordAtZero() {
		// Choice 2 in slot 6's menu sets the stored doublejump record to "0". After that, flying
		// gives no push and landing does not allow flight again.
		run("op Steve", "join Steve", "move Steve 1 64 1", "hold Steve 6", "right Steve", "click Steve 2", "fly Steve");
		CraftPlayer steve = player("Steve");
		assertEquals("0", file("players.yml").getString(steve.getUniqueId() + ".doublejump"));
		assertEquals(0.0, steve.getVelocity().getY());
		assertFalse(steve.isFlying());
		run("move Steve 1 64 2");
		assertFalse(steve.getAllowFlight());
	}
}
