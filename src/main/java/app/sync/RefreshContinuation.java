/*
 * Resume frame for SyncRepository.refresh. On resume it stores the incoming value in input, not in
 * value, sets the sign bit of label, and calls refresh with null, 0 and false.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public String key;

    public Object value;

    public int label;

    public Object input;

    public final SyncRepository owner;

    public RefreshContinuation(SyncRepository prefsManager, Continuation continuation) {
        super(continuation);
        this.owner = prefsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, 0, false, this);
    }
}
