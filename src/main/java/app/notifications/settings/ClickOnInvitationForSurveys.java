/*
 * Immutable intent that carries a single on/off flag; equals and hashCode compare only that flag,
 * so two instances built with the same value are interchangeable.
 */
package app.notifications.settings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickOnInvitationForSurveys extends NotificationIntent {
	
	public final boolean enabled;

	public ClickOnInvitationForSurveys(boolean enabled) {
		super(null);
		this.enabled = enabled;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, this test admits only this exact type; a sibling intent
        // holding the same flag stays unequal.
        if (!(other instanceof ClickOnInvitationForSurveys)) {
            return false;
        }
        ClickOnInvitationForSurveys otherSurveys = (ClickOnInvitationForSurveys) other;
        return enabled == otherSurveys.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
	}

	@Override
	public final String toString() {
		return c0_2.m(")", new StringBuilder("ClickOnInvitationForSurveys(isOn="), enabled);
	}
}
