/*
 * Resume frame for ParamCollector.emit. On resume it keeps the incoming value in result, sets the
 * sign bit of label, and re-enters emit with a null value and itself as the continuation.
 */
package app.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStepContinuation extends ContinuationImpl {
    public int label;

    public final ParamCollector owner;

    public Object result;

    public FlowStepContinuation(ParamCollector paramCollector, Continuation continuation) {
        super(continuation);
        this.owner = paramCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
