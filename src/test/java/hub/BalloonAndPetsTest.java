/*
 * Drives the Gadgets menu to spawn and remove balloons and pets, then checks the entities left in
 * the world. Each pick holds slot 4, right-clicks to open Gadgets, clicks an entry (19 Balloon, 21
 * Pets), waits a tick and clicks an option, where option 8 removes. The tests check the
 * one-at-a-time limits, that a balloon or pet follows Steve when he moves twenty blocks away, and
 * that removal or quitting leaves no mob behind.
 */
package hub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class BalloonAndPetsTest extends HubServerTest {

	/** Steve opens that entry of Gadgets with the chest and clicks an option of the menu it opens. */
	private List<String> pick(int gadget, int option) {
		// The tick between the two clicks lets the sub-menu open after Gadgets has closed on its
		// click.
		run("hold Steve 4", "right Steve", "click Steve " + gadget, "tick 1", "click Steve " + option);
		return got("Steve");
	}

	private List<Entity> all(EntityType type) {
		return entities().stream().filter(e -> e.getType() == type).collect(Collectors.toList());
	}

	private double distanceToSteve(Entity entity) {
		return entity.getLocation().distance(player("Steve").getLocation());
	}

	@Test
	void balloonIsALeashedBatCarryingItsBlockThatFollowsUntilRemoved() {
		run("op Steve", "join Steve", "move Steve 0.5 64 0.5");
		pick(19, 0);
		// The bat's name is the owner's name plus "'s", which is the name HubRules.onLeave
		// searches for when the owner quits.
		Entity bat = all(EntityType.BAT).get(0);
		assertEquals("Steve's", bat.getName());
		assertEquals(Material.STAINED_CLAY, ((FallingBlock) bat.getPassenger()).getMaterial());
		assertSame(player("Steve"), ((LivingEntity) bat).getLeashHolder());
		run("move Steve 20.5 64 0.5", "tick 20");
		assertTrue(distanceToSteve(bat) < 4, bat.getLocation().toString());
		assertTrue(pick(19, 8).contains("Hub »You have removed your balloon"));
		assertEquals(0, all(EntityType.BAT).size());
		// Removal mounts an AIR falling block on the dying bat, so any falling block still present
		// must be AIR.
		assertTrue(all(EntityType.FALLING_BLOCK).stream().allMatch(b -> ((FallingBlock) b).getMaterial() == Material.AIR));
	}

	@Test
	void petFollowsItsOwnerAndGoesWhenRemovedOrWhenTheOwnerLeaves() {
		run("op Steve", "join Steve", "move Steve 0.5 64 0.5");
		pick(21, 4);
		Entity dog = all(EntityType.WOLF).get(0);
		assertEquals("§6Steve's Pet", dog.getName());
		run("move Steve 20.5 64 0.5", "tick 20");
		assertTrue(distanceToSteve(dog) < 3, dog.getLocation().toString());
		assertTrue(pick(21, 8).contains("Hub »You have removed your pet"));
		assertEquals(0, all(EntityType.WOLF).size());
		pick(21, 6);
		assertEquals(1, all(EntityType.PIG).size());
		// The pig is gone within twenty ticks of quitting, and after a rejoin a new one can be
		// spawned, so no old pet entry blocks it.
		run("quit Steve", "tick 20");
		assertEquals(0, all(EntityType.PIG).size());
		run("join Steve");
		pick(21, 6);
		assertEquals(1, all(EntityType.PIG).size());
	}

	@Test
	void onlyOneBalloonAtATime() {
		run("op Steve", "join Steve");
		assertTrue(pick(19, 8).contains("Hub »Sorry but you dont have a balloon"));
		pick(19, 0);
		assertTrue(pick(19, 1).contains("Hub »You can only have one balloon at a time."));
		assertEquals(1, all(EntityType.BAT).size());
		((LivingEntity) all(EntityType.BAT).get(0)).setHealth(0);
		run("tick 100");
		// A bat killed directly leaves no balloon block where Steve stands, yet option 8 still
		// reports a removal, after which a new balloon is allowed.
		assertEquals(Material.AIR, player("Steve").getLocation().getBlock().getType());
		assertTrue(pick(19, 8).contains("Hub »You have removed your balloon"));
		pick(19, 1);
		assertEquals(1, all(EntityType.BAT).size());
	}

	@Test
	void onlyOnePetAtATime() {
		run("op Steve", "join Steve");
		pick(21, 4);
		assertTrue(pick(21, 6).contains("Hub »Sorry you can only have one pet"));
		assertEquals(1, all(EntityType.WOLF).size());
		assertEquals(0, all(EntityType.PIG).size());
		((LivingEntity) all(EntityType.WOLF).get(0)).setHealth(0);
		// Killing the wolf directly still leaves the pet on record until option 8 removes it; only
		// then can the pig be spawned.
		assertTrue(pick(21, 8).contains("Hub »You have removed your pet"));
		pick(21, 6);
		assertEquals(1, all(EntityType.PIG).size());
	}
}
