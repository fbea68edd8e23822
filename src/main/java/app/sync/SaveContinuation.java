/*
 * Resume frame for SyncRepository.save. On resume it keeps the incoming value in L$0, sets the
 * sign bit of label, and calls save again with three null arguments and itself.
 */
package app.sync;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object L$0;

    public String name;

    public String key;

    public int label;

    public final SyncRepository owner;

    public SaveContinuation(SyncRepository prefsManager, Continuation continuation) {
        super(continuation);
        this.owner = prefsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, null, null, this);
    }
}
