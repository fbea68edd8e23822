/*
 * Continuation for PronounViewModel.sendMessage. On resume the value goes into result, label gains
 * its sign bit and sendMessage runs again with this object as the third argument, its return value
 * passed back unchanged.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Message;

public final class MessageContinuation extends ContinuationImpl {
    public int label;
    public PronounViewModel repository;
    public Message message;
    public Object result;
    public final PronounViewModel owner;

    public MessageContinuation(PronounViewModel pronounViewModel, Continuation continuation) {
        super(continuation);
        this.owner = pronounViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendMessage(null, null, this);
    }
}
