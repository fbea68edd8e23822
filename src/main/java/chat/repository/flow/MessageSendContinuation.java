/*
 * Continuation for ThreadRepository.sendMessage. Resuming stores the value in result and sets the
 * sign bit of label. Here the continuation is the first of the four arguments to sendMessage, not
 * the last, so the order differs from the PronounViewModel variant.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class MessageSendContinuation extends ContinuationImpl {
    public int label;
    public ThreadRepository repository;
    public Message message;
    public Object result;
    public final ThreadRepository owner;

    public MessageSendContinuation(ThreadRepository threadRepository, Continuation continuation) {
        super(continuation);
        this.owner = threadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendMessage(this, null, null, null);
    }
}
