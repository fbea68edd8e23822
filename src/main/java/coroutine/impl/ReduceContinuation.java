/*
 * Resume state for FlowOperators.reduce. The resumed value is written to accumulator,
 * resultState's sign bit is set, and reduce is called again with two null arguments and this
 * object. item, stage and the source Flow are saved across suspensions.
 */
package coroutine.impl;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReduceContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public Object item;
    public Object accumulator;
    public FlowOperators stage;
    public Flow source;

    public ReduceContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.accumulator = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.reduce(null, null, this);
    }
}
