/*
 * Continuation for BannerApi.deleteBanner. resume keeps the result it receives, flags the state
 * and re-enters deleteBanner, passing itself.
 */
package app.remote.api;

import continuation.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeZeta extends BaseContinuation {
    public int state;
    public Integer savedInt;
    public Object result;
    public final BannerApi api;

    public ResumeZeta(final BannerApi api, final Continuation continuation) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object resume(final Object result) {
        this.result = result;
        // high bit marks a resumed invocation
        this.state |= Integer.MIN_VALUE;
        final int n = 0;
        // The int argument is 0, and state 3 is passed on as 0x80000003 because the OR leaves the
        // lower bits alone.
        return this.api.deleteBanner(n, this);
    }
}
