// Stand-in for the v1_8_R3 server's NavigationAbstract: a straight path to a point, walked a step each tick.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class NavigationAbstract {
	/** Blocks a mob covers in one tick at speed 1. */
	private static final double STEP = 0.25;
	private final EntityInsentient entity;
	private PathEntity path;
	private double speed;

	NavigationAbstract(EntityInsentient entity) {
		this.entity = entity;
	}

	/** A path to the point. */
	public PathEntity a(double x, double y, double z) {
		return new PathEntity(x, y, z);
	}

	/** Follows the path at the speed. */
	public boolean a(PathEntity path, double speed) {
		this.path = path;
		this.speed = speed;
		return path != null;
	}

	/** Sets the speed. */
	public void a(double speed) {
		this.speed = speed;
	}

	/** Called by the stand-in server once a tick: moves the mob one step along its path. */
	public void followPath() {
		if (path == null) {
			return;
		}
		CraftEntity mob = entity.getBukkitEntity();
		Location at = mob.getLocation();
		double dx = path.x - at.getX();
		double dy = path.y - at.getY();
		double dz = path.z - at.getZ();
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = STEP * speed;
		if (distance <= step) {
			mob.teleport(new Location(at.getWorld(), path.x, path.y, path.z, at.getYaw(), at.getPitch()));
			path = null;
		} else {
			mob.teleport(at.add(dx / distance * step, dy / distance * step, dz / distance * step));
		}
	}
}
