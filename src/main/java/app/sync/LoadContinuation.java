/*
 * Resume frame for SyncRepository.load. Here the state word is named flags. On resume it keeps the
 * incoming value in result, sets the sign bit of flags, and calls load with null, 0 and false.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String key;

    public int flags;

    public Object result;

    public final SyncRepository owner;

    public LoadContinuation(SyncRepository prefsManager, Continuation continuation) {
        super(continuation);
        this.owner = prefsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, false, this);
    }
}
