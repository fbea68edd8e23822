/*
 * Immutable value holding one flag, isRefresh; equals compares only that flag, so instances with
 * the same value are interchangeable as map keys, and hashCode uses Boolean.hashCode to stay
 * consistent with equals.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class RefreshUserFriendListResult {
    public final boolean isRefresh;

    public RefreshUserFriendListResult(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof RefreshUserFriendListResult && this.isRefresh == ((RefreshUserFriendListResult) other).isRefresh);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRefresh);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("RefreshUserFriendListResult(isRefresh="), this.isRefresh);
    }
}
