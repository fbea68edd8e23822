/*
 * Immutable action naming one user to unblock by integer id. equals and hashCode look only at
 * userId, so repeated clicks on one user give equal values.
 */
package app.profile;

import util.ToStringHelper;

public final class ClickOnUnBlockUser extends SocialAction {
    public final int userId;

    public ClickOnUnBlockUser(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A ClickOnBlockUser with the same id is still unequal, because the exact type is checked
        // before the id.
        if (!(obj instanceof ClickOnUnBlockUser)) {
            return false;
        }
        return this.userId == ((ClickOnUnBlockUser) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("ClickOnUnBlockUser(userId="), this.userId, ")");
    }
}
