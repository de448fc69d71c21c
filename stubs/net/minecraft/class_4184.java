// Stand-in for the game's camera.
package net.minecraft;

public final class class_4184 {
	public class_243 position = new class_243(0.0, 0.0, 0.0);
	/** Degrees: 0 faces south (+Z), 90 west. */
	public float yaw;

	public class_243 method_71156() {
		return position;
	}

	public float method_19330() {
		return yaw;
	}
}
