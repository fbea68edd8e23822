/*
 * Continuation for ProfileFeedApi.getFeed. resume stores the value it receives, marks the state as
 * resumed and calls getFeed again, handing over itself.
 */
package app.remote.api;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeChi extends BaseContinuation {
    public int state;
    public Integer savedInt;
    public Object result;
    public final ProfileFeedApi api;

    public ResumeChi(final ProfileFeedApi api, final Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object resume(final Object result) {
        this.result = result;
        // high bit marks a resumed invocation
        this.state |= Integer.MIN_VALUE;
        final int n = 0;
        // The int is 0 and the second argument is null, so a state of 3 is seen as 0x80000003.
        return this.api.getFeed(n, null, this);
    }
}
