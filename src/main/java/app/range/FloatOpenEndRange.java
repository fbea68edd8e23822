/*
 * Holds a half-open float range that starts at start and excludes endExclusive. It is empty unless
 * start < endExclusive, which also holds when either bound is NaN. Empty ranges are all equal and
 * hash to -1.
 */
package app.range;

public final class FloatOpenEndRange {
    public final float start;

    public final float endExclusive;

    public FloatOpenEndRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatOpenEndRange) {
            // For example, 2..<2 and 5..<1 are both empty and therefore equal, while 1..<3 equals
            // only 1..<3.
            return (!(start < endExclusive) && !(((FloatOpenEndRange) other).start < ((FloatOpenEndRange) other).endExclusive)) ||
                    (start == ((FloatOpenEndRange) other).start && endExclusive == ((FloatOpenEndRange) other).endExclusive);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return !(start < endExclusive) ? -1 :
                Float.hashCode(start) * 31 + Float.hashCode(endExclusive);
    }

    @Override
    public final String toString() {
        return this.start + "..<" + this.endExclusive;
    }
}
