/*
 * Resumption frame for UserDataRepository.refresh. On resume it saves the value, flags label's
 * sign bit and calls refresh again with itself.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserDataRepository host;

    public RefreshContinuation(UserDataRepository repo, Continuation cont) {
        super(cont);
        this.host = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the top bit is set; label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.host.refresh(this);
    }
}
