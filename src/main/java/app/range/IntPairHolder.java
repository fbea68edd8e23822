/*
 * Represents an inclusive int range stepping by 1, built on IntProgression's first and last. It is
 * empty when first > last, and EMPTY uses 1..0 for that case. Empty ranges are all equal and hash
 * to -1, while other ranges compare and hash by both bounds.
 */
package app.range;

public final class IntPairHolder extends IntProgression {

    public static final IntRangeCompanion companion = new IntRangeCompanion(null);

    public static final IntPairHolder EMPTY = new IntPairHolder(1, 0);

    public IntPairHolder(int start, int end) {
        super(start, end, 1);
    }

    public final boolean contains(int value) {
        // Both ends are included: 1..3 contains 1 and 3, while an empty range contains nothing.
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntPairHolder) {
            if (!isEmpty() || !((IntPairHolder) other).isEmpty()) {
                IntPairHolder pair = ((IntPairHolder) other);
                return this.first == pair.first && this.last == pair.last;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2 * 31 + 5 = 67; larger values simply wrap on overflow.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
