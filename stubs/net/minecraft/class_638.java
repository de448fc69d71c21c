// Stand-in for the game's client world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_638 {
	private final List<class_742> players = new ArrayList<>();

	/** Its players, the local one included. */
	public List<class_742> method_18456() {
		return players;
	}
}
