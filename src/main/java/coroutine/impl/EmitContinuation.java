/*
 * Resume state for FlowOperators.emit. invokeSuspend saves the resumed value in input, sets the
 * sign bit of resultState and calls emit with this object and a null second argument; stage keeps
 * the operator between suspensions.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowOperators operators;
    public int resultState;
    public FlowOperators stage;
    public Object input;

    public EmitContinuation(FlowOperators operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.emit(this, null);
    }
}
