/*
 * Continuation for FilteringCollector.emit. On resume it keeps the result, sets the sign bit of
 * stateFlags while keeping its lower bits, and calls emit again with a null value and itself.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RelayContinuation extends ContinuationImpl {
    public final FilteringCollector owner;
    public Object result;
    public int stateFlags;

    public RelayContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
