/*
 * Holds a stepped range of ints and hands out an iterator over it.
 */
package app.range;

/**
 * Ints from first towards last by step; last is the last element that the step reaches.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = start;
        // last is cut back to the last value the step reaches: (1, 9, 3) gives 1, 4, 7, so last is
        // 7.
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        // Empty when the step points away from last, as with (5, 1, 1).
        return step > 0 ? first > last : first < last;
    }

    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
