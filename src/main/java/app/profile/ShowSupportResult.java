/*
 * Immutable single-flag value; equals is true for the same instance or another ShowSupportResult
 * with the same isShow, and hashCode is Boolean.hashCode(isShow).
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowSupportResult {
    public final boolean isShow;

    public ShowSupportResult(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowSupportResult && this.isShow == ((ShowSupportResult) other).isShow);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowSupportResult(isShow="), this.isShow);
    }
}
