/*
 * Resume state for Retrier.retry. invokeSuspend saves the result in result and calls retry again,
 * passing null as the first argument on every resume along with this continuation.
 */
package app.sync5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final Retrier $block;
    public int label;
    public Object result;

    public RetryContinuation(Retrier retrier, Continuation continuation) {
        super(continuation);
        this.$block = retrier;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed for the suspending call's state machine
        this.label |= Integer.MIN_VALUE;
        return this.$block.retry(null, this);
    }
}
