/*
 * Immutable intent with one boolean flag, compared and hashed by that flag only, with null passed
 * to the NotificationIntent constructor.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnNewFollower extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnNewFollower(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early before the type test and field comparison; null falls
        // through to the instanceof test and yields false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickOnNewFollower)) {
            return false;
        }
        ClickOnNewFollower otherFollower = (ClickOnNewFollower) other;
        return enabled == otherFollower.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		return c0_2.m(")", new StringBuilder("ClickOnNewFollower(isOn="), enabled);
	}
}
