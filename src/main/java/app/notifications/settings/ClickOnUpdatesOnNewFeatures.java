/*
 * Intent carrying one boolean flag fixed at construction, with equality and hashing defined on
 * that flag alone and null handed to the superclass constructor.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnUpdatesOnNewFeatures extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnUpdatesOnNewFeatures(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and every other NotificationIntent type fail this test, so they are never equal to
        // this one even with the same flag.
        if (!(other instanceof ClickOnUpdatesOnNewFeatures)) {
            return false;
        }
        ClickOnUpdatesOnNewFeatures otherFeatures = (ClickOnUpdatesOnNewFeatures) other;
        return enabled == otherFeatures.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		return c0_2.m(")", new StringBuilder("ClickOnUpdatesOnNewFeatures(isOn="), enabled);
	}
}
