package app.attachment.picker;

import util.ToStringHelper;

/**
 * Banner intent that names one image by its int id. Equality compares only imageId, and hashCode
 * is Integer.hashCode of it. For example, DeleteBanner(5) hashes to 5 and equals any other
 * DeleteBanner(5).
 */
public final class DeleteBanner
extends BannerIntent {
    public final int imageId;

    public DeleteBanner(int imageId) {
        super(null);
        this.imageId = imageId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeleteBanner)) {
            return false;
        }
        DeleteBanner other = (DeleteBanner)object;
        return this.imageId == other.imageId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.imageId);
    }

    @Override
    public final String toString() {
        // For id 5 the text reads with the prefix "DeleteBanner(imageId=", the number and the
        // closing parenthesis.
        return ToStringHelper.build(new StringBuilder("DeleteBanner(imageId="), this.imageId, ")");
    }
}
