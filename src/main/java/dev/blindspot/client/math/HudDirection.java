package dev.blindspot.client.math;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Converts a player-relative horizontal angle into a compact on-screen position and rotation.
 *
 * <p>The angle convention follows Minecraft's yaw closely enough for HUD purposes: {@code -90°} is
 * the player's left, {@code 0°} is ahead, and {@code 90°} is the player's right. The calculated
 * position lies where the ray from the screen centre meets a rectangle inset from the screen edges.
 *
 * @param x pixel X coordinate, measured from the top-left of the GUI
 * @param y pixel Y coordinate, measured from the top-left of the GUI
 * @param rotationDegrees rotation in degrees for an upward-pointing chevron
 */
@Environment(EnvType.CLIENT)
public record HudDirection(float x, float y, float rotationDegrees) {
	private static final float HORIZONTAL_INSET = 25.0F;
	private static final float TOP_INSET = 25.0F;
	/**
	 * The bottom inset is larger, keeping markers further from the bottom edge than the top.
	 */
	private static final float BOTTOM_INSET = 42.0F;

	public static HudDirection fromRelativeYaw(double relativeYawDegrees, int screenWidth, int screenHeight) {
		double radians = Math.toRadians(relativeYawDegrees);
		double directionX = Math.sin(radians);
		// Screen coordinates grow downward, so a target ahead must be placed towards smaller Y.
		double directionY = -Math.cos(radians);

		double centerX = screenWidth * 0.5;
		double centerY = screenHeight * 0.5;
		// Flooring at 1.0 keeps the divisor positive on tiny screens, so scale stays finite.
		double availableX = Math.max(1.0, centerX - HORIZONTAL_INSET);
		// Targets ahead (negative Y) use the top inset, targets behind use the bottom one.
		double availableY = directionY < 0.0
				? Math.max(1.0, centerY - TOP_INSET)
				: Math.max(1.0, centerY - BOTTOM_INSET);
		// Stretches the unit direction until the first axis reaches its inset edge. On 1920×1080,
		// yaw 90 gives x = 1895, y = 540; yaw 0 gives y = 25.
		double scale = 1.0 / Math.max(
				Math.abs(directionX) / availableX,
				Math.abs(directionY) / availableY
		);

		float x = (float) (centerX + directionX * scale);
		float y = (float) (centerY + directionY * scale);
		// The chevron points up at 0°, right at 90° and down at ±180°.
		float rotation = (float) relativeYawDegrees;
		return new HudDirection(x, y, rotation);
	}
}
