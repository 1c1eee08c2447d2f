// Stand-in for the Bukkit API type EntityType, as far as the hub plug-in calls it.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(Player.class), DROPPED_ITEM(Item.class), FALLING_BLOCK(FallingBlock.class), BAT(Bat.class),
	CHICKEN(Chicken.class), HORSE(Horse.class), OCELOT(Ocelot.class), PIG(Pig.class), RABBIT(Rabbit.class),
	SHEEP(Sheep.class), VILLAGER(Villager.class), WOLF(Wolf.class), SKELETON(Skeleton.class), ZOMBIE(LivingEntity.class),
	COW(LivingEntity.class), SPIDER(LivingEntity.class), WITCH(LivingEntity.class), ENDERMAN(LivingEntity.class),
	BLAZE(LivingEntity.class), CREEPER(LivingEntity.class);

	private final Class<? extends Entity> clazz;

	EntityType(Class<? extends Entity> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() {
		return clazz;
	}
}
