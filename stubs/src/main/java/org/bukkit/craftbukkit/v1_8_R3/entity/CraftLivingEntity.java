// Stand-in for CraftBukkit's CraftLivingEntity: health, leash and potion effects.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	private double health = 20;
	private double maxHealth = 20;
	private Entity leashHolder;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public CraftLivingEntity(EntityType type, UUID uuid) {
		super(type, uuid);
	}

	public double getHealth() {
		return health;
	}

	/** A mob at no health dies and leaves its world. */
	public void setHealth(double health) {
		// A value above the maximum is capped and a negative one kept, where CraftBukkit throws
		// IllegalArgumentException for health outside 0 to the maximum.
		this.health = Math.min(health, maxHealth);
		if (health <= 0 && isValid() && type != EntityType.PLAYER) {
			remove();
		}
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	protected double getEyeHeight() {
		return 0.5;
	}

	public Location getEyeLocation() {
		return getLocation().add(0, getEyeHeight(), 0);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public boolean isLeashed() {
		return leashHolder != null;
	}

	public Entity getLeashHolder() {
		return leashHolder;
	}

	public boolean setLeashHolder(Entity holder) {
		leashHolder = holder;
		return true;
	}

	@Override
	public String describe() {
		return super.describe() + (leashHolder == null ? "" : ", leashed to " + leashHolder.getName());
	}
}
