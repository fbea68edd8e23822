/*
 * Immutable friends-list action that carries one user id, compared, hashed and printed by that id
 * and nothing else.
 */
package app.friends2;

public final class ClickOnRemoveFriend extends FriendsListAction {
    public final int userId;

    public ClickOnRemoveFriend(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnRemoveFriend)) {
            return false;
        }
        // Equality checks userId only, so removing user 9 twice produces two equal action objects
        // with equal hash codes.
        return this.userId == ((ClickOnRemoveFriend) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return util.ToStringHelper.build(new StringBuilder("ClickOnRemoveFriend(userId="), this.userId, ")");
    }
}
