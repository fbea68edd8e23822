/*
 * Resume state for FlowOperators.collect. The resumed value goes into input, not result.
 * resultState then gets its sign bit set, and collect is called again with this object as its only
 * argument; result and source are further saved slots.
 */
package coroutine.impl;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public Object result;
    public Object  input;
    public Flow source;

    public CollectContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.collect(this);
    }
}
