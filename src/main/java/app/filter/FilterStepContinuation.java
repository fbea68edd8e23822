/*
 * Resume frame for FilterProcessor.emit. On resume it stores the incoming value in result, sets
 * the sign bit of label, and calls emit on the same processor with a null value and itself.
 */
package app.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterProcessor owner;

    public FilterStepContinuation(FilterProcessor filterProcessor, Continuation continuation) {
        super(continuation);
        this.owner = filterProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
