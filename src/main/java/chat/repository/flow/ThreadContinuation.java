/*
 * Continuation for CommentIdFormCoroutine.loadThread, carrying threadId, channel and message
 * besides result and label. invokeSuspend records the resume value and sets the sign bit of label
 * without touching its lower bits. It then calls loadThread again with itself as the fifth
 * argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import channels.ChannelHolder;

import io.getstream.chat.android.models.Message;

public final class ThreadContinuation extends ContinuationImpl {
    public String threadId;
    public Object result;
    public int label;
    public CommentIdFormCoroutine repository;
    public ChannelHolder channel;
    public Message message;
    public final CommentIdFormCoroutine owner;

    public ThreadContinuation(CommentIdFormCoroutine commentIdFormCoroutine, Continuation continuation) {
        super(continuation);
        this.owner = commentIdFormCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadThread(null, null, null, null, this);
    }
}
