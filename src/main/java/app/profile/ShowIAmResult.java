/*
 * Holds one isShow flag as an immutable value; equals checks identity first, then compares only
 * the flag, and hashCode derives from the same flag to stay consistent.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowIAmResult {
    public final boolean isShow;

    public ShowIAmResult(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                (obj instanceof ShowIAmResult &&
                        this.isShow == ((ShowIAmResult) obj).isShow);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowIAmResult(isShow="),
                this.isShow);
    }
}
