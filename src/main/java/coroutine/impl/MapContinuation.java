/*
 * Resume state for FlowOperators.map. The resumed value is kept in value and the sign bit of
 * resultState is set. map is then re-entered with a null first argument and this object, and
 * mapper is a saved slot.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public Object value;
    public FlowOperators mapper;

    public MapContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.map(null, this);
    }
}
