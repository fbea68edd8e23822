/*
 * Account-settings intent that carries one boolean, isShow. Equality, hashing and text form depend
 * only on that flag.
 */
package app.accountsettings;

import com.google.android.gms.internal.measurement.c0_2;

public final class ShowAlertDialog extends AccountSettingsIntent {
    public final boolean isShow;

    public ShowAlertDialog(boolean isShow) {
        // Null goes to the AccountSettingsIntent constructor, so isShow is the only state this
        // subclass adds.
        super(null);
        this.isShow = isShow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAlertDialog)) {
            return false;
        }
        ShowAlertDialog showAlertDialog = (ShowAlertDialog) obj;
        // Two instances are equal exactly when their flags match; ShowAlertDialog(false) equals
        // any other ShowAlertDialog(false).
        return this.isShow == showAlertDialog.isShow;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    public final String toString() {
        return c0_2.m(")", new StringBuilder("ShowAlertDialog(isShow="), this.isShow);
    }
}
