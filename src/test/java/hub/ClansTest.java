/*
 * Tests clan commands and chat against the players.yml and clans.yml files. Before each test Steve
 * is an operator, Alex holds clan.create and Bob has neither, and all three join. A player's clan
 * sits at <uuid>.clanName in players.yml, with "noClan" for none, and each clan's leader UUID at
 * <name>.leaderUUID in clans.yml.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClansTest extends HubServerTest {

	@BeforeEach
	void players() {
		run("op Steve", "perm Alex clan.create", "join Steve", "join Alex", "join Bob");
		got("Steve");
	}

	private String clanOf(String name) {
		return file("players.yml").getString(player(name).getUniqueId() + ".clanName");
	}

	@Test
	void createMakesAClanLedByThePlayer() {
		run("Steve /create Knights");
		assertEquals("Knights", clanOf("Steve"));
		assertEquals(player("Steve").getUniqueId().toString(), file("clans.yml").getString("Knights.leaderUUID"));
		assertTrue(got("Steve").contains("Hub » You have made a clan called : Knights"));
	}

	@Test
	void createRefusesNoNameATakenNameAndAMember() {
		// Steve's second create fails because he is already in Knights, not because the name is
		// taken; only Alex gets the taken-name answer, and Rovers is never written.
		run("Steve /create", "Steve /create Knights", "Alex /create Knights", "Steve /create Rovers");
		assertTrue(got("Steve").containsAll(Arrays.asList("Hub » You need to give a clan name!",
				"Hub »You need to leave your current clan with /clan leave")));
		assertTrue(got("Alex").contains("Hub »Sorry but this is already a clan!"));
		assertFalse(file("clans.yml").contains("Rovers"));
	}

	@Test
	void chatLeadsWithTheClanOfAMemberOnly() {
		// A clan member's chat starts with the clan name; Bob, in no clan, gets only his own name,
		// and a literal % passes through unchanged.
		run("Steve /create Knights", "chat Steve hello all 100%", "chat Bob 100% sure");
		assertTrue(got("Alex").containsAll(Arrays.asList("Knights » Steve » hello all 100%", "Bob » 100% sure")));
		assertEquals("Knights", clanOf("Steve"));
	}

	@Test
	void clanUsageAndInviteAnswers() {
		run("Steve /clan", "Steve /clan invite", "Steve /clan invite Nobody");
		// The exact list fixes the order: usage lines for a bare /clan, then the missing-name
		// answer, then the offline-player answer.
		assertEquals(Arrays.asList("Hub »Please give the sub-commands!", "/clan invite", "/clan join", "/clan leave",
				"/clan close", "/clan open", "/clan shutdown", "Hub »Please give a player name /clan invite <PlayerName>",
				"Hub »Sorry but the player Nobody is not online!"), got("Steve"));
	}

	@Test
	void joinLeaveCloseOpenAndShutdown() {
		// Alex's first join fails for lack of an invite; after Steve's invite the join succeeds
		// and the invite record is deleted.
		run("Steve /create Knights", "Alex /clan join", "Steve /clan invite Alex", "Alex /clan join");
		assertTrue(got("Alex").containsAll(Arrays.asList("Hub » You have no clan invite!",
				"Hub »You have been invited to join the Knights", "Hub » You have joined the clan Knights")));
		assertEquals("Knights", clanOf("Alex"));
		assertFalse(file("players.yml").contains(player("Alex").getUniqueId() + ".invite"));

		// Closing is for the leader only, and a closed clan turns away even an invited player, who
		// stays at noClan.
		run("Alex /clan close", "Steve /clan close", "Steve /clan invite Bob", "Bob /clan join");
		assertTrue(got("Alex").contains("Hub » Only the leader of your clan can do this!"));
		assertTrue(got("Bob").contains("Hub » Sorry but the clan Knights is closed!"));
		assertEquals("noClan", clanOf("Bob"));
		// A second leave answers that Bob is in no clan rather than failing.
		run("Steve /clan open", "Bob /clan join", "Bob /clan leave", "Bob /clan leave");
		assertTrue(got("Bob").containsAll(Arrays.asList("Hub » You have joined the clan Knights",
				"Hub » You have left your clan", "Hub » You are not in a clan!")));
		assertEquals("noClan", clanOf("Bob"));

		// Shutdown deletes the clan from clans.yml and resets the leader to noClan; Alex, a
		// member, is freed too, since his create of Rovers succeeds.
		run("Steve /clan shutdown", "Alex /create Rovers");
		assertEquals("noClan", clanOf("Steve"));
		assertEquals(Collections.singleton("Rovers"), file("clans.yml").getKeys(false));
		assertEquals("Rovers", clanOf("Alex"));
	}
}
