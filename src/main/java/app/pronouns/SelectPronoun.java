/*
 * Immutable profile intent that carries one show flag and gives value equality and hashing on that
 * flag. ProfileActionReducer kind 2 copies the flag into the eleventh argument of WelcomeState.
 */
package app.pronouns;

import com.google.android.gms.internal.measurement.c0_2;

public final class SelectPronoun extends ProfileIntent {
    public final boolean show;

    public SelectPronoun(boolean show) {
        super(null);
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectPronoun)) {
            return false;
        }
        SelectPronoun selectPronoun = (SelectPronoun) obj;
        return this.show == selectPronoun.show;
    }

    @Override
    public final int hashCode() {
        // This matches equals, since both look only at show.
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("SelectPronoun(show="), this.show);
    }
}
