/*
 * Feed event carrying a single int userId and compared by value. equals matches any
 * RemoveSuggestedUserAction with the same userId, and hashCode hashes only that field, so equal
 * events always share a hash code.
 */
package app.feed.action;

import util.ToStringHelper;

public final class RemoveSuggestedUserAction extends FeedEvent {
    public final int userId;

    public RemoveSuggestedUserAction(int i) {
        super(null);
        this.userId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveSuggestedUserAction)) {
            return false;
        }
        return this.userId == ((RemoveSuggestedUserAction) obj).userId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        return ToStringHelper.build(new StringBuilder("RemoveSuggestedUser(userId="), this.userId, ")");
    }
}
