/*
 * Registration intent carrying a single show flag, with value equality, matching hashing and a
 * readable toString.
 */
package app.login2;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowAlreadyRegistered extends RegistrationIntent {
    public final boolean show;

    public ShowAlreadyRegistered(boolean show) {
        super(null);
        this.show = show;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAlreadyRegistered)) {
            return false;
        }
        // Two instances are equal exactly when their flags match, and hashCode agrees: true hashes
        // to 1231, false to 1237.
        return this.show == ((ShowAlreadyRegistered) other).show;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override // java.lang.Object
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowAlreadyRegistered(show="), this.show);
    }
}
