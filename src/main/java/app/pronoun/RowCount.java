/*
 * Immutable PronounAction carrying a row count; two instances are equal exactly when their counts
 * match.
 */
package app.pronoun;

public final class RowCount extends PronounAction {
    public final int rowCount;

    public RowCount(int rowCount) {
        super(null);
        this.rowCount = rowCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowCount)) {
            return false;
        }
        return this.rowCount == ((RowCount) obj).rowCount;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so RowCount(3) hashes to 3.
        return Integer.hashCode(this.rowCount);
    }

    public String toString() {
        return N3.m_2.m(new StringBuilder("RowCount(rowCount="), this.rowCount, ")");
    }
}
