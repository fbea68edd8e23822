/*
 * Intrinsic measurement modifier that adds nothing. Each min and max width and height query passes
 * its size argument to the measurer unchanged and returns the answer, ignoring the scope. The
 * methods are final, so a subclass cannot alter intrinsic sizing.
 */
package compose.animation;

import layout.IntrinsicMeasureModifier;

import layout.IntrinsicMeasureScope;

import layout.IntrinsicMeasurer;

public abstract class IntrinsicMeasurable implements IntrinsicMeasureModifier {
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurer intrinsicMeasurer, int i) {
        return intrinsicMeasurer.minIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurer intrinsicMeasurer, int i) {
        return intrinsicMeasurer.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurer intrinsicMeasurer, int i) {
        return intrinsicMeasurer.maxIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurer intrinsicMeasurer, int i) {
        return intrinsicMeasurer.maxIntrinsicHeight(i);
    }
}
