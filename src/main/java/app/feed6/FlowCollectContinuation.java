/*
 * Keeps the continuation state for a suspending MapValueCollector.emit call. It stores the resumed
 * result and a label, and when resumed it calls emit on the owning collector again, passing itself
 * so the call can continue.
 */
package app.feed6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapValueCollector this$0;

    public FlowCollectContinuation(MapValueCollector mapValueCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mapValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
