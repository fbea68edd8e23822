/*
 * Immutable StateAction that carries one flag, isStarted; two instances are equal exactly when
 * their flags match, and hashCode follows Boolean.hashCode so equal values hash alike.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class PullRefreshing extends StateAction {
    public final boolean isStarted;

    public PullRefreshing(boolean isStarted) {
        // Passes null to the StateAction constructor; isStarted is the only state this subclass
        // adds.
        super(null);
        this.isStarted = isStarted;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PullRefreshing && this.isStarted == ((PullRefreshing) other).isStarted);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isStarted);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("PullRefreshing(isStarted="), this.isStarted);
    }
}
