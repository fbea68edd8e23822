/*
 * Resume frame for FilterManager.loadModel. On resume it keeps the incoming value in result, sets
 * the sign bit of label, and calls loadModel on the same owner with itself as the continuation.
 */
package app.filter;

import Jh.M0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelLoadContinuation extends ContinuationImpl {
    public FilterManager service;
    public M0_2 model;
    public String key;
    public Object result;
    public int label;
    public final FilterManager owner;

    public ModelLoadContinuation(FilterManager appViewModel, Continuation continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FilterManager.loadModel(this.owner, this);
    }
}
