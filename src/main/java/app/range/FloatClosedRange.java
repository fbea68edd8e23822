/*
 * Holds a closed float range with the first constructor argument in _end and the second in start.
 * The range counts as empty unless _end <= start. All empty ranges compare equal and share hash
 * -1, so equality ignores their exact bounds.
 */
package app.range;

public final class FloatClosedRange implements ClosedFloatRangeBase {

    public final float _end;
    public final float start;

    public FloatClosedRange(float first, float second) {
        this._end = first;
        this.start = second;
    }

    /**
     * Unboxes both values, so a null argument throws NullPointerException.
     */
    public final boolean lessThanOrEqual(Float left, Float right) {
        return left.floatValue() <= right.floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatClosedRange) {
            return (isEmpty() && ((FloatClosedRange) other).isEmpty()) ||
                    (this._end == ((FloatClosedRange) other)._end && this.start == ((FloatClosedRange) other).start);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 :
                Float.hashCode(this._end) * 31 + Float.hashCode(this.start);
    }

    public final boolean isEmpty() {
        // Written as a negation so that a NaN bound makes the range empty, since any comparison
        // with NaN is false.
        return !(this._end <= this.start);
    }

    @Override
    public final String toString() {
        return this._end + ".." + this.start;
    }
}
