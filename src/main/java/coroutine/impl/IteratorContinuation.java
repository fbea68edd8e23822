/*
 * Resume state for FlowBuilder.build. After the resumed value is saved and resultState's sign bit
 * is set, build is re-entered with a null first argument and this object. iterator, items and
 * collected are slots for iteration state across suspensions.
 */
package coroutine.impl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {

    public final FlowBuilder operators;
    public int resultState;
    public Object value;
    public Iterator iterator;
    public Collection items;
    public Collection collected;

    public IteratorContinuation(FlowBuilder operators, Continuation completion) {
        super(completion);
        this.operators = operators;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return operators.build(null, this);
    }
}
