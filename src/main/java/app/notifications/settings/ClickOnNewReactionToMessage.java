/*
 * Holds a single final boolean for a notification toggle intent; two instances are equal exactly
 * when that boolean matches, which keeps hashing consistent.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnNewReactionToMessage extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnNewReactionToMessage(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickOnNewReactionToMessage)) {
            return false;
        }
        ClickOnNewReactionToMessage otherMessage = (ClickOnNewReactionToMessage) other;
        return enabled == otherMessage.enabled;
    }

    @Override
    public final int hashCode() {
        // Equal flags give the same hash, 1231 for true and 1237 for false, as the equals contract
        // requires.
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		return c0_2.m(")", new StringBuilder("ClickOnNewReactionToMessage(isOn="), enabled);
	}
}
