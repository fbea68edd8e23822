/*
 * Layout modifier node that animates a child's size, offset and slide during an enter/exit
 * transition. measure works in two modes. In a lookahead pass it measures the child, remembers
 * that size in lookaheadSize and places the child unchanged. In the main pass, when lookaheadCheck
 * returns true, it runs the size, offset and slide animations with targets built from the
 * remembered size. It also aligns the child using an alignment cached for the running transition,
 * and passes the animated states on to placement. onAttach clears the remembered size.
 */
package compose.animation;

import androidx.compose.animation.AnimationModifierKt;

import anim.AnimatedState;

import anim.TransitionAnimation;

import anim.TransitionState;

import app.dispatch.MultiplexLambda;

import callbacks.PlaceLambda;

import collections.EmptyMap;

import kotlin.jvm.functions.Function0;

import geometry.SizeMath;

import graphics.SlideOffset;

import layout.LayoutDirectionProvider;

import layout.MeasureResult;

import layout.MeasureScope;

import layout.Placeable;

import sizing.FlowBuilders;

import ui.Alignment;

import ui.AlignmentCompanion;

import unit.LayoutDirection;

import unit.Offset;

import unit.Offset2;

import unit.Offset2Companion;

public final class EnterExitModifier extends IntrinsicNodeBase {

    /**
     * Alignment for the transition in progress. It is null while the current and target states
     * match, and measure fills it once, on the first measure of a transition.
     */
    public AlignmentCompanion cachedAlignment;

    public Function0 lookaheadCheck;

    /**
     * Packed width and height from the last lookahead measurement, or InvalidSize when none has
     * been taken since construction or attach.
     */
    public long lookaheadSize;

    public LookaheadScope lookaheadState;

    public TransitionState transitionState;

    public TransitionAnimation sizeAnimation;

    public TransitionAnimation offsetAnimation;

    public TransitionAnimation slideAnimation;

    public EnterData enterData;
    public ExitData exitData;
    public final SizeLambda sizeTransitionSpec;
    public final SizeLambda slideTransitionSpec;

    public EnterExitModifier(TransitionState transition, TransitionAnimation sizeAnim, TransitionAnimation offsetAnim, TransitionAnimation slideAnim, EnterData enter, ExitData exit, Function0 flag, LookaheadScope lookahead) {
        this.transitionState = transition;
        this.sizeAnimation = sizeAnim;
        this.offsetAnimation = offsetAnim;
        this.slideAnimation = slideAnim;
        this.enterData = enter;
        this.exitData = exit;
        this.lookaheadCheck = flag;
        this.lookaheadState = lookahead;
        this.lookaheadSize = AnimationModifierKt.InvalidSize;
        FlowBuilders.createConstraints(0, 0, 15);
        // Specs passed to sizeAnimation (index 0) and slideAnimation (index 1), created once so
        // every measure passes the same instances.
        this.sizeTransitionSpec = new SizeLambda(this, 0);
        this.slideTransitionSpec = new SizeLambda(this, 1);
    }

    @Override
    public final void onAttach() {
        this.lookaheadSize = AnimationModifierKt.InvalidSize;
    }

