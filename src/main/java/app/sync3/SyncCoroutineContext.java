/*
 * Coroutine context element keyed by the static KEY that holds a ConcurrentHashMap in jobs. fold,
 * get, minusKey and plus are each delegated to static calls on Xc.n_2, and getKey returns the
 * shared key.
 */
package app.sync3;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SyncCoroutineContext implements CoroutineContext.Element {
    public static final SyncContextKey KEY = new SyncContextKey(null);
    /**
     * ConcurrentHashMap allows concurrent reads and writes without outside locking; no method in
     * this class touches it.
     */
    public final ConcurrentHashMap jobs = new ConcurrentHashMap();
    /**
     * Every instance returns the same static KEY, so under CoroutineContext rules a context holds
     * at most one element of this type.
     */
    public final SyncContextKey key = KEY;

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return Xc.n_2.I(this, initial, operation);
    }

    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return Xc.n_2.K(this, contextKey);
    }

    public final CoroutineContext.Key getKey() {
        return key;
    }

    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return Xc.n_2.y0(this, key);
    }

    public final CoroutineContext plus(CoroutineContext context) {
        // The incoming context is passed first and this element second.
        return Xc.n_2.E0(context, this);
    }
}
