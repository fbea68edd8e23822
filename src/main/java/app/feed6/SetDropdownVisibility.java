/*
 * A TabEvent carrying one dropdown visibility flag, compared by value. equals and hashCode depend
 * only on isVisible, so two events with the same flag are equal. toString hands a builder with the
 * class-name prefix, the closing parenthesis and the flag to a helper.
 */
package app.feed6;

public final class SetDropdownVisibility extends TabEvent {
    public final boolean isVisible;

    public SetDropdownVisibility(boolean visible) {
        super(null);
        this.isVisible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SetDropdownVisibility))
            return false;
        return this.isVisible == ((SetDropdownVisibility) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.c0_2.m(")",
                new StringBuilder("SetDropdownVisibility(isVisible="), this.isVisible);
    }
}
