// Stand-in for the game's math helpers.
package net.minecraft;

public final class class_3532 {
	/** Wraps degrees to -180..180. */
	public static double method_15338(double degrees) {
		double wrapped = degrees % 360.0;
		if (wrapped >= 180.0) {
			wrapped -= 360.0;
		}
		return wrapped < -180.0 ? wrapped + 360.0 : wrapped;
	}

	public static float method_15363(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int method_15340(int value, int min, int max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float method_15355(float value) {
		return (float) Math.sqrt(value);
	}
}
