/*
 * Continuation for StateCollector.handle. On resume it keeps the result in value, sets the sign
 * bit of stateFlags while keeping its lower bits, and calls handle again with a null value and
 * itself.
 */
package app.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import result.Ok;

public final class FriendRequestContinuation extends ContinuationImpl {
    public Ok event;
    public final StateCollector owner;
    public StateCollector tracker;
    public Object value;
    public int stateFlags;

    public FriendRequestContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
