/*
 * Resume state for SuspendStateMachine.run. It records the resumed value in result and sets the
 * sign bit of resultState. It then calls run again with null and zero arguments and this object as
 * the continuation.
 */
package coroutine.state;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public final SuspendStateMachine stateMachine;
    public int resultState;
    public Object result;

    public StateMachineContinuation(SuspendStateMachine sm, Continuation completion) {
        super(completion);
        stateMachine = sm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = resultState | Integer.MIN_VALUE; // sign bit
        resultState = label;
        return stateMachine.run(null, null, 0, 0, this);
    }
}
