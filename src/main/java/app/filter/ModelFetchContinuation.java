/*
 * Resume frame for FilterManager.fetchModel. On resume it stores the incoming value in result,
 * sets the sign bit of label, and calls fetchModel again with a null second argument.
 */
package app.filter;

import Jh.M0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelFetchContinuation extends ContinuationImpl {
    /**
     * Slots for a model and key that can be kept across a suspension.
     */
    public M0_2 model;

    public String key;

    public Object result;

    public int label;

    public FilterManager service;

    public final FilterManager owner;

    public ModelFetchContinuation(FilterManager filterManager, Continuation continuation) {
        super(continuation);
        this.owner = filterManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FilterManager.fetchModel(this.owner, null, this);
    }
}
