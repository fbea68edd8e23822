/*
 * An immutable theme value holding one visibility flag. equals, hashCode and toString all depend
 * only on that flag. The class also exposes a Companion that is created once.
 */
package theme;

import com.google.android.gms.internal.measurement.c0_2;

public final class ReactionOptionsTheme {
    /**
     * Created when the class loads, with null passed to its constructor.
     */
    public static final ReactionOptionsThemeCompanion Companion = new ReactionOptionsThemeCompanion(null);
    public final boolean areReactionOptionsVisible;

    public ReactionOptionsTheme(boolean areReactionOptionsVisible) {
        this.areReactionOptionsVisible = areReactionOptionsVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionOptionsTheme)) {
            return false;
        }
        // Equality needs the same class and the same flag. For example, two instances built with
        // true are equal.
        return this.areReactionOptionsVisible == ((ReactionOptionsTheme) obj).areReactionOptionsVisible;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal flags always give equal hashes, and Boolean.hashCode gives
        // a different value for true than for false.
        return Boolean.hashCode(this.areReactionOptionsVisible);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ReactionOptionsTheme(areReactionOptionsVisible="), this.areReactionOptionsVisible);
    }
}
