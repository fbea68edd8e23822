/*
 * NotificationAction that carries whether a pull-to-refresh is in progress. equals and hashCode
 * depend only on that flag, so there are just two distinct values.
 */
package app.notification;

public final class PullRefreshing extends NotificationAction {
    public final boolean isRefreshing;

    public PullRefreshing(boolean isRefreshing) {
        super(null);
        this.isRefreshing = isRefreshing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PullRefreshing)) {
            return false;
        }
        return this.isRefreshing == ((PullRefreshing) obj).isRefreshing;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.isRefreshing);
    }

    public final String toString() {
        return com.google.android.gms.internal.measurement.c0_2.m(")", new StringBuilder("PullRefreshing(isRefreshing="), this.isRefreshing);
    }
}
