// Stand-in for the game's options.
package net.minecraft;

public final class class_315 {
	/**
	 * FOV is fixed at 70 here; in the game it is the player's setting, 70 by default, within 30 to
	 * 110.
	 */
	private final class_7172<Integer> fov = new class_7172<>(70);
	private final class_7172<Double> fovEffectScale = new class_7172<>(1.0);
	private final class_5498 perspective = class_5498.FIRST_PERSON;

	/** FOV in degrees. */
	public class_7172<Integer> method_41808() {
		return fov;
	}

	public class_7172<Double> method_42454() {
		return fovEffectScale;
	}

	public class_5498 method_31044() {
		return perspective;
	}
}
