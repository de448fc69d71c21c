package dev.blindspot.client.detection;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_8685;

/** Value object containing all information needed to position one HUD indicator. */
@Environment(EnvType.CLIENT)
public record PeripheralPlayer(double relativeYawDegrees, double distance, class_8685 skin) {
}
