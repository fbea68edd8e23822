package app.chat.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import androidx.compose.runtime.MutableState;
import unit.Alignments;

/**
 * Passes the current offset to the callback when the offset is not zero,
 * the threshold is zero and the coroutine is enabled.
 */
public final class DragThresholdCoroutine extends SuspendLambda implements Function2 {
    public final float threshold;
    public final boolean enabled;
    public final Function1 onSwipe;
    public final MutableState offsetState;

    /**
     * Create a new instance.
     * @param threshold value that must be zero for the callback to run
     * @param enabled the callback runs only if <code>true</code>
     * @param onSwipe the onSwipe callback
     * @param offsetState the state holding the offset
     * @param continuation a continuation
     */
    public DragThresholdCoroutine(float threshold, boolean enabled, Function1 onSwipe,
                           MutableState offsetState, Continuation continuation) {
        super(2, continuation);
        this.threshold = threshold;
        this.enabled = enabled;
        this.onSwipe = onSwipe;
        this.offsetState = offsetState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DragThresholdCoroutine(this.threshold, this.enabled,
                this.onSwipe, this.offsetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The body starts at once with Unit, and the scope is ignored.
        return ((DragThresholdCoroutine) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so this value is not used.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The callback runs only when three things hold: the stored offset is not zero, threshold
        // is zero, and enabled is true. If any one fails, nothing happens.
        if (!Alignments.isEqual(((Alignments) this.offsetState.getValue()).value, 0) &&
            Alignments.isEqual(this.threshold, 0) && this.enabled)
            this.onSwipe.invoke(new Alignments(
                ((Alignments) this.offsetState.getValue()).value));
        return Unit.INSTANCE;
    }
}
