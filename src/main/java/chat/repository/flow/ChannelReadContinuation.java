/*
 * Continuation for EmptyState.markRead, holding channelId, request and channel alongside result
 * and label. Resuming saves the value, flags label and calls markRead again with itself as the
 * fifth argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import channels.ChannelRequest;

import io.getstream.chat.android.models.Channel;

public final class ChannelReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object channelId;
    public ChannelRequest request;
    public Channel channel;
    public final EmptyState owner;

    public ChannelReadContinuation(EmptyState emptyState, Continuation continuation) {
        super(continuation);
        this.owner = emptyState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label and sets only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.markRead(null, null, null, null, this);
    }
}
