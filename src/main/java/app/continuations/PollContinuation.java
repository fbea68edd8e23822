/*
 * Resumption frame for UserDataRepository.poll. Each resume stores the value, marks label with the
 * sign bit and re-enters poll with this frame.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserDataRepository host;

    public PollContinuation(UserDataRepository repo, Continuation cont) {
        super(cont);
        this.host = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The lower bits survive, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.host.poll(this);
    }
}
