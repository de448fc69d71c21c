// Stand-in for Fabric API's HUD layer registry: the layers that the game draws in order every frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * This registry starts with chat alone, whereas Fabric API's registry knows every vanilla HUD
 * layer as an attachment point.
 */
public final class HudElementRegistry {
	/** The game's own chat layer draws nothing here: the stand-in has no chat. */
	public static final List<Map.Entry<class_2960, HudElement>> LAYERS =
			new ArrayList<>(List.of(Map.entry(VanillaHudElements.CHAT, (context, tickCounter) -> { })));

	public static void attachElementBefore(class_2960 beforeThis, class_2960 identifier, HudElement element) {
		int index = 0;
		while (!LAYERS.get(index).getKey().equals(beforeThis)) {
			index++;
		}
		LAYERS.add(index, Map.entry(identifier, element));
	}
}
