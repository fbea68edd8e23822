/*
 * Asks of an implementing float range only whether it is empty.
 */
package app.range;

/**
 * A closed range of floats, such as {@link FloatClosedRange}.
 */
public interface ClosedFloatRangeBase {
    boolean isEmpty();
}
