/*
 * StateAction carrying a single userId; equality and hashCode depend only on that int, so two
 * instances for the same id, say 7, are equal and hash the same.
 */
package app.profile;

import N3.m_2;

public final class RemoveSuggestedWelnetix extends StateAction {
    public final int userId;

    public RemoveSuggestedWelnetix(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                (obj instanceof RemoveSuggestedWelnetix &&
                        this.userId == ((RemoveSuggestedWelnetix) obj).userId);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so id 7 hashes to 7.
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return m_2.m(
                new StringBuilder("RemoveSuggestedWelnetix(userId="),
                this.userId, ")");
    }
}
