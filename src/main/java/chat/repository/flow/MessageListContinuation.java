/*
 * Continuation for ProfileImageViewModel.loadMessages, with a messages list field. On resume it
 * records the value in result, sets the top bit of label and re-enters loadMessages with itself as
 * the second argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class MessageListContinuation extends ContinuationImpl {
    public int label;
    public ProfileImageViewModel repository;
    public List messages;
    public Object result;
    public final ProfileImageViewModel owner;

    public MessageListContinuation(ProfileImageViewModel profileImageViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileImageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMessages(null, this);
    }
}
