/*
 * Immutable friends-list action that holds a single user id and compares, hashes and prints itself
 * by that id.
 */
package app.friends2;

public final class ClickOnAddFriend extends FriendsListAction {
    public final int userId;

    public ClickOnAddFriend(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnAddFriend)) {
            return false;
        }
        // Only userId is compared, so ClickOnAddFriend(3) equals any other ClickOnAddFriend(3) and
        // differs from ClickOnAddFriend(4).
        return this.userId == ((ClickOnAddFriend) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return util.ToStringHelper.build(new StringBuilder("ClickOnAddFriend(userId="), this.userId, ")");
    }
}
