/*
 * Suspension frame for ListState.scrollToItem that keeps the result, a label, the model and a
 * saved fraction, count and index between suspensions. On resume it sets the label's sign bit and
 * re-enters scrollToItem with 0 and 0.0f alongside this frame.
 */
package ui.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public float fraction;
    public ListState model;
    public Object result;
    public int savedCount;
    public int savedIndex;
    public int label;
    public final ListState owner;

    public ViewModelContinuation(ListState listState, Continuation continuation) {
        super(continuation);
        this.owner = listState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrollToItem(0, 0.0f, this);
    }
}
