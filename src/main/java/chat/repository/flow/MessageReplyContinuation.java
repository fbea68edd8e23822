/*
 * Continuation for CommentIdFormCoroutine.replyToMessage, laid out like the edit continuation but
 * with a reply field. Resuming saves the value to result, sets the sign bit of label and calls
 * replyToMessage again with itself as the third argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class MessageReplyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object repository;
    public Message message;
    public Message reply;
    public final CommentIdFormCoroutine owner;

    public MessageReplyContinuation(CommentIdFormCoroutine commentIdFormCoroutine, Continuation continuation) {
        super(continuation);
        this.owner = commentIdFormCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.replyToMessage(null, null, this);
    }
}
