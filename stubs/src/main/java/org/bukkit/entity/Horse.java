// Stand-in for the Bukkit API type Horse, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Horse extends LivingEntity {
	enum Style {
		NONE, WHITE, WHITEFIELD, WHITE_DOTS, BLACK_DOTS
	}

	void setStyle(Style style);
}
