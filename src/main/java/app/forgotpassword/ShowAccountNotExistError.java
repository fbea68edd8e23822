/*
 * An immutable intent value carrying one boolean. Equality, hash and text all come from that flag
 * alone, so two instances built with the same flag compare equal and hash alike.
 */
package app.forgotpassword;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowAccountNotExistError extends ForgotPasswordIntent {
    public final boolean show;

    public ShowAccountNotExistError(boolean show) {
        super(null);
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAccountNotExistError)) {
            return false;
        }
        // Other ForgotPasswordIntent subtypes never equal this one, even when they hold a matching
        // flag.
        return this.show == ((ShowAccountNotExistError) obj).show;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowAccountNotExistError(show="), this.show);
    }
}
