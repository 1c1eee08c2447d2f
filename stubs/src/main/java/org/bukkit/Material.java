// Stand-in for the Bukkit API type Material, as far as the hub plug-in calls it: the blocks and items it names, with their 1.8 ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), WOOD(5), GLASS(20), NOTE_BLOCK(25), PISTON_BASE(33), RED_ROSE(38), GOLD_BLOCK(41),
	IRON_BLOCK(42), BOOKSHELF(47), CHEST(54), DIAMOND_BLOCK(57), CACTUS(81), PUMPKIN(86), GLOWSTONE(89),
	STAINED_GLASS(95), DRAGON_EGG(122), EMERALD_BLOCK(133), BEACON(138), ANVIL(145), REDSTONE_BLOCK(152),
	STAINED_CLAY(159), STAINED_GLASS_PANE(160), COAL_BLOCK(173), PACKED_ICE(174),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
	CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
	IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317),
	LAVA_BUCKET(327), SADDLE(329), REDSTONE(331), SNOW_BALL(332), BOOK(340), SLIME_BALL(341), EGG(344),
	BLAZE_ROD(369), MAGMA_CREAM(378), MONSTER_EGG(383), EXP_BOTTLE(384), EMERALD(388), SKULL_ITEM(397),
	NETHER_STAR(399), FIREWORK(401), ARMOR_STAND(416), IRON_BARDING(417), GOLD_BARDING(418), DIAMOND_BARDING(419),
	NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Unlike Bukkit's, this stub reads no numeric id and turns hyphens into underscores rather
	 * than dropping them, so "1" gives null here, not STONE.
	 */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.trim().toUpperCase().replaceAll("[ -]+", "_"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
