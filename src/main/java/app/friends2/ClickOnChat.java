/*
 * Immutable friends-list action that holds one user id and uses it for equality, hash code and
 * string form.
 */
package app.friends2;

public final class ClickOnChat extends FriendsListAction {
    public final int userId;

    public ClickOnChat(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickOnChat)) {
            return false;
        }
        // Two chat clicks on the same user are equal, for example ClickOnChat(12) and a second
        // ClickOnChat(12).
        return this.userId == ((ClickOnChat) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return util.ToStringHelper.build(new StringBuilder("ClickOnChat(userId="), this.userId, ")");
    }
}
