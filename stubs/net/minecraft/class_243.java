// Stand-in for the game's 3D vector.
package net.minecraft;

public final class class_243 {
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	/** Squared distance to another vector. */
	public double method_1025(class_243 other) {
		double dx = other.field_1352 - field_1352;
		double dy = other.field_1351 - field_1351;
		double dz = other.field_1350 - field_1350;
		return dx * dx + dy * dy + dz * dz;
	}
}
