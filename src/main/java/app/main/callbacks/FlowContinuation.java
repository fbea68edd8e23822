/*
 * Continuation for BooleanFilterCollector.emit. On resume, invokeSuspend stores the delivered
 * value in result, sets the sign bit of label and calls emit again with a null value and this
 * object.
 */
package app.main.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BooleanFilterCollector owner;

    public FlowContinuation(BooleanFilterCollector booleanFilterCollector, Continuation completion) {
        super(completion);
        this.owner = booleanFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
