/*
 * Carries the id of a user whose profile icon was clicked, as a NotificationAction value whose
 * equality, hashing and text depend only on userId.
 */
package app.notification;

import util.ToStringHelper;

public final class ClickOnProfileIcon extends NotificationAction {
    public final int userId;

    public ClickOnProfileIcon(int userId) {
        super(null);
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnProfileIcon)) {
            return false;
        }
        // Two instances with the same id are equal, so hashCode below uses only the id as well.
        return this.userId == ((ClickOnProfileIcon) obj).userId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        // Passes the prefix, the id and the closing parenthesis to ToStringHelper.build.
        return ToStringHelper.build(new StringBuilder("ClickOnProfileIcon(userId="), this.userId, ")");
    }
}
