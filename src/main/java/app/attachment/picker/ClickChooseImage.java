/*
 * Banner intent that carries one flag for whether the choose-image dialog should be visible. Two
 * instances are equal exactly when the flags match, and hashCode depends only on that flag, so
 * equal intents hash alike.
 */
package app.attachment.picker;

import com.google.android.gms.internal.measurement.c0_2;

public final class ClickChooseImage
extends BannerIntent {
    public final boolean isChooseImageDialogVisible;

    public ClickChooseImage(boolean isChooseImageDialogVisible) {
        super(null);
        this.isChooseImageDialogVisible = isChooseImageDialogVisible;
    }

    @Override
    public final boolean equals(Object object) {
        // This is a same-reference shortcut; any other type, including null, fails the instanceof
        // test and is unequal.
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClickChooseImage)) {
            return false;
        }
        ClickChooseImage other = (ClickChooseImage)object;
        return this.isChooseImageDialogVisible == other.isChooseImageDialogVisible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChooseImageDialogVisible);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ClickChooseImage(isChooseImageDialogVisible="), this.isChooseImageDialogVisible);
    }
}
