/*
 * Resume state for LoadedState.readSource. invokeSuspend stores the result, sets label's sign bit,
 * and calls readSource again with this continuation.
 */
package app.sync5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadSourceContinuation extends ContinuationImpl {
    public LoadedState L$0;
    public int label;
    public Object result;
    public final LoadedState this$0;

    public ReadSourceContinuation(LoadedState loadedState, Continuation continuation) {
        super(continuation);
        this.this$0 = loadedState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumed call, as in RetryContinuation.
        this.label |= Integer.MIN_VALUE;
        return LoadedState.readSource(this.this$0, this);
    }
}
