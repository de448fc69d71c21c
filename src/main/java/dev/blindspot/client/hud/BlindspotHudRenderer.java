/*
 * Draws a marker for each detected player outside the horizontal view on every HUD pass. It turns
 * the vertical field of view into a horizontal angle and asks the detector for players beyond half
 * of it. HudDirection places each player on an inset edge rectangle, and the position is nudged
 * away from markers already placed in this call. A face and a chevron are then drawn, and the
 * chevron gets more opaque the closer the player is.
 */
package dev.blindspot.client.hud;

import dev.blindspot.client.detection.PeripheralPlayer;
import dev.blindspot.client.detection.PeripheralPlayerDetector;
import dev.blindspot.client.math.HudDirection;
import dev.blindspot.client.state.BlindspotState;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_7532;
import net.minecraft.class_9779;

/**
 * Draws the peripheral indicators: a small player face for identity and a larger orange chevron
 * for direction. Distance is encoded with opacity only.
 */
@Environment(EnvType.CLIENT)
public final class BlindspotHudRenderer {
	/** Chevron fill colour. */
	private static final int MARKER_RGB = 0xFF7043;
	/**
	 * Only the RGB part; drawChevron adds its own alpha byte.
	 */
	private static final int MARKER_OUTLINE_RGB = 0x4A160F;
	/**
	 * The range runs from 0.58 at MAX_DISTANCE or farther up to 0.92 at distance zero.
	 */
	private static final float MIN_ALPHA = 0.58F;
	private static final float MAX_ALPHA = 0.92F;
	/**
	 * The minimum centre-to-centre gap in pixels, and also the step size used when nudging a
	 * marker aside.
	 */
	private static final float MIN_MARKER_SPACING = 16.0F;
	private static final int PLAYER_FACE_SIZE = 12;
	private static final float PLAYER_FACE_OFFSET = 15.0F;

	/**
	 * This is the same object the key binding toggles, and it is read again on every render call.
	 */
	private final BlindspotState state;
	private final PeripheralPlayerDetector detector = new PeripheralPlayerDetector();

	public BlindspotHudRenderer(BlindspotState state) {
		this.state = state;
	}

	/**
	 * Draws an indicator for each player outside the horizontal field of view. Nothing is drawn while
	 * disabled, outside a world or while the debug screen is shown.
	 */
	public void render(class_332 graphics, class_9779 deltaTracker) {
		class_310 client = class_310.method_1551();
		if (!state.isEnabled() || client.field_1687 == null || client.field_1724 == null
				|| client.method_53526().method_53536()) {
			return;
		}

		int screenWidth = graphics.method_51421();
		int screenHeight = graphics.method_51443();
		// A zero height would make the aspect ratio divide by zero in calculateHorizontalFov.
		if (screenWidth <= 0 || screenHeight <= 0) {
			return;
		}

		float partialTick = deltaTracker.method_60637(false);
		double horizontalFov = calculateHorizontalFov(client, screenWidth, screenHeight);
		List<PeripheralPlayer> players = detector.detect(client, partialTick, horizontalFov);
		// Players arrive sorted by relative yaw, so earlier (more leftward) markers keep their
		// spots and later ones are moved.
		List<HudDirection> placedMarkers = new ArrayList<>(players.size());

		for (PeripheralPlayer player : players) {
			HudDirection direction = HudDirection.fromRelativeYaw(
					player.relativeYawDegrees(), screenWidth, screenHeight
			);
			direction = separateOverlapping(direction, placedMarkers, screenWidth, screenHeight);
			placedMarkers.add(direction);

			drawPlayerFace(graphics, direction, player, screenWidth, screenHeight);
			drawChevron(graphics, direction, alphaForDistance(player.distance()));
		}
	}

	/**
	 * The vertical angle is scaled by the player's modifier and widened by the aspect ratio: with
	 * 70° at modifier 1 on 16:9, tan(35°)=0.700 × 1.778 = 1.245, atan gives 51.2°, so the result
	 * is about 102.4°.
	 */
	private static double calculateHorizontalFov(class_310 client, int width, int height) {
		float fovEffectScale = client.field_1690.method_42454().method_41753().floatValue();
		boolean firstPerson = client.field_1690.method_31044().method_31034();
		double fovModifier = client.field_1724.method_3118(firstPerson, fovEffectScale);
		double verticalFov = client.field_1690.method_41808().method_41753() * fovModifier;
		double aspectRatio = (double) width / height;
		return Math.toDegrees(2.0 * Math.atan(Math.tan(Math.toRadians(verticalFov) * 0.5) * aspectRatio));
	}

