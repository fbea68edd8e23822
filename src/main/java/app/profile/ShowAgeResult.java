/*
 * Immutable value holding one flag, isShow; equals compares only that flag and hashCode is
 * Boolean.hashCode of it, so equal values hash alike.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowAgeResult {
    public final boolean isShow;

    public ShowAgeResult(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowAgeResult && this.isShow == ((ShowAgeResult) other).isShow);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowAgeResult(isShow="), this.isShow);
    }
}
