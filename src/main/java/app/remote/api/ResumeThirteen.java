package app.remote.api;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeThirteen extends BaseContinuation {
    public int state;
    public Integer savedInt;
    public Object result;
    public final ProfileRemote api;

    public ResumeThirteen(final ProfileRemote api, final Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object resume(final Object result) {
        // Stored before re-entering updateNickname with this object; the OR preserves the
        // lower state bits, so state 1 becomes 0x80000001, not a reset.
        this.result = result;
        // high bit marks a resumed invocation
        this.state |= Integer.MIN_VALUE;
        return this.api.updateNickname(null, this);
    }
}