	/**
	 * Tries up to 8 offsets from the original position, not from the previous try: +16, −16, +32,
	 * −32 and so on. A marker within 30 px of the left or right edge slides vertically, and any
	 * other marker slides horizontally. After 8 tries the last position is kept even if it still
	 * overlaps.
	 */
	private static HudDirection separateOverlapping(
			HudDirection candidate,
			List<HudDirection> existing,
			int width,
			int height
	) {
		float x = candidate.x();
		float y = candidate.y();
		int attempt = 0;
		while (isTooClose(x, y, existing) && attempt < 8) {
			attempt++;
			float offset = (attempt + 1) / 2 * MIN_MARKER_SPACING * (attempt % 2 == 1 ? 1.0F : -1.0F);
			if (x < 30.0F || x > width - 30.0F) {
				y = class_3532.method_15363(candidate.y() + offset, 25.0F, height - 42.0F);
			} else {
				x = class_3532.method_15363(candidate.x() + offset, 25.0F, width - 25.0F);
			}
		}
		return new HudDirection(x, y, candidate.rotationDegrees());
	}

	/**
	 * The test is strictly less-than, so markers exactly 16 px apart count as clear.
	 */
	private static boolean isTooClose(float x, float y, List<HudDirection> existing) {
		for (HudDirection marker : existing) {
			float dx = x - marker.x();
			float dy = y - marker.y();
			if ((dx * dx + dy * dy) < MIN_MARKER_SPACING * MIN_MARKER_SPACING) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A player at 32 blocks has proximity 0.5, giving alpha 0.75 and 191.25, which rounds to 191;
	 * anything at 64 blocks or beyond gives 148.
	 */
	private static int alphaForDistance(double distance) {
		float proximity = 1.0F - class_3532.method_15363((float) (distance / PeripheralPlayerDetector.MAX_DISTANCE), 0.0F, 1.0F);
		float alpha = MIN_ALPHA + (MAX_ALPHA - MIN_ALPHA) * proximity;
		return class_3532.method_15340(Math.round(alpha * 255.0F), 0, 255);
	}

	/** Draws the skin slightly toward the centre of the screen from the chevron. */
	private static void drawPlayerFace(
			class_332 graphics,
			HudDirection direction,
			PeripheralPlayer player,
			int screenWidth,
			int screenHeight
	) {
		// The unit vector points from the marker to the screen centre. If the marker sits exactly
		// at the centre, the length is zero and the face is centred on the chevron with no offset.
		float towardCenterX = screenWidth * 0.5F - direction.x();
		float towardCenterY = screenHeight * 0.5F - direction.y();
		float length = class_3532.method_15355(towardCenterX * towardCenterX + towardCenterY * towardCenterY);
		if (length > 0.0F) {
			towardCenterX /= length;
			towardCenterY /= length;
		}

		// Subtracting half the size centres the face square on the offset point.
		int x = Math.round(direction.x() + towardCenterX * PLAYER_FACE_OFFSET - PLAYER_FACE_SIZE * 0.5F);
		int y = Math.round(direction.y() + towardCenterY * PLAYER_FACE_OFFSET - PLAYER_FACE_SIZE * 0.5F);

		// Dark backing behind the face.
		graphics.method_25294(x - 1, y - 1, x + PLAYER_FACE_SIZE + 1, y + PLAYER_FACE_SIZE + 1, 0xB0200B08);
		// Drawn after the backing rectangle so the face appears on top of it.
		class_7532.method_52722(graphics, player.skin(), x, y, PLAYER_FACE_SIZE);
	}

	/** Draws an antialias-free orange chevron with a dark outline, rotated to the player's side. */
	private static void drawChevron(class_332 graphics, HudDirection direction, int alpha) {
		// alphaForDistance keeps alpha within 0 to 255, so it fits in the top byte.
		int color = (alpha << 24) | MARKER_RGB;
		// The outline is 35 steps more opaque, capped at 235: 191 becomes 226, and any alpha of
		// 200 or more hits the cap.
		int outlineAlpha = Math.min(235, alpha + 35);
		int outlineColor = (outlineAlpha << 24) | MARKER_OUTLINE_RGB;

		// Push and pop limit the translate and rotate to this chevron alone.
		graphics.method_51448().pushMatrix();
		graphics.method_51448().translate(direction.x(), direction.y());
		graphics.method_51448().rotate((float) Math.toRadians(direction.rotationDegrees()));

		// The chevron points along negative local Y before rotation.
		graphics.method_25294(-2, -8, 2, -4, outlineColor);
		graphics.method_25294(-5, -6, -1, -2, outlineColor);
		graphics.method_25294(1, -6, 5, -2, outlineColor);
		graphics.method_25294(-7, -3, -3, 1, outlineColor);
		graphics.method_25294(3, -3, 7, 1, outlineColor);
		graphics.method_25294(-1, -7, 1, -4, color);
		graphics.method_25294(-4, -5, -1, -2, color);
		graphics.method_25294(1, -5, 4, -2, color);
		graphics.method_25294(-6, -2, -3, 0, color);
		graphics.method_25294(3, -2, 6, 0, color);
		graphics.method_51448().popMatrix();
	}
}
