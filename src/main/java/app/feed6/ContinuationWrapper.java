/*
 * Keeps the continuation state for a suspending PassThroughCollector.emit call. It stores the
 * result and a label, and when resumed it calls emit on the same collector again, passing itself
 * so that call can go on.
 */
package app.feed6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;
    public final PassThroughCollector this$0;

    public ContinuationWrapper(PassThroughCollector passThroughCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = passThroughCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
