/*
 * Registration intent carrying the new visibility of the password field; the index 2 branch of
 * StateCopyMapper copies this flag into the state.
 */
package app.login2;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowPassword extends RegistrationIntent {
    public final boolean isPasswordVisible;

    public ShowPassword(boolean isPasswordVisible) {
        super(null);
        this.isPasswordVisible = isPasswordVisible;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowPassword)) {
            return false;
        }
        // Equality and hashCode follow the single flag, so two instances holding false are equal
        // and both hash to 1237.
        return this.isPasswordVisible == ((ShowPassword) other).isPasswordVisible;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isPasswordVisible);
    }

    @Override // java.lang.Object
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowPassword(isPasswordVisible="), this.isPasswordVisible);
    }
}
