// Stand-in for the Bukkit API type Skeleton, as far as the hub plug-in calls it.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
	enum SkeletonType {
		NORMAL, WITHER
	}

	SkeletonType getSkeletonType();

	void setSkeletonType(SkeletonType type);
}
