/*
 * Carries the state for resuming a suspended MessageRepository.onEvent call: the result, a label,
 * the owning repository, and public source and repository fields that this class leaves unset.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.sync5.d_2;

final public class RepositoryContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    final public MessageRepository owner;
    public d_2 source;
    public MessageRepository repository;

    public RepositoryContinuation(MessageRepository messageRepository, Continuation completion) {
        super(completion);
        this.owner = messageRepository;
    }

    /**
     * Keeps the result, then ORs in 2147483647 + 1, which wraps to -2147483648, so label 2 becomes
     * -2147483646. The repository's onEvent is then re-entered with a null event and this
     * continuation.
     */
    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the call resumes this continuation
        label |= (2147483647 + 1);
        return owner.onEvent(null, this);
    }
}
