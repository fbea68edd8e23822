package app.attachment.picker;

import com.google.android.gms.internal.measurement.c0_2;

/**
 * Banner intent that carries whether the actions should be shown. Instances with the same flag are
 * equal and share a hashCode, and null or any other type is unequal.
 */
public final class ShowAction
extends BannerIntent {
    public final boolean isShow;

    public ShowAction(boolean isShow) {
        super(null);
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowAction)) {
            return false;
        }
        ShowAction other = (ShowAction)object;
        return this.isShow == other.isShow;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowAction(isShow="), this.isShow);
    }
}
