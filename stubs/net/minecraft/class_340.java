// Stand-in for the game's debug screen.
package net.minecraft;

public final class class_340 {
	public boolean shown;

	public boolean method_53536() {
		return shown;
	}
}
