/*
 * Keeps the continuation state for a suspending MapKeyLookup.emit call. It stores the resumed
 * result and a label, and when resumed it calls emit on the owning collector again, passing itself
 * so the call can continue.
 */
package app.feed6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapKeyLookup this$0;

    public StateContinuation(MapKeyLookup mapKeyLookup, Continuation continuation) {
        super(continuation);
        this.this$0 = mapKeyLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
