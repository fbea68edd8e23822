/*
 * Resume state for FlowOperators.filter. The resumed value is stored in value and the sign bit of
 * resultState is set. filter is then re-entered with two null arguments and this object, and stage
 * is a further saved slot.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public FlowOperators stage;
    public Object value;

    public FilterContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.filter(null, null, this);
    }
}
