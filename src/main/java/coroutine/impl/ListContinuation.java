/*
 * Resume state for FlowOperators.collectList. It saves the resumed value in input, sets
 * resultState's sign bit and calls collectList again with this object; stage and the items list
 * are kept between suspensions.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public FlowOperators stage;
    public Object input;
    public List items;

    public ListContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.collectList(null, this);
    }
}
