/*
 * Intent that records one on/off value fixed at construction; equals, hashCode and toString each
 * read only that value.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnNewReactionToComment extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnNewReactionToComment(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Subclasses cannot exist since the class is final, so instanceof here behaves like an
        // exact class comparison and other intents never match.
        if (!(other instanceof ClickOnNewReactionToComment)) {
            return false;
        }
        ClickOnNewReactionToComment otherComment = (ClickOnNewReactionToComment) other;
        return enabled == otherComment.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		return c0_2.m(")", new StringBuilder("ClickOnNewReactionToComment(isOn="), enabled);
	}
}
