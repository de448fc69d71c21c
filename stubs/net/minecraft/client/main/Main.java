// Stand-in for the game's start: loads the client mods from fabric.mod.json, makes a world, runs
// ticks and presses keys, and draws HUD frames into PNG files.
package net.minecraft.client.main;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

public final class Main {
	/** Each argument x,y,z places one other player. */
	public static void main(String[] args) throws Exception {
		loadClientMods();
		enterWorld(args);
		ImageIO.write(drawHud(480, 270).image, "png", new File("hud.png"));
		class_304.press(GLFW.GLFW_KEY_N);
		tick();
		System.out.println(class_310.method_1551().field_1724.actionBar);
		ImageIO.write(drawHud(480, 270).image, "png", new File("hud-toggled.png"));
	}

	/** Creates each client entrypoint that fabric.mod.json names and initialises it. */
	public static void loadClientMods() throws Exception {
		try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
			// Each entry must be a class-name string here, and getAsString throws on anything
			// else; Fabric Loader also accepts objects that name an adapter and a value.
			for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
					.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
						.onInitializeClient();
			}
		}
	}

	/** A new world with the local player at 0,64,0, the camera at its eyes facing south, and the others. */
	public static void enterWorld(String... others) {
		class_310 client = class_310.method_1551();
		client.field_1687 = new class_638();
		client.field_1724 = new class_746(new class_243(0.0, 64.0, 0.0));
		client.field_1687.method_18456().add(client.field_1724);
		client.field_1773.method_19418().position = new class_243(0.0, 65.62, 0.0);
		client.field_1773.method_19418().yaw = 0.0F;
		for (String other : others) {
			String[] xyz = other.split(",");
			client.field_1687.method_18456().add(new class_742(new class_243(
					Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]))));
		}
	}

	/** One client tick: the stand-in world has nothing to update, so only END_CLIENT_TICK runs. */
	public static void tick() {
		for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
			listener.onEndTick(class_310.method_1551());
		}
	}

	/** One HUD frame, every layer in order. */
	public static class_332 drawHud(int width, int height) {
		class_332 context = new class_332(width, height);
		for (Map.Entry<class_2960, HudElement> layer : HudElementRegistry.LAYERS) {
			// Every layer gets partial tick 0 here, where the game passes the fraction of the tick
			// that has elapsed.
			layer.getValue().render(context, ignoreFreeze -> 0.0F);
		}
		return context;
	}
}
