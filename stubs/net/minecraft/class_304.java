// Stand-in for the game's key binding, counting presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_304 {
	/** The bindings registered with the game. */
	public static final List<class_304> REGISTERED = new ArrayList<>();

	public final String translationKey;
	public final int keyCode;
	private int timesPressed;

	/**
	 * Type and category are ignored here, while the game's constructor keeps them and indexes the
	 * binding by its id.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
		this.translationKey = translationKey;
		this.keyCode = keyCode;
	}

	/** What the keyboard does on a key press: counts one press for each binding on that key. */
	public static void press(int keyCode) {
		for (class_304 binding : REGISTERED) {
			if (binding.keyCode == keyCode) {
				binding.timesPressed++;
			}
		}
	}

	/** Takes one counted press; false when none is left. */
	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
