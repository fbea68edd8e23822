/*
 * Steps through an int progression from first towards last by step, going up or down depending on
 * the sign of step.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean nonEmpty = false;
        if (step > 0) {
            if (first <= last) {
                nonEmpty = true;
            }
        } else if (first >= last) {
            nonEmpty = true;
        }
        this.hasNext = nonEmpty;
        // For an empty progression next is set to last, so the first nextInt hits finalElement
        // with hasNext already false and throws.
        this.next = !nonEmpty ? last : first;
    }

    @Override // collections.IntIterator
    public final int nextInt() {
        int value = this.next;
        // Iteration ends only on reaching finalElement exactly, so last must be reachable from
        // first in whole steps; for example, first 1, last 7 and step 3 yield 1, 4, 7.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
