/*
 * Resume frame for FilterManager.fetchChannelState. When resumed, it keeps the incoming value in
 * result, sets the sign bit of label, and calls fetchChannelState again with itself as the
 * continuation.
 */
package app.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelStateContinuation extends ContinuationImpl {
    public int label;
    /**
     * Slot for a FilterManager kept across a suspension.
     */
    public FilterManager service;
    public Object result;
    public final FilterManager owner;

    public ChannelStateContinuation(FilterManager filterManager, Continuation continuation) {
        super(continuation);
        this.owner = filterManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FilterManager.fetchChannelState(this.owner, this);
    }
}
