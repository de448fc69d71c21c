// Stand-in for Fabric API's key binding registration.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	/** Registers the binding with the game, which then counts presses of its key for it. */
	public static class_304 registerKeyBinding(class_304 binding) {
		// There is no duplicate check here, while Fabric API throws when a binding with the same
		// translation key is already registered.
		class_304.REGISTERED.add(binding);
		return binding;
	}
}
