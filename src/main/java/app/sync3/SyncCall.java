/*
 * Contract for a sync call that can be awaited, cancelled, or enqueued with or without a handler.
 */
package app.sync3;

import kotlin.coroutines.Continuation;

public interface SyncCall {
    int DEFAULT_STATE = 0;

    Object await(Continuation continuation);

    void cancel();

    void enqueue();

    void enqueue(SyncHandler handler);
}
