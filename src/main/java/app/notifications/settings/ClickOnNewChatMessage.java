/*
 * Value-style intent holding one boolean; equality, hashing and text all derive from that flag
 * alone, and the superclass is built with null.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnNewChatMessage extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnNewChatMessage(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickOnNewChatMessage)) {
            return false;
        }
        ClickOnNewChatMessage otherMessage = (ClickOnNewChatMessage) other;
        return enabled == otherMessage.enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal flags always give
        // equal hashes.
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		return c0_2.m(")", new StringBuilder("ClickOnNewChatMessage(isOn="), enabled);
	}
}
