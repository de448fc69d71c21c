/*
 * Registers a toggle key, bound to N by default, in its own category. At the end of each client
 * tick it flips the shared state and sends the new status text to the player.
 */
package dev.blindspot.client.input;

import dev.blindspot.client.state.BlindspotState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Registers the default {@code N} mapping in a dedicated key-binding category and consumes toggle
 * presses via the Fabric tick callback.
 */
@Environment(EnvType.CLIENT)
public final class BlindspotKeybind {
	private BlindspotKeybind() {
	}

	public static void register(BlindspotState state) {
		class_304.class_11900 category = class_304.class_11900.method_74698(
				class_2960.method_60655("blindspot", "general")
		);
		class_304 toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.blindspot.toggle",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_N,
				category
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop toggles once for each true result, so two results in one tick leave the
			// state unchanged.
			while (toggleKey.method_1436()) {
				boolean enabled = state.toggle();
				// With no player the toggle still happens and only the status text is skipped.
				if (client.field_1724 != null) {
					client.field_1724.method_7353(
							class_2561.method_43470("Blindspot: " + (enabled ? "Enabled" : "Disabled")),
							true
					);
				}
			}
		});
	}
}
