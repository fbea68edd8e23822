/*
 * Immutable action carrying one expand flag. Two instances are equal exactly when their flags
 * match, and hashCode uses the same flag, so it stays consistent with equals.
 */
package app.profile;

public final class ClickExpand extends SocialAction {
    public final boolean isExpand;

    public ClickExpand(boolean isExpand) {
        super(null);
        this.isExpand = isExpand;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type is unequal, including another SocialAction.
        if (!(obj instanceof ClickExpand)) {
            return false;
        }
        return this.isExpand == ((ClickExpand) obj).isExpand;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isExpand);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.c0_2.m(")", new StringBuilder("ClickExpand(isExpand="), this.isExpand);
    }
}
