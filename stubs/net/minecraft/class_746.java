// Stand-in for the game's local player.
package net.minecraft;

public final class class_746 extends class_742 {
	/** The last text sent to the action bar, or null. */
	public String actionBar;

	public class_746(class_243 position) {
		super(position);
	}

	/** The FOV multiplier: 1, as nothing here changes it. */
	public float method_3118(boolean firstPerson, float fovEffectScale) {
		return 1.0F;
	}

	/** The stand-in has no chat, so only action-bar messages are kept. */
	public void method_7353(class_2561 text, boolean overlay) {
		if (overlay) {
			actionBar = text.string();
		}
	}
}
