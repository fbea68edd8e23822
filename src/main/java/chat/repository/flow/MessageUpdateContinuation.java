/*
 * Continuation for IceBreakerPrompt.updateMessage. invokeSuspend saves the resume value in result,
 * flags label with the sign bit and passes itself as the first of the two arguments to
 * updateMessage.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class MessageUpdateContinuation extends ContinuationImpl {
    public int label;
    public IceBreakerPrompt repository;
    public Message message;
    public Object result;
    public final IceBreakerPrompt owner;

    public MessageUpdateContinuation(IceBreakerPrompt iceBreakerPrompt, Continuation continuation) {
        super(continuation);
        this.owner = iceBreakerPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateMessage(this, null);
    }
}
