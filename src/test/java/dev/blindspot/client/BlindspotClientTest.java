/*
 * Loads the mod once through Main, then each test enters a world, presses N, ticks and draws
 * 480x270 HUD frames, checking pixels, the action bar or detector output. The client, the
 * registered bindings and layers, and the mod's own state all outlive each test, so a test that
 * disables the indicators must enable them again before it ends.
 */
package dev.blindspot.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.blindspot.client.detection.PeripheralPlayer;
import dev.blindspot.client.detection.PeripheralPlayerDetector;
import dev.blindspot.client.math.HudDirection;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_742;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Runs the mod as the stand-in game loads it: once, from fabric.mod.json. */
class BlindspotClientTest {
	private static final class_310 CLIENT = class_310.method_1551();
	/** Chevron fill at distance 32 (alpha 191) and 64 (alpha 148); skin colour of the face. */
	private static final int FILL_AT_32 = 0xBFFF7043;
	private static final int FILL_AT_64 = 0x94FF7043;
	private static final int FACE = 0xFFB4845F;

	@BeforeAll
	static void loadMod() throws Exception {
		// Runs once per class: the layer and binding lists are static, so a second load would add
		// a second layer and a second binding.
		Main.loadClientMods();
	}

	/** A player at eye height, the given degrees off the view and blocks away. */
	private static String at(double relativeYaw, double distance) {
		double radians = Math.toRadians(relativeYaw);
		// Yaw 0 faces +Z, so 0 gives z = d straight ahead, 90 gives x = -d to the right, and 180
		// gives z = -d behind; 65.62 is the camera height that enterWorld sets.
		return -Math.sin(radians) * distance + ",65.62," + Math.cos(radians) * distance;
	}

	private static void pressNAndTick(int presses) {
		for (int i = 0; i < presses; i++) {
			class_304.press(GLFW.GLFW_KEY_N);
		}
		// Presses only raise the binding's count, so all presses made before one tick reach the
		// mod together.
		Main.tick();
	}

