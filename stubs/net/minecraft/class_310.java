// Stand-in for the game's client: the one instance, its world, local player, renderer and options.
package net.minecraft;

public final class class_310 {
	private static final class_310 INSTANCE = new class_310();

	/** The world, or null outside one. */
	public class_638 field_1687;
	/** The local player, or null. */
	public class_746 field_1724;
	public final class_757 field_1773 = new class_757();
	public final class_315 field_1690 = new class_315();
	private final class_340 debugScreen = new class_340();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_340 method_53526() {
		return debugScreen;
	}
}
