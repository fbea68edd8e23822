/*
 * An event carrying one integer user id, compared by value. equals and hashCode depend only on
 * userId, so two instances with the same id are interchangeable. toString passes a builder holding
 * the class-name prefix, along with the id, to N3.m_2.m.
 */
package app.feed6;

public final class RemoveSuggestedWelnetix extends TabEvent {
    public final int userId;

    public RemoveSuggestedWelnetix(int userId) {
        super(null);
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RemoveSuggestedWelnetix))
            return false;
        return this.userId == ((RemoveSuggestedWelnetix) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return N3.m_2.m(new StringBuilder("RemoveSuggestedWelnetix(userId="), this.userId, ")");
    }
}
