/*
 * Resumption frame for SyncHost.sync that keeps a block, callback and state across suspension. On
 * resume it stores the value, sets label's sign bit and calls sync again with two nulls and
 * itself.
 */
package app.sync3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SyncRunContinuation extends ContinuationImpl {
    public Function2 block;
    public final SyncHost host;
    public int label;
    public Object result;
    public SyncHost callback;
    public Object state;

    public SyncRunContinuation(SyncHost host, Continuation cont) {
        super(cont);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Label 1 becomes Integer.MIN_VALUE | 1; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.host.sync(null, null, this);
    }
}
