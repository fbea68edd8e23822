/*
 * Intent carrying one fixed boolean set at construction; instances compare equal exactly when
 * their flags match.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnNewCommentOnPost extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnNewCommentOnPost(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickOnNewCommentOnPost)) {
            return false;
        }
        ClickOnNewCommentOnPost otherPost = (ClickOnNewCommentOnPost) other;
        return enabled == otherPost.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		// The label written before the flag is isOn, not the field name enabled, so searches over
		// this text must look for isOn.
		return c0_2.m(")", new StringBuilder("ClickOnNewCommentOnPost(isOn="), enabled);
	}
}
