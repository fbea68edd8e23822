package app.attachment.picker;

import com.google.android.gms.internal.measurement.c0_2;

/**
 * Banner intent that carries whether the user's uploaded image is selected. Equality and hashCode
 * both depend only on that flag, so ClickOnUserUploadedImage(true) equals any other instance built
 * with true.
 */
public final class ClickOnUserUploadedImage
extends BannerIntent {
    public final boolean isSelected;

    public ClickOnUserUploadedImage(boolean isSelected) {
        super(null);
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once; null and other types fail the instanceof check.
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClickOnUserUploadedImage)) {
            return false;
        }
        ClickOnUserUploadedImage other = (ClickOnUserUploadedImage)object;
        return this.isSelected == other.isSelected;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSelected);
    }

    @Override
    public final String toString() {
        return c0_2.m(")", new StringBuilder("ClickOnUserUploadedImage(isSelected="), this.isSelected);
    }
}
