/*
 * Keeps the continuation state for a suspending PostResultProcessor.process call, with spare
 * fields for a processor and a Result held across the suspension. When resumed, it records the
 * result and label and calls process again, passing itself.
 */
package app.feed6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import result.Result;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public PostResultProcessor source;
    public Result subject;
    public Object result;
    public final PostResultProcessor this$0;

    public ProcessContinuation(PostResultProcessor postResultProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = postResultProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
