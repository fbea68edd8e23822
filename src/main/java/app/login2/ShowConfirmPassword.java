/*
 * Registration intent carrying the new visibility of the confirm-password field; the default
 * branch of StateCopyMapper copies this flag into the state.
 */
package app.login2;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowConfirmPassword extends RegistrationIntent {
    /**
     * StateCopyMapper reads this directly as a field, not through a getter.
     */
    public final boolean isConfirmPasswordVisible;

    public ShowConfirmPassword(boolean isConfirmPasswordVisible) {
        super(null);
        this.isConfirmPasswordVisible = isConfirmPasswordVisible;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowConfirmPassword)) {
            return false;
        }
        // Equal exactly when both flags match, so ShowConfirmPassword(true) equals another
        // ShowConfirmPassword(true) and both hash to 1231.
        return this.isConfirmPasswordVisible == ((ShowConfirmPassword) other).isConfirmPasswordVisible;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isConfirmPasswordVisible);
    }

    @Override // java.lang.Object
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowConfirmPassword(isConfirmPasswordVisible="), this.isConfirmPasswordVisible);
    }
}