	private static boolean blank(class_332 frame) {
		for (int x = 0; x < frame.image.getWidth(); x++) {
			for (int y = 0; y < frame.image.getHeight(); y++) {
				// The image starts as all zeros and the chat layer draws nothing, so any non-zero
				// pixel comes from the indicators.
				if (frame.image.getRGB(x, y) != 0) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	void loadingAttachesTheLayerBeforeChatAndBindsN() {
		// The registry held only chat before loading, so this shows the layer went directly before
		// it.
		assertEquals(List.of(class_2960.method_60655("blindspot", "indicators"), VanillaHudElements.CHAT),
				HudElementRegistry.LAYERS.stream().map(Map.Entry::getKey).toList());
		assertEquals("key.blindspot.toggle", class_304.REGISTERED.get(0).translationKey);
		assertEquals(GLFW.GLFW_KEY_N, class_304.REGISTERED.get(0).keyCode);
	}

	@Test
	void nTogglesTheIndicatorsAndSaysSoOnTheActionBar() {
		Main.enterWorld("0,64,-10");
		pressNAndTick(1);
		assertEquals("Blindspot: Disabled", CLIENT.field_1724.actionBar);
		assertTrue(blank(Main.drawHud(480, 270)));
		pressNAndTick(1);
		assertEquals("Blindspot: Enabled", CLIENT.field_1724.actionBar);
		assertFalse(blank(Main.drawHud(480, 270)));
	}

	@Test
	void detectorListsPlayersOutsideTheViewLeftToRightWithDistance() {
		// The player straight ahead is in view and must be dropped; the other two are expected in
		// order of relative yaw.
		Main.enterWorld(at(90, 10), at(0, 20), at(-120, 30));
		// 102.4 is about 2·atan(tan 35° · 16/9), the horizontal width of a 70-degree FOV at 16:9.
		List<PeripheralPlayer> found = new PeripheralPlayerDetector().detect(CLIENT, 0.0F, 102.4);
		assertEquals(2, found.size());
		assertEquals(-120, found.get(0).relativeYawDegrees(), 1.0E-6);
		assertEquals(30, found.get(0).distance(), 1.0E-6);
		assertEquals(90, found.get(1).relativeYawDegrees(), 1.0E-6);
		assertEquals(10, found.get(1).distance(), 1.0E-6);
	}

	@Test
	void playerBehindGetsAChevronAtTheBottomCentreWithTheFaceAbove() {
		// Straight behind at 32 blocks: the chevron lands at x 240, half the width, and the face
		// 20 pixels above it.
		Main.enterWorld("0,65.62,-32");
		class_332 frame = Main.drawHud(480, 270);
		assertEquals(FILL_AT_32, frame.image.getRGB(240, 233));
		assertEquals(FACE, frame.image.getRGB(240, 213));
	}

	@Test
	void detectorLeavesOutThoseItCannotOrNeedNotPoint() {
		// Index 0 of the world's list is the local player, so index 1 is marked not alive and
		// index 2 spectator; with the camera moved to z 5, the local player lies behind it.
		Main.enterWorld("0,64,-10", "0,64,-10", "0,110,-50", "0,80,4.995");
		// A camera behind the local player, as in third person, so that it would be seen.
		CLIENT.field_1773.method_19418().position = new class_243(0.0, 65.62, 5.0);
		List<class_742> players = CLIENT.field_1687.method_18456();
		players.get(1).alive = false;
		players.get(2).spectator = true;
		PeripheralPlayerDetector detector = new PeripheralPlayerDetector();
		assertEquals(List.of(), detector.detect(CLIENT, 0.0F, 102.4));
		CLIENT.field_1687 = null;
		assertEquals(List.of(), detector.detect(CLIENT, 0.0F, 102.4));
	}

	@Test
	void pressesInOneTickCancelOutAndTheToggleNeedsNoPlayer() {
		Main.enterWorld("0,64,-10");
		// Both presses are counted before the tick, so the flag flips twice and stays enabled.
		pressNAndTick(2);
		assertFalse(blank(Main.drawHud(480, 270)));
		CLIENT.field_1724 = null;
		// The press must flip the flag with no local player, as the blank frame after entering a
		// new world shows.
		pressNAndTick(1);
		Main.enterWorld("0,64,-10");
		assertTrue(blank(Main.drawHud(480, 270)));
		pressNAndTick(1);
		assertEquals("Blindspot: Enabled", CLIENT.field_1724.actionBar);
	}

	@Test
	void nothingIsDrawnWithTheDebugScreenOrOutsideAWorld() {
		Main.enterWorld("0,64,-10");
		CLIENT.method_53526().shown = true;
		assertTrue(blank(Main.drawHud(480, 270)));
		// enterWorld leaves the debug screen alone, so it must be hidden again or later frames
		// stay blank.
		CLIENT.method_53526().shown = false;
		CLIENT.field_1687 = null;
		CLIENT.field_1724 = null;
		assertTrue(blank(Main.drawHud(480, 270)));
	}

	@Test
	void markersAtOneBearingAreNudgedAndFadeWithDistance() {
		// Both players share one bearing, so the markers are expected at x 240 and 256.
		Main.enterWorld("0,65.62,-64", "0,65.62,-64");
		class_332 frame = Main.drawHud(480, 270);
		assertEquals(FILL_AT_64, frame.image.getRGB(240, 233));
		assertEquals(FILL_AT_64, frame.image.getRGB(256, 233));
	}

	@Test
	void directionsMeetTheInsetEdges() {
		HudDirection right = HudDirection.fromRelativeYaw(90, 1920, 1080);
		// The insets are 25 pixels on the right and top (1920 - 25 = 1895) and 42 at the bottom
		// (1080 - 42 = 1038).
		assertEquals(1895, right.x(), 1.0E-3);
		assertEquals(540, right.y(), 1.0E-3);
		assertEquals(25, HudDirection.fromRelativeYaw(0, 1920, 1080).y(), 1.0E-3);
		assertEquals(1038, HudDirection.fromRelativeYaw(180, 1920, 1080).y(), 1.0E-3);
	}

	@Test
	void horizontalFovAtSeventyAndSixteenByNineIsAbout102Degrees() {
		// Half of 102.4 is 51.2 degrees, so 50 degrees stays in view with nothing drawn, while 55
		// gets a marker.
		Main.enterWorld(at(50, 10));
		assertTrue(blank(Main.drawHud(480, 270)));
		Main.enterWorld(at(55, 10));
		assertFalse(blank(Main.drawHud(480, 270)));
	}
}
