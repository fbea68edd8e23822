/*
 * Base for modifier nodes, such as EnterExitModifier, whose intrinsic sizes are exactly those of
 * the wrapped content. All four intrinsic methods are final and ignore the scope argument, passing
 * the size argument on unchanged. As a result, subclasses cannot change what is reported for min
 * or max width and height.
 */
package compose.animation;

import layout.IntrinsicMeasureScope;

import layout.IntrinsicMeasurer;

import node.IntrinsicLayoutModifier;

import ui.ModifierNodeBase;

/**
 * Passes every intrinsic measurement straight through to the given measurable.
 */
public abstract class IntrinsicNodeBase extends ModifierNodeBase implements IntrinsicLayoutModifier {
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
