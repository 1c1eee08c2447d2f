/*
 * Checks the morph menu reached from the gadget chest. A morph hides the player from others behind
 * a mob that follows him, and it ends by choice 8 or by quitting. The wither morph needs a
 * permission and the zombie morph does not. Each test starts with Steve holding hub.gadgets and
 * morph.enderman, Alex online, and the menu open.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Skeleton;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MorphsTest extends HubServerTest {

	@BeforeEach
	void join() {
		run("perm Steve hub.gadgets", "perm Steve morph.enderman", "join Steve", "join Alex", "hold Steve 4");
		openMorphs();
	}

	private void openMorphs() {
		// Right-clicks the chest held in slot 4, picks choice 9 and waits one tick for the morph
		// menu.
		run("right Steve", "click Steve 9", "tick 1");
	}

	private long mobs(EntityType type) {
		long count = 0;
		for (Entity e : entities()) {
			count += e.getType() == type ? 1 : 0;
		}
		return count;
	}

	@Test
	void eachMorphHasItsOwnSlot() {
		assertTrue(got("Steve").contains("menu Morphs: [0 Zombie morph] [1 Cow morph] [2 Skeleton morph] [3 Spider morph]"
				+ " [4 Witch morph] [5 Enderman morph] [6 Creeper morph] [7 Wither morph] [8 Remove morph] [9 Blaze morph]"));
	}

	@Test
	void morphShowsOthersAMobThatFollowsUntilRemoved() {
		// One tick after the move, the enderman stands exactly at Steve's location.
		run("click Steve 5", "move Steve 5 64 5", "tick 1");
		assertFalse(player("Alex").canSee(player("Steve")));
		assertEquals(1, mobs(EntityType.ENDERMAN));
		for (Entity e : entities()) {
			if (e.getType() == EntityType.ENDERMAN) {
				assertEquals(player("Steve").getLocation().toString(), e.getLocation().toString());
			}
		}
		openMorphs();
		run("click Steve 8");
		assertTrue(player("Alex").canSee(player("Steve")));
		assertEquals(0, mobs(EntityType.ENDERMAN));
	}

	@Test
	void morphHidesFromNewcomersEndsOnQuitAndKeepsHiddenWhoHidPlayers() {
		run("click Steve 0", "perm Bob hub.hide", "join Bob", "tick 1");
		assertFalse(player("Bob").canSee(player("Steve")));
		// Bob hides all players with the slime ball, so removing the morph must not make Steve
		// visible to him, while Alex sees Steve again.
		run("hold Bob 8", "right Bob");
		openMorphs();
		run("click Steve 8");
		assertFalse(player("Bob").canSee(player("Steve")));
		assertTrue(player("Alex").canSee(player("Steve")));
		openMorphs();
		// Quitting while morphed ends the morph: after rejoining, Alex sees Steve and no zombie is
		// left.
		run("click Steve 0", "quit Steve", "join Steve");
		assertTrue(player("Alex").canSee(player("Steve")));
		assertEquals(0, mobs(EntityType.ZOMBIE));
	}

	@Test
	void morphsNeedTheirPermissionExceptZombie() {
		// Steve lacks the wither morph's permission, so the click is refused and no skeleton
		// appears.
		run("click Steve 7");
		assertTrue(got("Steve").contains("Hub » Sorry, you do not have permission to do this!"));
		assertEquals(0, mobs(EntityType.SKELETON));
		openMorphs();
		run("click Steve 0");
		assertEquals(1, mobs(EntityType.ZOMBIE));
		assertFalse(player("Alex").canSee(player("Steve")));
	}

	@Test
	void witherMorphIsAWitherSkeleton() {
		run("op Steve", "click Steve 7");
		for (Entity e : entities()) {
			if (e instanceof Skeleton) {
				assertEquals(Skeleton.SkeletonType.WITHER, ((Skeleton) e).getSkeletonType());
			}
		}
		assertEquals(1, mobs(EntityType.SKELETON));
	}
}
