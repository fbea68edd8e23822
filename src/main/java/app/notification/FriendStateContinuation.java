/*
 * Continuation for MapValueCollector.emit. On resume it records the result, sets the sign bit of
 * stateFlags while keeping its lower bits, and calls emit again with a null value and itself.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FriendStateContinuation extends ContinuationImpl {
    public final MapValueCollector owner;
    public Object result;
    public int stateFlags;

    public FriendStateContinuation(MapValueCollector mapValueCollector, Continuation continuation) {
        super(continuation);
        this.owner = mapValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
