/*
 * Resume frame for FilterManager.filterResult. On resume it keeps the incoming value in result,
 * sets the sign bit of label, and calls filterResult again with a null second argument.
 */
package app.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import Xf.Result;

public final class ResultWrapContinuation extends ContinuationImpl {
    public FilterManager service;

    public Object result;

    public int label;

    public final FilterManager owner;

    public ResultWrapContinuation(FilterManager filterManager, Continuation continuation) {
        super(continuation);
        this.owner = filterManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object searchPost = FilterManager.filterResult(this.owner, null, this);
        // COROUTINE_SUSPENDED goes back as is; any finished value is wrapped in a new Result
        // before reaching the resumer.
        return searchPost == CoroutineSingletons.COROUTINE_SUSPENDED ? searchPost : new Result(searchPost);
    }
}
