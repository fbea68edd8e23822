/*
 * Action carrying one refresh flag. Equality and hash use that flag alone, so all
 * PullRefreshing(true) instances are equal.
 */
package app.friends2;

import com.google.android.gms.internal.measurement.c0_2;

public final class PullRefreshing extends FriendsListAction {
    public final boolean isRefreshing;

    /**
     * FriendEventMapper in mode 0 copies this flag into the screen state it builds.
     */
    public PullRefreshing(boolean isRefreshing) {
        super(null);
        this.isRefreshing = isRefreshing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PullRefreshing)) {
            return false;
        }
        return this.isRefreshing == ((PullRefreshing) obj).isRefreshing;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRefreshing);
    }

    @Override
    public final String toString() {
        // Passes the closing parenthesis, the prefix builder and the flag to c0_2.m.
        return c0_2.m(")", new StringBuilder("PullRefreshing(isRefreshing="), this.isRefreshing);
    }
}