    // Prefers the alignment of the running transition and falls back to the other one.
    public final AlignmentCompanion resolveAlignment() {
        // A segment from PreEnter to Visible counts as entering; any other segment looks at the
        // exit side first. A side whose changeSize exists but has a null alignment does not end
        // the search: the other side's alignment is returned, and that may also be null.
        boolean isEntering = transitionState.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible);
        AlignmentCompanion result = null;
        AlignmentCompanion picked;
        CommentItemContent fallback;
        if (isEntering) {
            CommentItemContent enter = enterData.getData().changeSize;
            if (enter != null) {
                picked = enter.alignment;
                if (picked != null) {
                    return picked;
                }
            }
            fallback = exitData.getData().changeSize;
            if (fallback == null) {
                return result;
            }
        } else {
            CommentItemContent exit = exitData.getData().changeSize;
            if (exit != null) {
                picked = exit.alignment;
                if (picked != null) {
                    return picked;
                }
            }
            fallback = enterData.getData().changeSize;
            if (fallback == null) {
                return result;
            }
        }
        result = fallback.alignment;
        return result;
    }

    @Override
    public final MeasureResult measure(LayoutDirectionProvider measureScope, MeasureScope measurable, long constraints) {
        // The states are compared by reference. Once the transition settles, the cache is cleared
        // so the next transition resolves afresh. During a transition the alignment is resolved
        // only on the first measure and then kept, falling back to Alignment.defaultAlignment.
        if (transitionState.stateHolder.getCurrentState() == transitionState.targetState.getValue()) {
            cachedAlignment = null;
        } else if (cachedAlignment == null) {
            AlignmentCompanion resolved = resolveAlignment();
            if (resolved == null) {
                AlignmentCompanion.Companion.getClass();
                resolved = Alignment.defaultAlignment;
            }
            cachedAlignment = resolved;
        }

        boolean lookingAhead = measureScope.isLookingAhead();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        if (lookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            // Width goes in the high 32 bits and height in the low 32. A 100x50 child packs to
            // (100 << 32) | 50, and the layout call unpacks 100 and 50 again.
            long measuredSize = SizeMath.packSize(placeable.width, placeable.height);
            lookaheadSize = measuredSize;
            Offset2Companion sizeCompanion = Offset2.Companion;
            return measureScope.layout((int) (measuredSize >> 32), (int) (measuredSize & 4294967295L), emptyMap, new PlaceLambda(placeable, 15));
        }
        // The animations run only when this returns true; otherwise the last branch measures and
        // places the child unchanged.
        if ((Boolean) lookaheadCheck.invoke()) {
            LookaheadState lookahead = (LookaheadState) this.lookaheadState;
            TransitionAnimation animationOffset = lookahead.offsetAnimation;
            EnterData enterVal = lookahead.enterData;
            ExitData exitVal = lookahead.exitData;

            // Either animation may be absent, which leaves its state null. Each animate call gets
            // two LookaheadLambda instances over the same enter/exit data, told apart only by an
            // index from 0 to 3.
            AnimatedState offsetValue = animationOffset != null ? animationOffset.animate(new LookaheadLambda(enterVal, exitVal, 0), new LookaheadLambda(enterVal, exitVal, 1)) : null;
            TransitionAnimation sizeTransition = lookahead.sizeAnimation;
            AnimatedState sizeValue = sizeTransition != null ? sizeTransition.animate(new LookaheadLambda(enterVal, exitVal, 2), new LookaheadLambda(enterVal, exitVal, 3)) : null;

            SlideOffset slideOffset;
            // The scale origin comes first from the side matching the current state: enter's while
            // in PreEnter, exit's otherwise. It falls back to the other side, and is null if
            // neither side has a scale.
            if (lookahead.transitionState.stateHolder.getCurrentState() == EnterExitState.PreEnter) {
                TransitionData enterScale = enterVal.getData().scale;
                if (enterScale != null) {
                    slideOffset = new SlideOffset(enterScale.origin);
                } else {
                    TransitionData exitScale = exitVal.getData().scale;
                    if (exitScale != null) {
                        slideOffset = new SlideOffset(exitScale.origin);
                    } else {
                        slideOffset = null;
                    }
                }
            } else {
                TransitionData exitScale = exitVal.getData().scale;
                if (exitScale != null) {
                    slideOffset = new SlideOffset(exitScale.origin);
                } else {
                    TransitionData enterScale = enterVal.getData().scale;
                    if (enterScale != null) {
                        slideOffset = new SlideOffset(enterScale.origin);
                    } else {
                        slideOffset = null;
                    }
                }
            }
            TransitionAnimation alphaAnimation = lookahead.alphaAnimation;
            AnimatedState alphaValue;
            if (alphaAnimation != null) {
                MultiplexLambda originLambda = new MultiplexLambda(slideOffset, enterVal, exitVal, 25);
                alphaValue = alphaAnimation.animate(EnterExitDefaults.layerSpec, originLambda);
            } else {
                alphaValue = null;
            }
            // Bundles the offset, size and alpha states, any of which may be null, for
            // LayoutResult to use during placement.
            MultiplexLambda multiplexLambda = new MultiplexLambda(offsetValue, sizeValue, alphaValue, 24);

            Placeable placeable = measurable.measure(constraints);
            long placeableSize = SizeMath.packSize(placeable.width, placeable.height);
            // Animation targets are computed from the lookahead size when one was recorded. For
            // example, a 200x80 lookahead result with a 100x40 child still bases them on 200x80.
            long animationSize = !Offset2.isEqual(lookaheadSize, AnimationModifierKt.InvalidSize) ? lookaheadSize : placeableSize;
            AnimatedState sizeState = sizeAnimation != null ? sizeAnimation.animate(sizeTransitionSpec, new AnimationLambda(this, animationSize, 0)) : null;
            // Without a size animation the child's own size is used; in both cases the result is
            // clamped to the incoming constraints.
            long finalSize = FlowBuilders.constrain(constraints, sizeState != null ? ((Offset2) sizeState.getValue()).packedValue : placeableSize);
            long targetOffset;
            if (offsetAnimation != null) {
                targetOffset = ((Offset) offsetAnimation.animate(EnterExitDefaults.offsetSpec, new AnimationLambda(this, animationSize, 1)).getValue()).packedValue;
            } else {
                Offset.Companion.getClass();
                targetOffset = 0L;
            }
            long slideTarget;
            if (slideAnimation != null) {
                slideTarget = ((Offset) slideAnimation.animate(slideTransitionSpec, new AnimationLambda(this, animationSize, 2)).getValue()).packedValue;
            } else {
                Offset.Companion.getClass();
                slideTarget = 0L;
            }

            AlignmentCompanion alignment = cachedAlignment;
            long alignedOffset;
            if (alignment != null) {
                // Positions animationSize within finalSize, always left-to-right. With no cached
                // alignment the offset is zero, and the slide offset is added afterwards.
                alignedOffset = alignment.align(animationSize, finalSize, LayoutDirection.Ltr);
            } else {
                Offset.Companion.getClass();
                alignedOffset = 0L;
            }
            long finalOffsetValue = Offset.plus(alignedOffset, slideTarget);

            LayoutResult layoutResult = new LayoutResult(placeable, finalOffsetValue, targetOffset, multiplexLambda, 0);
            return measureScope.layout((int) (finalSize >> 32), (int) (4294967295L & finalSize), emptyMap, layoutResult);
        }
        Placeable plainPlaceable = measurable.measure(constraints);
        return measureScope.layout(plainPlaceable.width, plainPlaceable.height, emptyMap, new PlaceLambda(plainPlaceable, 16));
    }
}
