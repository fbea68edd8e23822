/*
 * StateAction carrying one isVisible flag; equality and hashCode depend only on that flag, and
 * null is passed to the StateAction constructor.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowCreatePost extends StateAction {
    public final boolean isVisible;

    public ShowCreatePost(boolean isVisible) {
        super(null);
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowCreatePost && this.isVisible == ((ShowCreatePost) other).isVisible);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowCreatePost(isVisible="), this.isVisible);
    }
}
