/*
 * Resume frame for FilterManager.applyFilters. On resume it stores the incoming value in result,
 * sets the sign bit of label, and re-enters applyFilters with three null arguments and itself.
 */
package app.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiArgContinuation extends ContinuationImpl {
    public String key;

    public Object result;

    public FilterSession session;

    public int label;

    /**
     * Integer slot kept across a suspension, separate from label.
     */
    public int index;

    public final FilterManager owner;

    public FilterManager service;

    public MultiArgContinuation(FilterManager filterManager, Continuation continuation) {
        super(continuation);
        this.owner = filterManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyFilters(null, null, null, this);
    }
}
