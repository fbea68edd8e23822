/*
 * StateAction carrying the single flag isShow; equality and hashCode use only that flag, so
 * ShowOtherUserAction(true) equals any other ShowOtherUserAction(true) and never equals one built
 * with false.
 */
package app.profile;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowOtherUserAction extends StateAction {
    public final boolean isShow;

    public ShowOtherUserAction(boolean isShow) {
        super(null);
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                (obj instanceof ShowOtherUserAction &&
                        this.isShow == ((ShowOtherUserAction) obj).isShow);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return c0_2.m(")",
                new StringBuilder("ShowOtherUserAction(isShow="), this.isShow);
    }
}
