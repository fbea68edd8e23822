/*
 * Continuation for ChatRepository.loadUserMap, carrying currentUser, cid, id, a users map and
 * repository beside result and label. Resuming saves the value, sets the sign bit of label and
 * calls loadUserMap again with itself as the sixth argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.User;

import java.util.Map;

public final class UserMapContinuation extends ContinuationImpl {
    public User currentUser;
    public String cid;
    public Object result;
    public int label;
    public ChatRepository repository;
    public String id;
    public Map users;
    public final ChatRepository owner;

    public UserMapContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUserMap(null, null, null, null, null, this);
    }
}
