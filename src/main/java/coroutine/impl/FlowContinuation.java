/*
 * Resume state for FlowStateMachine.process. The resumed value is stored in input and resultState
 * gets its sign bit set. process is then called again with this object, while item and the
 * ChannelListQuery source are slots kept across suspensions.
 */
package coroutine.impl;

import app.query.ChannelListQuery;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public final FlowStateMachine stateMachine;
    public int resultState;
    public Object input;
    public Object item;

    public ChannelListQuery source;

    public FlowContinuation(FlowStateMachine sm, Continuation completion) {
        super(completion);
        stateMachine = sm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return stateMachine.process(null, null, this);
    }
}
