/*
 * Resume state for FlowOperators.zip. The resumed value goes to accumulator, resultState's sign
 * bit is set, and zip is called with a null first argument and this object. stage, item and the
 * int count are saved slots.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZipContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public FlowOperators stage;
    public Object item;
    public Object accumulator;
    public int count;

    public ZipContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.accumulator = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.zip(null, this);
    }
}
