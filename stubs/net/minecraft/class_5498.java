// Stand-in for the game's camera perspective; the stand-in has first person only.
package net.minecraft;

public enum class_5498 {
	FIRST_PERSON;

	public boolean method_31034() {
		return this == FIRST_PERSON;
	}
}
