/*
 * Creates one toggle state at client start-up and gives that same object to both the key binding
 * and the HUD renderer, so a toggle made by the key is what the next render call reads. The
 * renderer's render method is attached as a HUD element placed before the chat element.
 */
package dev.blindspot.client;

import dev.blindspot.client.hud.BlindspotHudRenderer;
import dev.blindspot.client.input.BlindspotKeybind;
import dev.blindspot.client.state.BlindspotState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;

/**
 * Wires the client-only input, state and HUD rendering paths together.
 */
@Environment(EnvType.CLIENT)
public final class BlindspotClient implements ClientModInitializer {
	/**
	 * Namespace of the HUD element identifier; the key-binding category spells out the same
	 * literal on its own.
	 */
	public static final String MOD_ID = "blindspot";

	@Override
	public void onInitializeClient() {
		BlindspotState state = new BlindspotState();
		BlindspotKeybind.register(state);

		BlindspotHudRenderer renderer = new BlindspotHudRenderer(state);
		HudElementRegistry.attachElementBefore(
				VanillaHudElements.CHAT,
				class_2960.method_60655(MOD_ID, "indicators"),
				renderer::render
		);
	}
}
