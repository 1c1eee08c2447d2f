// Stand-in for the v1_8_R3 server's PathEntity: the point a path leads to.
package net.minecraft.server.v1_8_R3;

public class PathEntity {
	final double x;
	final double y;
	final double z;

	PathEntity(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
