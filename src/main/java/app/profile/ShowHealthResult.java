/*
 * Immutable value with a single isShow flag; two instances are equal exactly when their flags
 * match, and hashCode is Boolean.hashCode of that flag.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowHealthResult {
    public final boolean isShow;

    public ShowHealthResult(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowHealthResult && this.isShow == ((ShowHealthResult) other).isShow);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowHealthResult(isShow="), this.isShow);
    }
}
