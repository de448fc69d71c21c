// Stand-in for the game's client-side player.
package net.minecraft;

public class class_742 {
	/** Stand-in players stand still, so the position between two ticks is this one. */
	private final class_243 position;
	public boolean alive = true;
	public boolean spectator;
	private final class_8685 skin = new class_8685(0xFFB4845F);

	public class_742(class_243 position) {
		this.position = position;
	}

	public boolean method_5805() {
		return alive;
	}

	public boolean method_7325() {
		return spectator;
	}

	public class_243 method_30950(float partialTick) {
		return position;
	}

	public class_8685 method_52814() {
		return skin;
	}
}
