// Stand-in for CraftBukkit's CraftEntity: an entity of a stand-in world, with its place, velocity and passenger.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
	private static final double GRAVITY = 0.04;
	private static final double DRAG = 0.98;
	protected final EntityType type;
	protected final net.minecraft.server.v1_8_R3.Entity handle;
	protected CraftWorld world;
	protected Location location;
	private final UUID uuid;
	private Vector velocity = new Vector();
	private boolean dead;
	private CraftEntity passenger;
	private CraftEntity vehicle;
	private String customName;

	public CraftEntity(EntityType type, UUID uuid) {
		this.type = type;
		this.uuid = uuid;
		this.handle = createHandle();
	}

	protected net.minecraft.server.v1_8_R3.Entity createHandle() {
		return new net.minecraft.server.v1_8_R3.Entity(this);
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle() {
		return handle;
	}

	/** Puts the entity into a world; the world keeps it in its list until it is removed. */
	public void place(CraftWorld world, Location at) {
		this.world = world;
		this.location = new Location(world, at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch());
		world.entityList().add(this);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return world;
	}

	/** A location with no world keeps the entity in its own world. */
	public boolean teleport(Location to) {
		CraftWorld target = to.getWorld() == null ? world : (CraftWorld) to.getWorld();
		if (target != world) {
			world.entityList().remove(this);
			target.entityList().add(this);
			world = target;
		}
		location = new Location(world, to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
		return true;
	}

	public void remove() {
		dead = true;
		world.entityList().remove(this);
		setPassenger(null);
		if (vehicle != null) {
			vehicle.passenger = null;
			vehicle = null;
		}
	}

	public boolean isDead() {
		return dead;
	}

	public boolean isValid() {
		return !dead;
	}

	public boolean isOnGround() {
		return location.getY() <= CraftWorld.GROUND;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		if (customName != null) {
			return customName;
		}
		String name = type.name().toLowerCase().replace('_', ' ');
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public boolean setPassenger(Entity rider) {
		if (passenger != null) {
			passenger.vehicle = null;
		}
		passenger = (CraftEntity) rider;
		if (passenger != null) {
			passenger.vehicle = this;
			passenger.location = location.clone().add(0, 1, 0);
		}
		return true;
	}

	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	public void setVelocity(Vector v) {
		velocity = new Vector(v.getX(), v.getY(), v.getZ());
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
	}

	/** One tick: a passenger keeps on top of what it rides; other entities act as their kind does. */
	public void tick() {
		if (vehicle != null) {
			location = vehicle.location.clone().add(0, 1, 0);
		} else {
			act();
		}
	}

	protected void act() {
	}

	/** One tick of gravity and drag; true when the entity comes down on the ground in this tick. */
	protected boolean fall() {
		boolean resting = isOnGround() && velocity.getX() == 0 && velocity.getY() <= 0 && velocity.getZ() == 0;
		if (resting) {
			return false;
		}
		velocity.setY(velocity.getY() - GRAVITY);
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
		velocity.multiply(DRAG);
		if (location.getY() <= CraftWorld.GROUND) {
			location = new Location(world, location.getX(), CraftWorld.GROUND, location.getZ(), location.getYaw(),
					location.getPitch());
			velocity = new Vector();
			return true;
		}
		return false;
	}

	/** Type, name, place, and what rides it or holds it, as the console's entities line prints it. */
	public String describe() {
		return type + " \"" + getName() + "\" at " + location + (passenger == null ? "" : ", passenger " + passenger.type);
	}
}
