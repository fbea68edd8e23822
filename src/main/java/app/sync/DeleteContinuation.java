/*
 * Resume frame for SyncRepository.delete. On resume it stores the incoming value in result, sets
 * the sign bit of label, and calls delete again with two null arguments and itself.
 */
package app.sync;

import requests.RequestInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import targets.TargetInfo;

public final class DeleteContinuation extends ContinuationImpl {
    /**
     * Slots for the request and target that can be kept across a suspension.
     */
    public RequestInfo request;

    public Object result;

    public TargetInfo target;

    public final SyncRepository owner;

    public int label;

    public DeleteContinuation(SyncRepository prefsManager, Continuation continuation) {
        super(continuation);
        this.owner = prefsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(null, null, this);
    }
}
