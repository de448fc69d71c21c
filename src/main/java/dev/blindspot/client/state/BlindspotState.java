/*
 * Keeps the indicators' on/off flag for one instance; only toggle changes it, so two toggles
 * return it to where it started.
 */
package dev.blindspot.client.state;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Whether the indicators are shown. Indicators start enabled.
 */
@Environment(EnvType.CLIENT)
public final class BlindspotState {
	private boolean enabled = true;

	public boolean isEnabled() {
		return enabled;
	}

	/** Flips the state and returns the new one. */
	public boolean toggle() {
		enabled = !enabled;
		return enabled;
	}
}
