/*
 * Continuation for IceBreakerPrompt.syncChannel. invokeSuspend saves the resume value in result,
 * flags label with the sign bit and hands itself back to syncChannel as the third argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelSyncContinuation extends ContinuationImpl {
    public int label;
    public IceBreakerPrompt repository;
    public Object result;
    public final IceBreakerPrompt owner;

    public ChannelSyncContinuation(IceBreakerPrompt iceBreakerPrompt, Continuation continuation) {
        super(continuation);
        this.owner = iceBreakerPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of syncChannel is passed straight back to the caller.
        return this.owner.syncChannel(null, null, this);
    }
}
