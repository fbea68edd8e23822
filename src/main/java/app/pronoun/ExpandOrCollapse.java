/*
 * Immutable PronounAction carrying one flag; equals and hashCode depend only on isExpand, so
 * instances with the same value are equal and hash alike.
 */
package app.pronoun;

import com.google.android.gms.internal.measurement.c0_2;

public final class ExpandOrCollapse extends PronounAction {
    public final boolean isExpand;

    public ExpandOrCollapse(boolean isExpand) {
        super(null);
        this.isExpand = isExpand;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandOrCollapse)) {
            return false;
        }
        return this.isExpand == ((ExpandOrCollapse) obj).isExpand;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isExpand);
    }

    @Override
    public String toString() {
        // c0_2.m assembles the text from this prefix, the flag and the closing parenthesis.
        return c0_2.m(")", new StringBuilder("ExpandOrCollapse(isExpand="), this.isExpand);
    }
}
