/*
 * Resume state for LoadedState.writeSource. invokeSuspend saves the result, sets label's high bit,
 * and calls writeSource again with this continuation.
 */
package app.sync5;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteSourceContinuation extends ContinuationImpl {
    public LoadedState L$0;
    public int label;
    public Object result;
    public final LoadedState this$0;

    public WriteSourceContinuation(LoadedState loadedState, Continuation continuation) {
        super(continuation);
        this.this$0 = loadedState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resumed call, as in ReadSourceContinuation.
        this.label |= Integer.MIN_VALUE;
        return LoadedState.writeSource(this.this$0, this);
    }
}
