/*
 * Continuation for CommentIdFormCoroutine.editMessage, keeping message and edited plus an untyped
 * repository field. invokeSuspend stores the resume value, marks label with its sign bit and calls
 * editMessage again, passing itself third.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class MessageEditContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object repository;
    public Message message;
    public Message edited;
    public final CommentIdFormCoroutine owner;

    public MessageEditContinuation(CommentIdFormCoroutine commentIdFormCoroutine, Continuation continuation) {
        super(continuation);
        this.owner = commentIdFormCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.editMessage(null, null, this);
    }
}
