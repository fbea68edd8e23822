/*
 * Immutable action naming one user to block by integer id. equals and hashCode read only userId,
 * so two clicks on the same user compare equal.
 */
package app.profile;

import util.ToStringHelper;

public final class ClickOnBlockUser extends SocialAction {
    public final int userId;

    public ClickOnBlockUser(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A ClickOnUnBlockUser with the same id is still unequal, because the type test comes
        // first.
        if (!(obj instanceof ClickOnBlockUser)) {
            return false;
        }
        return this.userId == ((ClickOnBlockUser) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("ClickOnBlockUser(userId="), this.userId, ")");
    }
}
