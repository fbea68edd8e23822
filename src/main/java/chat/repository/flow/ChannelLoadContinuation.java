/*
 * Continuation for Interest.fetchChannel. Resuming stores the value in result, sets the top bit of
 * label and re-enters fetchChannel with this object as its sixth argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import channels.ChannelHolder;

public final class ChannelLoadContinuation extends ContinuationImpl {
    public int label;
    public Interest repository;
    public ChannelHolder channel;
    public Object result;
    public final Interest owner;

    public ChannelLoadContinuation(Interest interest, Continuation continuation) {
        super(continuation);
        this.owner = interest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchChannel(null, null, null, null, null, this);
    }
}
