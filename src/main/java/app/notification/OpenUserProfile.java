/*
 * Destination value that names a user's profile by id; EventSink turns it into a CreatePostScreen.
 * equals and hashCode depend only on userId, so two instances with the same id compare equal.
 */
package app.notification;

import util.ToStringHelper;

public final class OpenUserProfile extends NotificationDestination {
    public final int userId;

    public OpenUserProfile(int userId) {
        super(null);
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenUserProfile)) {
            return false;
        }
        return this.userId == ((OpenUserProfile) obj).userId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        return ToStringHelper.build(new StringBuilder("OpenUserProfile(userId="), this.userId, ")");
    }
}
