/*
 * Continuation for ChatRepository.fetchUsers, with a users list field. Resuming stores the value
 * in result, flags the sign bit of label and re-enters fetchUsers with itself as the second
 * argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class UserListContinuation extends ContinuationImpl {
    public int label;
    public List users;
    public Object result;
    public final ChatRepository owner;

    public UserListContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUsers(null, this);
    }
}
