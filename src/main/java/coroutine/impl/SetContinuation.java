/*
 * Resume state for FlowOperators.collectSet. It stores the resumed value in input, sets
 * resultState's sign bit and re-enters collectSet with two nulls and this object; stage and the
 * items set survive between suspensions.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Set;

public final class SetContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public FlowOperators stage;
    public Object input;
    public Set items;

    public SetContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.collectSet(null, null, this);
    }
}
