// Stand-in for the game's render tick counter.
package net.minecraft;

public interface class_9779 {
	/** The part of a tick that has passed since the last one. */
	float method_60637(boolean ignoreFreeze);
}
