package dev.blindspot.client.detection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_742;

/**
 * Finds nearby players outside the current horizontal field of view.
 *
 * <p>Player positions are interpolated with {@code partialTick}.
 */
@Environment(EnvType.CLIENT)
public final class PeripheralPlayerDetector {
	/** Maximum player distance in blocks. */
	public static final double MAX_DISTANCE = 64.0;

	/**
	 * Candidates are compared by squared distance, so the range check needs no square root.
	 */
	private static final double MAX_DISTANCE_SQUARED = MAX_DISTANCE * MAX_DISTANCE;

	/** Returns remote players beyond the supplied horizontal FOV, sorted left-to-right. */
	public List<PeripheralPlayer> detect(class_310 client, float partialTick, double horizontalFovDegrees) {
		// Nothing can be detected without a world and local player, so an empty list is returned.
		if (client.field_1687 == null || client.field_1724 == null) {
			return List.of();
		}

		class_4184 camera = client.field_1773.method_19418();
		class_243 cameraPosition = camera.method_71156();
		double cameraYaw = camera.method_19330();
		double halfFov = horizontalFovDegrees * 0.5;
		List<PeripheralPlayer> detected = new ArrayList<>();

		for (class_742 other : client.field_1687.method_18456()) {
			if (other == client.field_1724 || !other.method_5805() || other.method_7325()) {
				continue;
			}

			class_243 targetPosition = other.method_30950(partialTick);
			double dx = targetPosition.field_1352 - cameraPosition.field_1352;
			double dz = targetPosition.field_1350 - cameraPosition.field_1350;
			double distanceSquared = targetPosition.method_1025(cameraPosition);
			double horizontalDistanceSquared = dx * dx + dz * dz;
			// Range uses full 3D distance. A horizontal offset under 0.01 blocks is skipped
			// because atan2 gives no usable direction for a player almost straight above or below.
			if (distanceSquared > MAX_DISTANCE_SQUARED || horizontalDistanceSquared < 1.0E-4) {
				continue;
			}

			// Minecraft yaw: 0=south(+Z), 90=west(-X), -90=east(+X). The formula below maps
			// positive values to the player's right and negative to the left.
			double targetYaw = Math.toDegrees(Math.atan2(-dx, dz));
			double relativeYaw = class_3532.method_15338(targetYaw - cameraYaw);
			// The negated comparison also skips a NaN yaw. A player exactly on the FOV edge counts
			// as visible.
			if (!(Math.abs(relativeYaw) > halfFov)) {
				continue;
			}

			detected.add(new PeripheralPlayer(relativeYaw, Math.sqrt(distanceSquared), other.method_52814()));
		}

		// Ascending relative yaw puts the leftmost player first, which fixes the order in which
		// markers are placed and nudged.
		detected.sort(Comparator.comparingDouble(PeripheralPlayer::relativeYawDegrees));
		return detected;
	}
}
