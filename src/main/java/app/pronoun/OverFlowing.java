/*
 * Immutable PronounAction carrying the isOverFlowing flag. Equality needs the same class and the
 * same flag, and hashCode is Boolean.hashCode of that flag, so equal instances hash alike.
 */
package app.pronoun;

import com.google.android.gms.internal.measurement.c0_2;

public final class OverFlowing extends PronounAction {
    public final boolean isOverFlowing;

    public OverFlowing(boolean isOverFlowing) {
        super(null);
        this.isOverFlowing = isOverFlowing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverFlowing)) {
            return false;
        }
        OverFlowing overFlowing = (OverFlowing) obj;
        return this.isOverFlowing == overFlowing.isOverFlowing;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isOverFlowing);
    }

    @Override
    public String toString() {
        // c0_2.m assembles the text from this prefix, the flag and the closing parenthesis.
        return c0_2.m(")", new StringBuilder("OverFlowing(isOverFlowing="), this.isOverFlowing);
    }
}
