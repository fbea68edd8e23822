/*
 * Immutable friends-list action that carries one user id, with equality, hashing and toString all
 * built from that id.
 */
package app.friends2;

public final class ClickOnAcceptFriend extends FriendsListAction {
    public final int userId;

    public ClickOnAcceptFriend(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnAcceptFriend)) {
            return false;
        }
        // Equality rests on userId alone, so two ClickOnAcceptFriend(7) instances are
        // interchangeable, for example as map keys.
        return this.userId == ((ClickOnAcceptFriend) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return util.ToStringHelper.build(new StringBuilder("ClickOnAcceptFriend(userId="), this.userId, ")");
    }
}
