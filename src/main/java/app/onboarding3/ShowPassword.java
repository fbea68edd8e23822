/*
 * Action that carries the password-visibility flag. It has value semantics: equality and hashing
 * depend only on that flag.
 */
package app.onboarding3;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowPassword
extends EditPasswordAction {
    public final boolean isPasswordVisible;

    public ShowPassword(boolean visibility) {
        super(null);
        this.isPasswordVisible = visibility;
    }

    @Override
    public final boolean equals(Object b) {
        if (this == b) {
            return true;
        }
        if (!(b instanceof ShowPassword)) {
            return false;
        }
        ShowPassword other = (ShowPassword)b;
        // Two instances are equal exactly when their flags match, and this matches hashCode.
        return this.isPasswordVisible == other.isPasswordVisible;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isPasswordVisible);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShowPassword(isPasswordVisible=");
        // The text starts with the class and field name, and c0_2.m is given the flag together
        // with the closing ")".
        return c0_2.m(")", stringBuilder, this.isPasswordVisible);
    }
}
