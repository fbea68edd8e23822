/*
 * A TabEvent carrying one visibility flag for the post-not-found error, compared by value. equals
 * and hashCode depend only on isVisible, so events with equal flags are equal. toString hands a
 * builder with the class-name prefix, the closing parenthesis and the flag to a helper.
 */
package app.feed6;

public final class ShowPostNotFoundError extends TabEvent {
    public final boolean isVisible;

    public ShowPostNotFoundError(boolean visible) {
        super(null);
        this.isVisible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ShowPostNotFoundError))
            return false;
        return this.isVisible == ((ShowPostNotFoundError) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.measurement.c0_2.m(")",
                new StringBuilder("ShowPostNotFoundError(isVisible="), this.isVisible);
    }
}
