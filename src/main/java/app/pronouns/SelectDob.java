/*
 * Immutable profile intent that holds a single show flag and compares and hashes by that flag
 * alone. ProfileActionReducer kind 3 copies the flag into the tenth argument of WelcomeState.
 */
package app.pronouns;

import com.google.android.gms.internal.measurement.c0_2;

public final class SelectDob extends ProfileIntent {
    public final boolean show;

    public SelectDob(boolean show) {
        super(null);
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectDob)) {
            return false;
        }
        SelectDob selectDob = (SelectDob) obj;
        return this.show == selectDob.show;
    }

    @Override
    public final int hashCode() {
        // This agrees with equals because both depend only on show.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("SelectDOB(show="), this.show);
    }
}
