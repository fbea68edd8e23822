/*
 * Continuation for ArrangementSpec.loadChannel. On resume, invokeSuspend records the value in
 * result, flags label and calls loadChannel again, passing itself last and returning whatever
 * loadChannel returns.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import channels.ChannelHolder;

public final class ChannelContinuation extends ContinuationImpl {
    public int label;
    public ArrangementSpec repository;
    public ChannelHolder channelHolder;
    public Object result;
    public final ArrangementSpec owner;

    public ChannelContinuation(ArrangementSpec arrangementSpec, Continuation continuation) {
        super(continuation);
        this.owner = arrangementSpec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the set sign bit marks this as a resume of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadChannel(null, null, false, null, null, this);
    }
}
