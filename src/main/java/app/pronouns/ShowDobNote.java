/*
 * Immutable profile intent that wraps one show flag and is equal to another ShowDobNote exactly
 * when the flags match. ProfileActionReducer kind 4 writes the flag into the ninth argument of
 * WelcomeState.
 */
package app.pronouns;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowDobNote extends ProfileIntent {
    public final boolean show;

    public ShowDobNote(boolean show) {
        super(null);
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDobNote)) {
            return false;
        }
        ShowDobNote showDobNote = (ShowDobNote) obj;
        return this.show == showDobNote.show;
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals because both use show alone.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowDOBNote(show="), this.show);
    }
}
