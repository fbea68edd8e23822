/*
 * Resume frame for FilterManager.saveValue. On resume it keeps the incoming value in value, sets
 * the sign bit of label, and calls saveValue again with a null second argument.
 */
package app.filter;

import Xf.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
    public int label;
    public FilterManager service;
    public Object value;
    public String key;
    public final FilterManager owner;

    public HandlerContinuation(FilterManager filterManager, Continuation continuation) {
        super(continuation);
        this.owner = filterManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        Object saveValue = FilterManager.saveValue(this.owner, null, this);
        // The suspended marker goes back untouched so the resumer keeps waiting; any finished
        // outcome is wrapped in a new Result instead of being returned raw.
        if (saveValue == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveValue;
        }
        return new Result(saveValue);
    }
}
