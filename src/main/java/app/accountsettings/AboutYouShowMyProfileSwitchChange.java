/*
 * Immutable account-settings intent that carries one boolean flag. Its equals, hashCode and
 * toString depend only on that flag.
 */
package app.accountsettings;

import com.google.android.gms.internal.measurement.c0_2;

public final class AboutYouShowMyProfileSwitchChange extends AccountSettingsIntent {
    public final boolean isChecked;

    public AboutYouShowMyProfileSwitchChange(boolean isChecked) {
        // Passes null to the AccountSettingsIntent constructor, so isChecked is the only state
        // this subclass adds.
        super(null);
        this.isChecked = isChecked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AboutYouShowMyProfileSwitchChange)) {
            return false;
        }
        AboutYouShowMyProfileSwitchChange aboutYouShowMyProfileSwitchChange = (AboutYouShowMyProfileSwitchChange) obj;
        // Only the flag is compared, so two instances built with true are equal.
        return this.isChecked == aboutYouShowMyProfileSwitchChange.isChecked;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isChecked);
    }

    public final String toString() {
        return c0_2.m(")", new StringBuilder("AboutYouShowMyProfileSwitchChange(isChecked="), this.isChecked);
    }
}
