// Stand-in for CraftBukkit's mob classes: a mob walks the path its navigation holds; the kinds the hub plug-in spawns are below.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityInsentient;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;

public class CraftMob extends CraftLivingEntity {
	private boolean tamed;
	private AnimalTamer owner;
	private Horse.Style style = Horse.Style.NONE;
	private Skeleton.SkeletonType skeletonType = Skeleton.SkeletonType.NORMAL;

	CraftMob(EntityType type) {
		super(type, UUID.randomUUID());
	}

	public static CraftMob create(EntityType type) {
		switch (type) {
		case BAT: return new CraftBat();
		case CHICKEN: return new CraftChicken();
		case HORSE: return new CraftHorse();
		case OCELOT: return new CraftOcelot();
		case PIG: return new CraftPig();
		case RABBIT: return new CraftRabbit();
		case SHEEP: return new CraftSheep();
		case VILLAGER: return new CraftVillager();
		case WOLF: return new CraftWolf();
		case SKELETON: return new CraftSkeleton();
		// Any other type, such as ZOMBIE, gets a plain CraftMob that implements only LivingEntity,
		// unlike CraftBukkit, which gives each kind a class with its own interface.
		default: return new CraftMob(type);
		}
	}

	@Override
	protected EntityInsentient createHandle() {
		return new EntityInsentient(this);
	}

	@Override
	public EntityInsentient getHandle() {
		return (EntityInsentient) handle;
	}

	@Override
	protected void act() {
		// Mobs here only walk the path their navigation holds, with no goals of their own and no
		// gravity, unlike a real server, where AI picks targets and mobs fall.
		getHandle().getNavigation().followPath();
	}

	public void setTamed(boolean tame) {
		tamed = tame;
	}

	public void setOwner(AnimalTamer tamer) {
		owner = tamer;
		tamed = tamer != null;
	}

	public void setStyle(Horse.Style style) {
		this.style = style;
	}

	public Skeleton.SkeletonType getSkeletonType() {
		return skeletonType;
	}

	public void setSkeletonType(Skeleton.SkeletonType type) {
		skeletonType = type;
	}

	static class CraftBat extends CraftMob implements Bat {
		CraftBat() {
			super(EntityType.BAT);
		}
	}

	static class CraftChicken extends CraftMob implements Chicken {
		CraftChicken() {
			super(EntityType.CHICKEN);
		}
	}

	static class CraftHorse extends CraftMob implements Horse {
		CraftHorse() {
			super(EntityType.HORSE);
		}
	}

	static class CraftOcelot extends CraftMob implements Ocelot {
		CraftOcelot() {
			super(EntityType.OCELOT);
		}
	}

	static class CraftPig extends CraftMob implements Pig {
		CraftPig() {
			super(EntityType.PIG);
		}
	}

	static class CraftRabbit extends CraftMob implements Rabbit {
		CraftRabbit() {
			super(EntityType.RABBIT);
		}
	}

	static class CraftSheep extends CraftMob implements Sheep {
		CraftSheep() {
			super(EntityType.SHEEP);
		}
	}

	static class CraftVillager extends CraftMob implements Villager {
		CraftVillager() {
			super(EntityType.VILLAGER);
		}
	}

	static class CraftWolf extends CraftMob implements Wolf {
		CraftWolf() {
			super(EntityType.WOLF);
		}
	}

	static class CraftSkeleton extends CraftMob implements Skeleton {
		CraftSkeleton() {
			super(EntityType.SKELETON);
		}
	}
}
