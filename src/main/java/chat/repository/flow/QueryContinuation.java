/*
 * Continuation for ChatRepository.query. The resume value lands in second, not in a result field,
 * and first is untouched here; label gets its sign bit before query is called with itself last.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public int label;
    public ChatRepository repository;
    public Object first;
    public Object second;
    public final ChatRepository owner;

    public QueryContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.second = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(null, null, null, null, this);
    }
}
