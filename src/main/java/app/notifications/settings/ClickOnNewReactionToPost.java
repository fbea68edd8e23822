/*
 * Immutable intent wrapping one boolean; since the field is final and set once, an instance can
 * serve as a map key without its hash changing.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnNewReactionToPost extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnNewReactionToPost(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickOnNewReactionToPost)) {
            return false;
        }
        ClickOnNewReactionToPost otherPost = (ClickOnNewReactionToPost) other;
        return enabled == otherPost.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		// The text uses the label isOn for the field named enabled.
		return c0_2.m(")", new StringBuilder("ClickOnNewReactionToPost(isOn="), enabled);
	}
}
