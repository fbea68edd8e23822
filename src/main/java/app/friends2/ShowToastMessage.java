/*
 * Action carrying one visibility flag. Equality and hash depend on that flag only, so there are
 * just two distinct values.
 */
package app.friends2;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowToastMessage extends FriendsListAction {
    public final boolean isShow;

    public ShowToastMessage(boolean isShow) {
        super(null);
        // FriendEventMapper in any mode other than 0 copies this flag into the new screen state.
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToastMessage)) {
            return false;
        }
        return this.isShow == ((ShowToastMessage) obj).isShow;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        // Hands the suffix, the prefix builder and the flag to c0_2.m to build the text.
        return c0_2.m(")", new StringBuilder("ShowToastMessage(isShow="), this.isShow);
    }
}
