/*
 * Continuation for ProfileState2.deleteMessage, with repository and message fields. Resuming
 * writes the value to result, sets the sign bit of label and re-enters deleteMessage with itself
 * as the second argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class MessageDeleteContinuation extends ContinuationImpl {
    public int label;
    public ProfileState2 repository;
    public Message message;
    public Object result;
    public final ProfileState2 owner;

    public MessageDeleteContinuation(ProfileState2 profileState2, Continuation continuation) {
        super(continuation);
        this.owner = profileState2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteMessage(null, this);
    }
}
